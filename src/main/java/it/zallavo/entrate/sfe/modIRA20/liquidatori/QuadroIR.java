package it.zallavo.entrate.sfe.modIRA20.liquidatori;

import it.zallavo.entrate.sco.common.v3.Trace;
import it.zallavo.entrate.sco.liquidatori.v3.Sezione;
import it.zallavo.entrate.sfe.documento.v3.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA20.RipartizioneAttIstituzionale;

/** Quadro IR: le righe 1-21, una per regione, e la 22 del funzionario. */
public class QuadroIR extends Sezione {

	/** Agevolazioni regionali, passate alla ripartizione. */
	public static class AgevolazioniRegionali {
	}

	public QuadroIR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "IR", 1, 21);
		// "" means liquidate everything; a null quadroDaLiquidare would throw here.
		if (quadroDaLiquidare.equals("") || quadroDaLiquidare.equals("IR")) {
			aggiungi(new RipartizioneAttIstituzionale(d, doc, "IR", 1, 21, new AgevolazioniRegionali()));
		}
	}
}
