/*
 * Section for quadro IE, rows 0 to 0, with no children; liquidating it records no diagnostics.
 */
package it.zallavo.entrate.sfe.modIRA20.liquidatori;

import it.zallavo.entrate.sco.common.v3.Trace;
import it.zallavo.entrate.sco.liquidatori.v3.Sezione;
import it.zallavo.entrate.sfe.documento.v3.ContenutoDocumento;

/** Quadro IE: qui senza regole. */
public class QuadroIE extends Sezione {

	public QuadroIE(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "IE", 0, 0);
	}
}
