package it.zallavo.entrate.sfe.modIRA20;

import com.google.common.collect.Multimap;

import it.zallavo.entrate.sco.common.v3.Trace;
import it.zallavo.entrate.sco.common.v3.Util;
import it.zallavo.entrate.sco.liquidatori.v3.Sezione;
import it.zallavo.entrate.sfe.documento.v3.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.QuadroIR;
import it.zallavo.entrate.sfe.utility.ElaboraAliquote;

import java.util.List;

/**
 * Checks every row of the breakdown in each module: the region code, that the rate code belongs to
 * the region, the computed tax and the credit limits. When no official is present it also derives
 * the debit or credit.
 */
public class RipartizioneAttIstituzionale extends Sezione {

	
	QuadroIR.AgevolazioniRegionali agevolazioni;
	public RipartizioneAttIstituzionale(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, QuadroIR.AgevolazioniRegionali agevolazioni) {
		super(d, doc, quadro, primaRiga, ultimaRiga);
		this.agevolazioni = agevolazioni;
	}

	@Override
	protected void liquidaComponente() {

		super.liquidaComponente();
		int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
		Multimap<String, String> mappaAliquote = ElaboraAliquote.getMappaAliquote();
		
		// Se esiste il funzionario uno dei controlli blocca
		boolean presenzaFunzionario = false;
		double baseImponibile = 0, imposta = 0;
		
		// Ciclo sui moduli del quadro
		for (int j = 1; j < maxModulo + 1; j++) {
			String modulo = Util.formNum(8, j);
			
			// Il funzionario e' presente se e' compilata la riga successiva all'ultima della sezione
			presenzaFunzionario = doc.esisteCampo(quadro + Util.formNum(3, ultimaRiga + 1) +
					"001" + modulo);
			for (int i = primaRiga; i < ultimaRiga + 1; i++) {
				String riga = Util.formNum(3, i);
				if (doc.esisteQuadroRiga(quadro, riga)) {
					String codiceRegione = quadro + riga + "001" + modulo;
					String codBaseImponibile = quadro + riga + "002" + modulo;
					baseImponibile = D(codBaseImponibile);

					// Region codes outside 0..21 raise 1012. Zero raises 4708 when the row exists
					// in this module.
					if (L(codiceRegione) < 0 || L(codiceRegione) > 21) {
						DIA(d.getInf().CONFERMA, "1012", codiceRegione, S(codiceRegione), "");
					}
					if (L(codiceRegione) == 0 && doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
						DIA(d.getInf().CONFERMA, "4708", codiceRegione,"","");
					}

					// Con il funzionario presente la riga non deve contenere importi
					if (presenzaFunzionario &&
							doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[]{"002", "003", "004", "006", "007", "011", "014"}, modulo)) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "4628", quadro + riga + "   " + modulo, "", "");
					}

					// Codice aliquota: obbligatorio in presenza di base imponibile e presente nell'elenco della regione
					String codiceAliquota = quadro + riga + "003" + modulo;
					if (baseImponibile > 0 && !doc.esisteCampo(codiceAliquota)) {
						DIA(d.getInf().CONFERMA, "1016", codiceAliquota, "", "");
					}
					
					if(doc.esisteCampo(codiceAliquota)) {
						boolean esistenzaCodAli = controllaCodiceAliquota(codiceRegione, codiceAliquota, mappaAliquote); 
						if(!esistenzaCodAli)
							DIA(d.getInf().CONFERMA, "4887", codiceAliquota, S(codiceAliquota), "");
					}

					// Codice imposta: deve derivare dall'applicazione dell'aliquota alla base imponibile della riga
					String codiceImposta = quadro + riga + "004" + modulo;
					
					// Returns 0 when the region or rate code is absent or the rate is unknown. In
					// that case any positive credit in column 5 raises 4750.
					imposta = controllaImposta(codiceRegione, codiceAliquota, baseImponibile, codiceImposta, mappaAliquote);
					// Credito imposta: il credito di imposta indicato in una riga del quadro non puo'
					// essere superiore all'imposta indicata nella medesima riga.
					String codCreditoImposta = quadro + riga + "005" + modulo;
					long creditoImposta = L(codCreditoImposta);
					if (creditoImposta > imposta) {
						DIA(16, "4750", codCreditoImposta, S(codCreditoImposta), imposta); 
					}

					// Di cui tesoreria unica: l'importo indicato nel campo relativo agli importi in
					// tesoreria unica non puo' essere superiore all'importo indicato nel campo relativo
					// agli acconti della medesima riga.
					String codDiCuiTesoreria = quadro + riga + "010" + modulo;
					long tesoreria = L(codDiCuiTesoreria);
					long totaleAcconti = L(quadro + riga + "009" + modulo);
					
					if(tesoreria > totaleAcconti)
						DIA(16, "1027", codDiCuiTesoreria, S(codDiCuiTesoreria), totaleAcconti);			

					// Vanno sommati tutti i moduli della sezione IS
					long maggiorCredito = 0;
					// Sums column 5 of rows 2..6 of IS section 9 across all IS modules, but only
					// for rows whose column 3 equals this row's region. Region 0 adds nothing.
					if (!presenzaFunzionario) {
						int maxModuloIS = doc.dich.maxModuliDaQuadro("IS");
						for (int k = 1; k < maxModuloIS + 1; k++) {
							String modIS = Util.formNum(8, k);
							if(L(codiceRegione) > 0) {
								// Il 9 è fisso e rappresenta la sezione, 2..6 il resto delle righe per la regione scelta
								for(int kk = 2; kk < 7; kk++)
									if(L("IS09" + kk + "003" + modIS) == L(codiceRegione))
										maggiorCredito += L("IS09" + kk + "005" + modIS); 
								}
							}
						
						// Example: tax 1000, credit 200, column 6 100, advances 300 and
						// maggiorCredito 50 give 350, written to column 11. A negative result goes
						// to column 14 as a positive amount. Zero writes 0 to column 14.
						long debCred = L(quadro + riga + "004" + modulo)
								- L(quadro + riga + "005" + modulo)
								- L(quadro + riga + "006" + modulo)
								- L(quadro + riga + "009" + modulo) - maggiorCredito;
						String codImportoDebito = quadro + riga + "011" + modulo;
						String codImportoCredito = quadro + riga + "014" + modulo;
						
						// Calcolo di importo a debito / credito solo se non esiste il funzionario
						if (debCred > 0) {
							long importoDebito = debCred;
							inserisciCampo(codImportoDebito, importoDebito);
							// After the computed amount is written, a value read back that differs
							// from it raises 1018.
							if (L(codImportoDebito) != importoDebito) {
								DIA(d.getInf().CONFERMA, "1018", codImportoDebito, S(codImportoDebito));
							}
						} else {
							long importoCredito = - debCred;
							inserisciCampo(codImportoCredito, importoCredito);
							if (L(codImportoCredito) != importoCredito) {
								DIA(d.getInf().CONFERMA, "1018", codImportoCredito, S(codImportoCredito));
							}
						}
					}
					
					//Elimino lo 0 davanti a codiceregione
					String keyRegione = S(codiceRegione);
					if (keyRegione.startsWith("0")) {
						String keyRegioneSenza0 = keyRegione.replace("0", "");
						doc.inserisciCampo(codiceRegione, keyRegioneSenza0);
					}

					// Eccedenza acconti rateali e saldo regionali non utilizzati: verificare che l'eccedenza indicata in
					// colonna 15 non ecceda l'importo derivante dalla seguente formula:
					// colonna 12 + colonna 13 - colonna 11
					String codEccedenzaSaldo = quadro + riga + "015" + modulo;
					// Example: column 12 500 plus column 13 200 minus column 11 300 gives a limit
					// of 400 for column 15. A negative result is clamped to 0, so any positive
					// column 15 is then flagged.
					long eccedenzaSaldo = L(quadro + riga + "012" + modulo)
							+ L(quadro + riga + "013" + modulo)
							- L(quadro + riga + "011" + modulo);
					if(eccedenzaSaldo < 0)
						eccedenzaSaldo = 0;
					if(L(codEccedenzaSaldo) > eccedenzaSaldo)
						DIA(d.getInf().CONFERMA, "1027", codEccedenzaSaldo, S(codEccedenzaSaldo), eccedenzaSaldo);	
					
				}
	
			}
		}
	}

	/**
	 * Logica di verifica del codice_aliquota.
	 * 
	 * La logica impedisce di inserire codice aliquota non presenti nell'elenco "mappaAliquote"
	 * 
	 * Attraverso il codice della regione, si prende una lista di possibili aliquote. 
	 * Ora, controllo ogni elemento di questa lista per vedere se il codice aliquota matcha.
	 * In caso di match, restituisco true, nel caso contrario false;
	 * 
	 * @param codiceRegione      	codice del campo regione
	 * @param codiceAliquota      	codice aliquota
	 * @param mappaAliquote        	mappa: key -> codice regione; value -> aliquote in forma codice=aliquota
	 * @return						{@code boolean} sulla correttezza del codice inserito
	 */
	private boolean controllaCodiceAliquota(String codiceRegione, String codiceAliquota, Multimap<String, String> mappaAliquote) {
		// Ricavo dal codice la regione
		int regione = I(codiceRegione);
 		// Region 0 never matches, so any rate code present with region 0 raises 4887.
 		if(regione != 0) {
			// Controllo che l'aliquota sia corretta
			String codRegione = S(codiceRegione);
			// Single-digit codes are zero-padded to the map key form, so "7" becomes "07". Codes
			// that already start with 0 are left as they are.
			if(Integer.parseInt(codRegione) < 10 && !codRegione.startsWith("0"))
				codRegione = "0".concat(codRegione);
			// The cast holds only if the multimap returns List values, as a ListMultimap does.
			List<String> aliRegione = (List<String>) mappaAliquote.get(codRegione);
			for(String aliMappa : aliRegione) {
				// startsWith only narrows the candidates. The exact compare of the text before '='
				// keeps code "1" from matching an entry "12=...".
				if(aliMappa.startsWith(S(codiceAliquota))) {
					// Controllo che ci sia un match esatto con i numeri a valore dell'elenco di aliquote
					int beginIndex = aliMappa.indexOf("=");
					if(S(codiceAliquota).equals(aliMappa.substring(0, beginIndex)))
						return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Logica di controllo coerenza sull'imposta.
	 * 
	 * Questa logica attraverso la regione e la aliquota, riesce a calcolare il valore dell'imposta in maniera 
	 * delle approssimazione.
	 * 
	 * Il codice paragona queste due informazioni, nel caso sia presente lo scarto (differenza > 1), allora scarta un avviso.
	 * 
	 * Inoltre imposta l'imposta nel codice imposta nell'eventuale atto di liquidazione;
	 * 
	 * @param codiceRegione      codice del campo regione
	 * @param codiceAliquota     codice aliquota
	 * @param baseImponibile     base imponibile
	 * @param codiceImposta      codice imposta
	 * @param mappaAliquote      mappa: key -> codice regione; value -> aliquote
	 * @return					 {@code long} del valore dell'imposta
	 */
	private long controllaImposta(String codiceRegione, String codiceAliquota, double baseImponibile, String codiceImposta, Multimap<String, String> mappaAliquote) {
		// Ricavo dal codice la regione
		long impostaRound = 0;
		if(doc.esisteCampo(codiceRegione) && doc.esisteCampo(codiceAliquota)) {
			String codRegione = S(codiceRegione);
			if(Integer.parseInt(codRegione) < 10 && !codRegione.startsWith("0"))
				codRegione = "0".concat(codRegione);
			List<String> aliRegione = (List<String>) mappaAliquote.get(codRegione);
			String aliquota = null;
			for(String aliMappa : aliRegione) {
				// Adding "=" to the prefix makes this an exact code match. The rate text after '='
				// uses a comma decimal, which is turned into a dot below.
				if(aliMappa.startsWith(S(codiceAliquota) + "=")) {
						int beginIndex = aliMappa.indexOf("=");
						aliquota = aliMappa.substring(beginIndex + 1);
						break;
					}
				}
				// An unknown rate code raises 4887 and returns 0 without writing the tax field.
				if(aliquota == null) { 
					DIA(d.getInf().CONFERMA, "4887", codiceAliquota, S(codiceAliquota), "");
					return impostaRound;
				}
				// The cast truncates toward zero. For example, base 12345 at rate "3,9" gives
				// 481.455, stored as 481. The declared value may differ by at most 1.
				impostaRound = (long) (baseImponibile * Double.parseDouble(aliquota.replace(',', '.')) / 100);
				inserisciCampo(codiceImposta, impostaRound);
				if(Math.abs(L(codiceImposta) - impostaRound) > 1) {
					DIA(d.getInf().CONFERMA, "4887", codiceImposta, S(codiceImposta), impostaRound);
				}
		}
		return impostaRound;
	}
}
