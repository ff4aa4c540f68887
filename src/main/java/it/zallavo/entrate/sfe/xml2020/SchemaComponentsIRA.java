/*
 * Fills the inherited table with the IRAP 2020 B record layout, one row per field: number, 1-based
 * start and length.
 */
package it.zallavo.entrate.sfe.xml2020;

import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;

/** Tracciato del record B IRAP 2020. */
public class SchemaComponentsIRA extends SchemaComponents {

	public SchemaComponentsIRA() {
		// campo, posizione, lunghezza
		int[][] tracciato = {{8, 26, 1}, {50, 27, 1}, {51, 28, 1}, {74, 29, 16}, {75, 45, 5}, {76, 50, 1},
				{77, 51, 1}, {78, 52, 8}, {79, 60, 1}, {80, 61, 16}, {81, 77, 11}, {82, 88, 1}, {83, 89, 1},
				{151, 90, 1}};
		for (int[] campo : tracciato) {
			// For example, {74, 29, 16} maps field 74 to characters 29 to 44.
			campi.put(campo[0], new int[] {campo[1], campo[2]});
		}
	}
}
