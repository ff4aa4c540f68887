package it.zallavo.entrate.sco.xmlconverter.util;

import java.util.HashMap;
import java.util.Map;

/** Tracciato del record B: per numero di campo, posizione (da 1) e lunghezza. */
public class SchemaComponents {

	/**
	 * Key is the field number; the value is {position from 1, length}.
	 */
	public final Map<Integer, int[]> campi = new HashMap<>();
}
