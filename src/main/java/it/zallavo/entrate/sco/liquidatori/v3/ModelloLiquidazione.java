package it.zallavo.entrate.sco.liquidatori.v3;

import it.zallavo.entrate.sco.common.v3.Information;
import it.zallavo.entrate.sco.common.v3.Trace;
import it.zallavo.entrate.sco.resources.v3.RecordParser;
import it.zallavo.entrate.sfe.documento.v3.Dichiarazione;

/** Un modello di dichiarazione: liquida la dichiarazione che gli viene consegnata. */
public abstract class ModelloLiquidazione {

	protected Trace d;
	protected RecordParser recordB;
	protected Dichiarazione dich;

	/** Consegna la dichiarazione al modello; restituisce la traccia della sua liquidazione. */
	public Trace impostaDichiarazione(RecordParser recordB, Dichiarazione dich) {
		// A new Trace per declaration, so each one starts from RC 0 and no diagnostics.
		this.d = new Trace(newInf());
		this.recordB = recordB;
		this.dich = dich;
		// Main reads the diagnostics from this returned Trace after liquida.
		return d;
	}

	public String versione() {
		return getVersione();
	}

	protected int BI(int campo) {
		// A blank field reads as 0; any other non-integer text throws NumberFormatException.
		String valore = recordB.valore(campo);
		return valore.isEmpty() ? 0 : Integer.parseInt(valore);
	}

	protected abstract String getVersione();

	/**
	 * Main calls this once more just to read the model name for the header line.
	 */
	public abstract Information newInf();

	/**
	 * Reads d, recordB and dich, so impostaDichiarazione must come first.
	 */
	public abstract int liquida();

	public abstract void resetSezioneIntermediario(RecordParser recordB, String[] datiIntermediario);
}
