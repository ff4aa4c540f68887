/*
 * Root section with no quadro and rows 0 to 0; liquida runs every section added to it, in
 * insertion order.
 */
package it.zallavo.entrate.sco.liquidatori.v3;

import it.zallavo.entrate.sco.common.v3.Trace;
import it.zallavo.entrate.sfe.documento.v3.ContenutoDocumento;

/** Liquida le sezioni aggiunte, nell'ordine. */
public class Liquidatore extends Sezione {

	public Liquidatore(Trace d, ContenutoDocumento doc) {
		super(d, doc, "", 0, 0);
	}

	public void liquida() {
		liquidaComponente();
	}
}
