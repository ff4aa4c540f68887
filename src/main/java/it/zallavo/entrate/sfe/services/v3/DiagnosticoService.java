package it.zallavo.entrate.sfe.services.v3;

/** I messaggi dei diagnostici di un modello. */
public interface DiagnosticoService {

	/**
	 * Main appends the message after each diagnostic line.
	 */
	String messaggio(String codice);
}
