package it.zallavo.entrate.sogei.sfe.xml.esito.v3.controllo;

import java.util.ArrayList;
import java.util.List;

/** Le righe dell'esito del controllo. */
public class EsitoControllo {

	/**
	 * Main fills these in order: header, one line per declaration and its diagnostics, totals.
	 */
	public final List<String> righe = new ArrayList<>();
}
