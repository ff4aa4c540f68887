/*
 * Carries the settings of one liquidation: the assistance flag, the current system and the
 * diagnostic severity values as public fields, plus a model name and two years set after
 * construction.
 */
package it.zallavo.entrate.sco.common.v3;

/** Impostazioni della liquidazione: modalita' e gravita' dei diagnostici. */
public class Information {

	/**
	 * When true, Sezione.inserisciCampo writes computed values into the document.
	 */
	public boolean ASSISTENZA;
	public int currentSystem;
	public int WARNING_CONTROLLI;
	public int CONFERMA;
	public int BLOCCANTE_NO_BP;

	private final int anno;
	private String nomeModello;
	private int annoRiferimento;
	private int annoPresentazione;

	public Information(int anno) {
		this.anno = anno;
	}

	public String getNomeModello() {
		return nomeModello;
	}

	public void setNomeModello(String nomeModello) {
		this.nomeModello = nomeModello;
	}

	public void setAnnoRiferimento(int annoRiferimento) {
		this.annoRiferimento = annoRiferimento;
	}

	public void setAnnoPresentazione(int annoPresentazione) {
		this.annoPresentazione = annoPresentazione;
	}
}
