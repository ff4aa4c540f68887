/*
 * Liquidation model for the IRA20 return. An inner Liquidatore registers the frontespizio and each
 * quadro on one ContenutoDocumento built from the inherited recordB and dich. liquida runs a
 * normal check on a fresh Information and returns the trace's RC. liquidaAssistenza instead
 * switches the current Information into assistance mode, which also adds quadro IX.
 * resetSezioneIntermediario rewrites the intermediary fields of a record.
 */
package it.zallavo.entrate.sfe.modIRA;

import it.zallavo.entrate.sco.common.v3.Assistenza;
import it.zallavo.entrate.sco.common.v3.Information;
import it.zallavo.entrate.sco.common.v3.Trace;
import it.zallavo.entrate.sco.common.v3.Util;
import it.zallavo.entrate.sco.liquidatori.v3.Liquidatore;
import it.zallavo.entrate.sco.liquidatori.v3.ModelloLiquidazione;
import it.zallavo.entrate.sco.resources.v3.RecordParser;
import it.zallavo.entrate.sfe.documento.v3.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA20.CostantiIRAP;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.Frontespizio;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.QuadroIC;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.QuadroIE;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.QuadroIK;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.QuadroIP;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.QuadroIQ;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.QuadroIR;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.QuadroIS;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.QuadroIX;

public class ModelloIRA20 extends ModelloLiquidazione implements Assistenza, CostantiIRAP {

	public static final String riepilogoAssistenza = "IX";

	//E' il numero della versione
	@Override
	protected String getVersione() {
		return "1.0.2";
	}

	private class LiquidatoreIRAP extends Liquidatore {

		public LiquidatoreIRAP(Trace d, String quadroDaLiquidare, int tipoFornitore, String cfFornitore) {
			// recordB and dich come from the enclosing model, so they must already be loaded when
			// a LiquidatoreIRAP is built.
			super(d, new ContenutoDocumento(recordB, dich));
			this.d = d;
			aggiungi(new Frontespizio(d, doc, quadroDaLiquidare, tipoFornitore, cfFornitore));
			aggiungi(new QuadroIQ(d, doc, quadroDaLiquidare));
			aggiungi(new QuadroIP(d, doc, quadroDaLiquidare));
			aggiungi(new QuadroIC(d, doc, quadroDaLiquidare));
			aggiungi(new QuadroIE(d, doc, quadroDaLiquidare));
			aggiungi(new QuadroIK(d, doc, quadroDaLiquidare));
			aggiungi(new QuadroIR(d, doc, quadroDaLiquidare));
			aggiungi(new QuadroIS(d, doc, quadroDaLiquidare));
			// ASSISTENZA is true only after liquidaAssistenza; liquida clears it, so IX is never
			// checked there.
			if (d.getInf().ASSISTENZA) {
				aggiungi(new QuadroIX(d, doc, quadroDaLiquidare));
			}
			// Runs after every section is registered and before liquida, so the RC later returned
			// starts from the reset state.
			d.azzeraRC();
		}
	}

	@Override
	public Information newInf() {
		Information inf = new Information(2020);
		// The simple class name minus "Modello" gives "IRA20", the same name liquida sets
		// explicitly.
		inf.setNomeModello(this.getClass().getSimpleName().replace("Modello", ""));
		return inf;
	}

	@Override
	public void liquidaAssistenza(String quadroDaLiquidare, String modulo) {
		// Edits the existing Information in place and lowers warning, confirmation and blocking
		// levels all to 16.
		d.getInf().ASSISTENZA = true;
		d.getInf().currentSystem = 0;
		d.getInf().WARNING_CONTROLLI = 16;
		d.getInf().CONFERMA = 16;
		d.getInf().BLOCCANTE_NO_BP = 16;
		d.getInf().setAnnoRiferimento(2019);
		d.getInf().setAnnoPresentazione(2020);
		LiquidatoreIRAP li = new LiquidatoreIRAP(d, quadroDaLiquidare, 1, "XXXXXXXXXXX");
		li.liquida();
	}

	@Override
	public int liquida() {

		// A new Information each run keeps assistance settings from an earlier call from carrying
		// over.
		d.setInf(new Information(2020));
		d.getInf().ASSISTENZA = false;
		// Confirmation level is 8 when field 8 holds 1, otherwise 14.
		d.getInf().CONFERMA = BI(8) == 1 ? 8 : 14;
		d.getInf().setNomeModello("IRA20");
		String cfFornitore = "";
		int tipoFornitore = 0;
		d.getInf().BLOCCANTE_NO_BP = tipoFornitore == 7 && BI(151) == 1 ? 4 : 16; 
		LiquidatoreIRAP li = new LiquidatoreIRAP(d, "", tipoFornitore, cfFornitore);
		li.liquida();
		return d.restituisciRC();
	}

	@Override
	public void resetSezioneIntermediario(RecordParser recordB, String[] datiIntermediario) {
		// datiIntermediario needs at least two entries: index 1 fills field 74, and index 0
		// selects the date branch below.
		recordB.impostaValore(datiIntermediario[1], 74);
		recordB.impostaValore("0", 75);
		recordB.impostaValore("0", 78);
		recordB.impostaValore("0", 79);
		recordB.impostaValore("0", 51);
		recordB.impostaValore("0", 77);
		recordB.impostaValore("", 80);
		recordB.impostaValore("", 81);
		recordB.impostaValore("", 82);
		recordB.impostaValore("0", 83);
		recordB.impostaValore("0", 50);
		recordB.impostaValore("0", 76);
		// This runs after field 78 was zeroed, so code "13" leaves the current date there.
		if (datiIntermediario[0].equals("13")) {
			recordB.impostaValore(Util.getDataCorrente(), 78);
		}
	}
}
