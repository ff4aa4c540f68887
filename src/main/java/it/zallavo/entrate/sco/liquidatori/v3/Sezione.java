/*
 * A node in a tree of sections over a quadro's rows. Every section shares one Trace and one
 * document and holds child sections, and the base liquidaComponente only recurses into those
 * children. Subclasses read fields through S, D, L and I, where an absent or blank field counts as
 * zero. They record diagnostics in the shared Trace through DIA and write results back with
 * inserisciCampo.
 */
package it.zallavo.entrate.sco.liquidatori.v3;

import it.zallavo.entrate.sco.common.v3.Trace;
import it.zallavo.entrate.sfe.documento.v3.ContenutoDocumento;

import java.util.ArrayList;
import java.util.List;

/** Righe da primaRiga a ultimaRiga di un quadro, con le sezioni aggiunte. */
public class Sezione {

	protected Trace d;
	protected ContenutoDocumento doc;
	protected String quadro;
	protected int primaRiga;
	protected int ultimaRiga;

	private final List<Sezione> sezioni = new ArrayList<>();

	public Sezione(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga) {
		this.d = d;
		this.doc = doc;
		this.quadro = quadro;
		this.primaRiga = primaRiga;
		this.ultimaRiga = ultimaRiga;
	}

	protected void aggiungi(Sezione sezione) {
		sezioni.add(sezione);
	}

	/** Liquida le sezioni aggiunte, nell'ordine. */
	protected void liquidaComponente() {
		for (Sezione sezione : sezioni) {
			sezione.liquidaComponente();
		}
	}

	protected String S(String campo) {
		return doc.dich.campi.getOrDefault(campo, "").trim();
	}

	protected double D(String campo) {
		return S(campo).isEmpty() ? 0 : Double.parseDouble(S(campo));
	}

	protected long L(String campo) {
		return S(campo).isEmpty() ? 0 : Long.parseLong(S(campo));
	}

	/**
	 * The cast narrows silently: 3000000000 becomes -1294967296.
	 */
	protected int I(String campo) {
		return (int) L(campo);
	}

	protected void DIA(int gravita, String codice, String campo, String valore) {
		DIA(gravita, codice, campo, valore, "");
	}

	/**
	 * A null atteso is recorded as the text null.
	 */
	protected void DIA(int gravita, String codice, String campo, String valore, Object atteso) {
		d.registra(gravita, codice, campo, valore, String.valueOf(atteso));
	}

	/** Scrive il valore calcolato nel documento, solo in assistenza. */
	protected void inserisciCampo(String campo, long valore) {
		if (d.getInf().ASSISTENZA) {
			doc.inserisciCampo(campo, String.valueOf(valore));
		}
	}
}
