/*
 * Runs MIRA20.main end to end on a telematic file, writes the esito to a temporary file and
 * compares its lines.
 */
package it.zallavo.entrate.sfe.main;

import static org.junit.Assert.assertEquals;

import it.zallavo.entrate.sco.common.v3.MainException;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MIRA20Test {

	@Rule
	public TemporaryFolder cartella = new TemporaryFolder();

	private List<String> controlla(String file) throws Exception {
		File esito = cartella.newFile();
		MIRA20.main(new String[] {file, esito.getPath()});
		return Files.readAllLines(esito.toPath());
	}

	@Test
	public void controllaIlFileTelematico() throws Exception {
		// The fixture holds two declarations. The second has RC 14, which has bit 4 set, so it is
		// scartata. Each diagnostic line shows the code, severity, field key, value, expected
		// value and message.
		assertEquals(List.of("Controllo IRA20 versione 1.0.2 (programma 1.0.2 del 09/07/2020)",
				"01234567897 RC 0 accolta",
				"12345678903 RC 14 scartata",
				"  1012 gravita' 14 campo IR00100100000001 valore '25' atteso '' Codice regione non compreso tra 1 e 21",
				"  1016 gravita' 14 campo IR00200300000001 valore '' atteso '' Codice aliquota mancante con base imponibile",
				"  4887 gravita' 14 campo IR00300400000001 valore '1600' atteso '1700' "
						+ "Codice aliquota non previsto per la regione, o imposta non coerente",
				"  1018 gravita' 14 campo IR00301100000001 valore '1500' atteso '' Importo a debito o a credito diverso dal calcolato",
				"Dichiarazioni controllate: 2, scartate: 1"), controlla("src/test/resources/IRA20.txt"));
	}

	@Test
	public void conConfermaErroreAccolto() throws Exception {
		File dati = cartella.newFile();
		// The C line puts 25 into IR001001 of module 00000001, the same out-of-range region as in
		// the fixture. Field 8 of the B record, at position 26, is 1. The result is RC 8, which
		// lacks bit 4, so the declaration is accolta.
		Files.write(dati.toPath(), List.of("B01234567897     000000011", "C01234567897     00000001IR001001              25"));
		assertEquals("01234567897 RC 8 accolta", controlla(dati.getPath()).get(1));
	}

	@Test(expected = MainException.class)
	public void senzaFile() throws Exception {
		MIRA20.main(new String[0]);
	}

	@Test
	public void descrizione() {
		assertEquals("Dichiarazione Modello IRAP/2020    versione 1.0.2 del 09/07/2020", MIRA20.descrizione());
	}
}
