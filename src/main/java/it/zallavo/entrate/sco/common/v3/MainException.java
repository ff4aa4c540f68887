package it.zallavo.entrate.sco.common.v3;

/** Errore che ferma l'elaborazione del file. */
public class MainException extends Exception {

	/**
	 * Thrown by Main.elabora for missing arguments and for unreadable or unwritable files.
	 */
	private static final long serialVersionUID = 1L;

	public MainException(String messaggio) {
		super(messaggio);
	}
}
