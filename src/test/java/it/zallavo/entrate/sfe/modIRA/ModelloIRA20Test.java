/*
 * Drives ModelloIRA20 directly. Each test fills module-1 fields into a shared Dichiarazione and
 * hands them to the model with a bare B record. It then liquidates normally or in assistance and
 * compares the diagnostics, condensed to severity, code, the field's first 8 characters and the
 * expected value.
 */
package it.zallavo.entrate.sfe.modIRA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import it.zallavo.entrate.sco.common.v3.Trace;
import it.zallavo.entrate.sco.resources.v3.RecordParser;
import it.zallavo.entrate.sfe.documento.v3.Dichiarazione;
import it.zallavo.entrate.sfe.utility.ElaboraAliquote;
import it.zallavo.entrate.sfe.xml2020.SchemaComponentsIRA;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ModelloIRA20Test {

	/** Riga IR 1: Veneto, base 100000; all'aliquota 1 (8,50) l'imposta e' 8500. */
	private static final String BASE = "IR001001=5 IR001002=100000 ";
	/**
	 * RIGA adds rate code 1 and tax 8500; with IR001011=8500 as well, it yields no diagnostics.
	 */
	private static final String RIGA = BASE + "IR001003=1 IR001004=8500 ";

	private final ModelloIRA20 modello = new ModelloIRA20();
	private final Dichiarazione dich = new Dichiarazione();

	/** Liquida i campi codice=valore del modulo 1, in assistenza se c'e' il quadro. */
	private List<String> liquida(String campi, String quadroAssistenza) {
		// The same Dichiarazione is reused across calls, and assistance writes into it, so it must
		// be emptied first.
		dich.campi.clear();
		for (String campo : campi.split(" ")) {
			// For example, IR001001=5 stores IR00100100000001 -> 5.
			dich.campi.put(campo.split("=")[0] + "00000001", campo.split("=")[1]);
		}
		// The one-character B record leaves every layout field blank, because RecordParser pads it
		// with spaces on access.
		Trace d = modello.impostaDichiarazione(new RecordParser(new SchemaComponentsIRA(), "B"), dich);
		if (quadroAssistenza == null) {
			modello.liquida();
		} else {
			modello.liquidaAssistenza(quadroAssistenza, "00000001");
		}
		List<String> diagnostici = new ArrayList<>();
		for (String[] dia : d.diagnostici) {
			// The value dia[3] is dropped, and trim removes the trailing space when the expected
			// value is empty, giving for example 14 1012 IR001001.
			diagnostici.add((dia[0] + " " + dia[1] + " " + dia[2].substring(0, 8) + " " + dia[4]).trim());
		}
		return diagnostici;
	}

	@Test
	public void assistenzaScriveIlQuadroChiesto() {
		// In assistance for IQ the IR tax is not written. For IR it writes 8500 into columns 4 and
		// 11, while 1012 on row 2 comes with severity 16 rather than 14.
		liquida(BASE + "IR001003=1", "IQ");
		assertNull(dich.campi.get("IR00100400000001"));
		assertEquals(List.of("16 1012 IR002001"), liquida(BASE + "IR001003=1 IR002001=25", "IR"));
		assertEquals("8500", dich.campi.get("IR00100400000001"));
		assertEquals("8500", dich.campi.get("IR00101100000001"));
	}

	@Test
	public void resetSezioneIntermediario() {
		RecordParser recordB = new RecordParser(new SchemaComponentsIRA(), "B");
		// Supplier type 13 writes the tax code into field 74 and today's ddMMyyyy date into field
		// 78; type 10 sets field 78 to 0.
		modello.resetSezioneIntermediario(recordB, new String[] {"13", "RSSMRA80A01H501U"});
		assertEquals("RSSMRA80A01H501U", recordB.valore(74));
		assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("ddMMyyyy")), recordB.valore(78));
		modello.resetSezioneIntermediario(recordB, new String[] {"10", "RSSMRA80A01H501U"});
		assertEquals("0", recordB.valore(78));
	}

	@Test
	public void codiceRegione() {
		assertEquals(List.of("14 1012 IR001001"), liquida("IR001001=25", null));
		assertEquals(List.of("14 4708 IR001001"), liquida("IR001001=0", null));
	}

	@Test
	public void aliquotaEImposta() {
		assertEquals(List.of("14 1016 IR001003"), liquida(BASE, null));
		// Rate code 2 produces two 4887 diagnostics on column 3.
		assertEquals(List.of("14 4887 IR001003", "14 4887 IR001003"), liquida(BASE + "IR001003=2", null));
		// A tax of 8502 against the expected 8500 is reported, while 8501 passes, so a difference
		// of one unit is accepted.
		assertEquals(List.of("14 4887 IR001004 8500"), liquida(BASE + "IR001003=1 IR001004=8502 IR001011=8502", null));
		assertEquals(List.of(), liquida(BASE + "IR001003=1 IR001004=8501 IR001011=8501", null));
		// Il codice 1 non prende l'aliquota del codice 11 elencato prima
		List<String> aliquote = (List<String>) ElaboraAliquote.getMappaAliquote().get("05");
		aliquote.add(0, "11=9,00");
		try {
			assertEquals(List.of(), liquida(RIGA + "IR001011=8500", null));
		} finally {
			aliquote.remove(0);
		}
	}

	@Test
	public void creditoTesoreriaEccedenza() {
		// A credit of 9000 against a tax of 8500 gives 4750, with the expected value printed as
		// the double 8500.0.
		assertEquals(List.of("16 4750 IR001005 8500.0"), liquida(RIGA + "IR001005=9000 IR001014=500", null));
		assertEquals(List.of("16 1027 IR001010 400", "14 1027 IR001015 0"),
				liquida(RIGA + "IR001009=400 IR001010=500 IR001011=8100 IR001015=100", null));
	}

	@Test
	public void debitoECreditoCalcolati() {
		// A debt of 8000 against the computed 8500 is reported on column 11.
		assertEquals(List.of("14 1018 IR001011"), liquida(RIGA + "IR001011=8000", null));
		// Il maggior credito IS della stessa regione entra nel credito: 300 + 200
		assertEquals(List.of("14 1018 IR001014"), liquida("IR001001=5 IR001009=300 IS092003=5 IS092005=200 IR001014=300", null));
	}

	@Test
	public void conIlFunzionarioNessunImporto() {
		// A value in row 22, column 1, beside row 1 amounts gives 4628 with severity 16.
		assertEquals(List.of("16 4628 IR001"), liquida(RIGA + "IR022001=1", null));
	}
}
