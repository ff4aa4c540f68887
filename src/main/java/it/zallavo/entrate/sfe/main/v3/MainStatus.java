package it.zallavo.entrate.sfe.main.v3;

/** I conteggi dell'elaborazione. */
public class MainStatus {

	/**
	 * Counts accumulate across elabora calls that share the instance.
	 */
	public int controllate;
	public int scartate;
}
