/*
 * Maps an IRA20 diagnostic code to the message Main prints at the end of each diagnostic line. Any
 * unlisted code gives an empty string.
 */
package it.zallavo.entrate.sfe.modIRA;

import it.zallavo.entrate.sfe.services.v3.DiagnosticoService;

/** I messaggi dei diagnostici IRA20. */
public class DiagnosticoServiceIRA20 implements DiagnosticoService {

	@Override
	public String messaggio(String codice) {
		// Codes must match exactly, so a code with spaces or extra zeros falls to the default.
		return switch (codice) {
			case "1012" -> "Codice regione non compreso tra 1 e 21";
			case "1016" -> "Codice aliquota mancante con base imponibile";
			case "1018" -> "Importo a debito o a credito diverso dal calcolato";
			case "1027" -> "Tesoreria unica oltre gli acconti, o eccedenza oltre col. 12 + col. 13 - col. 11";
			case "4628" -> "Con il funzionario la riga non deve contenere importi";
			case "4708" -> "Codice regione mancante";
			case "4750" -> "Credito d'imposta superiore all'imposta";
			case "4887" -> "Codice aliquota non previsto per la regione, o imposta non coerente";
			default -> "";
		};
	}
}
