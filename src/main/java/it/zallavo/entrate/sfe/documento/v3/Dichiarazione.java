/*
 * Holds one declaration's fields, each keyed by an 8-character code followed by its module, and
 * answers lookups over those keys.
 */
package it.zallavo.entrate.sfe.documento.v3;

import java.util.HashMap;
import java.util.Map;

/** I campi di una dichiarazione, per codice (quadro, riga, colonna) e modulo. */
public class Dichiarazione {

	public final Map<String, String> campi = new HashMap<>();

	/**
	 * Returns 0 when no key starts with quadro.
	 */
	public int maxModuliDaQuadro(String quadro) {
		int max = 0;
		for (String campo : campi.keySet()) {
			if (campo.startsWith(quadro)) {
				// The module is everything after the code, so IR00100100000003 gives 3.
				max = Math.max(max, Integer.parseInt(campo.substring(8)));
			}
		}
		return max;
	}

	public boolean esisteQuadroRigaModello(String quadro, String riga, String modulo) {
		return campi.keySet().stream().anyMatch(c -> c.startsWith(quadro + riga) && c.endsWith(modulo));
	}

	public boolean esisteAlmenoUnCampo(String quadro, String riga, String[] colonne, String modulo) {
		for (String colonna : colonne) {
			if (campi.containsKey(quadro + riga + colonna + modulo)) {
				return true;
			}
		}
		return false;
	}
}
