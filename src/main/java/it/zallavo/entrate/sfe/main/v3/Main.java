/*
 * Reads the telematic file as ISO-8859-1 lines and groups each B record with the C lines after it
 * into one Dichiarazione. When the next B or the appended Z sentinel arrives, the model liquidates
 * the pending declaration and its RC and diagnostics go into esito. Counts build up in MainStatus.
 * Only the two-argument constructor sets esito and ms.
 */
package it.zallavo.entrate.sfe.main.v3;

import it.zallavo.entrate.sco.common.v3.MainException;
import it.zallavo.entrate.sco.common.v3.Trace;
import it.zallavo.entrate.sco.liquidatori.v3.ModelloLiquidazione;
import it.zallavo.entrate.sco.resources.v3.RecordParser;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.documento.v3.Dichiarazione;
import it.zallavo.entrate.sfe.services.v3.DiagnosticoService;
import it.zallavo.entrate.sogei.sfe.xml.esito.v3.controllo.EsitoControllo;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class Main {

	protected EsitoControllo esito;
	protected MainStatus ms;

	public Main() {
		// Costruttore
	}

	public Main(EsitoControllo esito, MainStatus ms) {
		this.esito = esito;
		this.ms = ms;
	}

	public static String descrizione(String versione, String data, String descrizione) {
		return descrizione + "versione " + versione + " del " + data;
	}

	/**
	 * Controlla le dichiarazioni del file telematico args[0]; scrive l'esito in args[1] o, senza, a video.
	 */
	public void elabora(String[] args, String versione, String data, SchemaComponents schemaComponents,
			ModelloLiquidazione modello, DiagnosticoService dgnService) throws MainException {
		if (args.length == 0) {
			throw new MainException("Indicare il file telematico da controllare");
		}
		List<String> righe;
		try {
			righe = new ArrayList<>(Files.readAllLines(Paths.get(args[0]), StandardCharsets.ISO_8859_1));
		} catch (IOException e) {
			throw new MainException("Impossibile leggere il file " + args[0]);
		}
		// La fine del file chiude l'ultima dichiarazione
		righe.add("Z");
		// newInf is called here only to read the model name for the heading.
		esito.righe.add("Controllo " + modello.newInf().getNomeModello() + " versione " + modello.versione()
				+ " (programma " + versione + " del " + data + ")");
		String recordB = null;
		Dichiarazione dich = null;
		for (String riga : righe) {
			// Un record corto ha i campi mancanti vuoti
			riga += " ".repeat(100);
			// Because of the padding, an empty line gives a blank type and is skipped.
			char tipo = riga.charAt(0);
			// recordB is null until the first B and after each flush, so a Z with nothing pending
			// does nothing, and C lines before any B are ignored.
			if ((tipo == 'B' || tipo == 'Z') && recordB != null) {
				Trace d = modello.impostaDichiarazione(new RecordParser(schemaComponents, recordB), dich);
				int rc = modello.liquida();
				// Bit 4 decides: RC 14 (8+4+2) is scartata, RC 8 is accolta.
				boolean scartata = (rc & 4) != 0;
				ms.controllate++;
				ms.scartate += scartata ? 1 : 0;
				esito.righe.add(recordB.substring(1, 17).trim() + " RC " + rc + (scartata ? " scartata" : " accolta"));
				for (String[] dia : d.diagnostici) {
					esito.righe.add("  " + dia[1] + " gravita' " + dia[0] + " campo " + dia[2] + " valore '" + dia[3]
							+ "' atteso '" + dia[4] + "' " + dgnService.messaggio(dia[1]));
				}
				recordB = null;
			}
			if (tipo == 'B') {
				recordB = riga;
				dich = new Dichiarazione();
			} else if (tipo == 'C' && recordB != null) {
				// Dalla posizione 26 blocchi di 24: codice di 8 e valore di 16; un codice vuoto chiude
				for (int p = 25; !riga.substring(p, p + 8).isBlank(); p += 24) {
					// For example, C01234567897     00000001IR001001              25 stores
					// IR00100100000001 -> 25: the code is at positions 26-33, the module at 18-25,
					// and the value at 34-49, trimmed.
					dich.campi.put(riga.substring(p, p + 8) + riga.substring(17, 25), riga.substring(p + 8, p + 24).trim());
				}
			}
		}
		esito.righe.add("Dichiarazioni controllate: " + ms.controllate + ", scartate: " + ms.scartate);
		// With one argument, nothing is written to disk.
		if (args.length == 1) {
			esito.righe.forEach(System.out::println);
			return;
		}
		try {
			Files.write(Paths.get(args[1]), esito.righe);
		} catch (IOException e) {
			throw new MainException("Impossibile scrivere l'esito nel file " + args[1]);
		}
	}
}
