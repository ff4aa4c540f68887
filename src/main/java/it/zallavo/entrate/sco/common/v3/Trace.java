package it.zallavo.entrate.sco.common.v3;

import java.util.ArrayList;
import java.util.List;

/** Traccia di una liquidazione: impostazioni, diagnostici e RC. */
public class Trace {

	/** Ogni diagnostico: gravita', codice, campo, valore, atteso. */
	public final List<String[]> diagnostici = new ArrayList<>();

	/**
	 * Sezione.inserisciCampo reads ASSISTENZA from here on every write.
	 */
	private Information inf;
	private int rc;

	public Trace(Information inf) {
		this.inf = inf;
	}

	public Information getInf() {
		return inf;
	}

	public void setInf(Information inf) {
		this.inf = inf;
	}

	/**
	 * Clears the diagnostics too, so RC and list always describe the same run.
	 */
	public void azzeraRC() {
		rc = 0;
		diagnostici.clear();
	}

	public int restituisciRC() {
		return rc;
	}

	/** Registra un diagnostico e ne somma la gravita' all'RC. */
	public void registra(int gravita, String codice, String campo, String valore, String atteso) {
		// Gravities are OR'ed, not added: 14 then 16 gives RC 30, and RC only grows until
		// azzeraRC.
		rc |= gravita;
		diagnostici.add(new String[] {String.valueOf(gravita), codice, campo, valore, atteso});
	}
}
