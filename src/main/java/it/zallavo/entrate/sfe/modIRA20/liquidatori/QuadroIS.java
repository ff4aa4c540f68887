/*
 * Section for quadro IS, rows 0 to 0, with no children; liquidating it records no diagnostics.
 */
package it.zallavo.entrate.sfe.modIRA20.liquidatori;

import it.zallavo.entrate.sco.common.v3.Trace;
import it.zallavo.entrate.sco.liquidatori.v3.Sezione;
import it.zallavo.entrate.sfe.documento.v3.ContenutoDocumento;

/** Quadro IS: qui senza regole. */
public class QuadroIS extends Sezione {

	public QuadroIS(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "IS", 0, 0);
	}
}
