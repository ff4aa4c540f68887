/*
 * Section for quadro FR, rows 0 to 0, with no child sections, so liquidating it records nothing.
 */
package it.zallavo.entrate.sfe.modIRA20.liquidatori;

import it.zallavo.entrate.sco.common.v3.Trace;
import it.zallavo.entrate.sco.liquidatori.v3.Sezione;
import it.zallavo.entrate.sfe.documento.v3.ContenutoDocumento;

/** Frontespizio: qui senza regole. */
public class Frontespizio extends Sezione {

	public Frontespizio(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipoFornitore, String cfFornitore) {
		super(d, doc, "FR", 0, 0);
	}
}
