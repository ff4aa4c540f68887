package it.zallavo.entrate.sfe.documento.v3;

import it.zallavo.entrate.sco.resources.v3.RecordParser;

/** Il documento su cui lavorano le sezioni. */
public class ContenutoDocumento {

	public final Dichiarazione dich;

	public ContenutoDocumento(RecordParser recordB, Dichiarazione dich) {
		// Only dich is kept; all lookups and writes go to its field map.
		this.dich = dich;
	}

	public boolean esisteCampo(String campo) {
		return dich.campi.containsKey(campo);
	}

	/** Vero se la riga del quadro ha un campo in un modulo qualsiasi. */
	public boolean esisteQuadroRiga(String quadro, String riga) {
		// A prefix match: riga "00" would also match rows 001 to 009.
		return dich.campi.keySet().stream().anyMatch(c -> c.startsWith(quadro + riga));
	}

	public void inserisciCampo(String campo, String valore) {
		// Overwrites any value already present for the key.
		dich.campi.put(campo, valore);
	}
}
