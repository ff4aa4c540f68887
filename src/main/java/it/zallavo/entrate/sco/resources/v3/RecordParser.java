package it.zallavo.entrate.sco.resources.v3;

import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;

/** Un record a posizioni fisse, letto e riscritto campo per campo secondo il tracciato. */
public class RecordParser {

	private final SchemaComponents schema;
	private final StringBuilder record;

	public RecordParser(SchemaComponents schema, String record) {
		this.schema = schema;
		// The record is held in its own StringBuilder, so impostaValore changes only this copy.
		this.record = new StringBuilder(record);
	}

	/** Il valore del campo, senza spazi ai lati. */
	public String valore(int campo) {
		int[] p = posizione(campo);
		// Positions are 1-based: field 74 at position 29, length 16, is characters 28 to 43.
		return record.substring(p[0] - 1, p[0] - 1 + p[1]).trim();
	}

	public void impostaValore(String valore, int campo) {
		int[] p = posizione(campo);
		// Pads right with spaces and truncates to the field length: "%-5.5s" turns "ABCDEFG" into
		// "ABCDE".
		record.replace(p[0] - 1, p[0] - 1 + p[1], String.format("%-" + p[1] + "." + p[1] + "s", valore));
	}

	// Un record corto ha i campi mancanti vuoti
	private int[] posizione(int campo) {
		// An unknown field number gives null here and fails on p[0].
		int[] p = schema.campi.get(campo);
		// Extends the record with spaces so a short record reads its missing fields as blank.
		while (record.length() < p[0] - 1 + p[1]) {
			record.append(' ');
		}
		return p;
	}
}
