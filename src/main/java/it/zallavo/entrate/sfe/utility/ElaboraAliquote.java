/*
 * Loads the classpath resource aliquote.txt once into a static multimap from region code to
 * code=rate strings, then returns that same instance on later calls.
 */
package it.zallavo.entrate.sfe.utility;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class ElaboraAliquote {

	private static Multimap<String, String> mappaAliquote;

	/** Da aliquote.txt: per codice regione di due cifre, le aliquote come codice=aliquota. */
	public static Multimap<String, String> getMappaAliquote() {
		if (mappaAliquote == null) {
			mappaAliquote = ArrayListMultimap.create();
			try (BufferedReader in = new BufferedReader(new InputStreamReader(
					ElaboraAliquote.class.getResourceAsStream("aliquote.txt"), StandardCharsets.UTF_8))) {
				// regione;codice;aliquota
				for (String riga = in.readLine(); riga != null; riga = in.readLine()) {
					String[] campi = riga.split(";");
					mappaAliquote.put(campi[0], campi[1] + "=" + campi[2]);
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		// Callers get the live map, so any edit shows up in every later lookup; ModelloIRA20Test
		// depends on this.
		return mappaAliquote;
	}
}
