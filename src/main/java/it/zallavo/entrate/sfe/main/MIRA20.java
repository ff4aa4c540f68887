/*
 * Entry point for checking IRAP 2020 returns (Dichiarazione Modello IRAP/2020). main wires
 * IRA-specific schema components, an IRA20 diagnostic service and a ModelloIRA20 liquidation model
 * into a fresh instance, then passes control to the inherited elabora routine. The versione and
 * data constants feed both that call and the descrizione text.
 */
package it.zallavo.entrate.sfe.main;

import it.zallavo.entrate.sco.common.v3.MainException;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.main.v3.Main;
import it.zallavo.entrate.sfe.main.v3.MainStatus;
import it.zallavo.entrate.sfe.modIRA.DiagnosticoServiceIRA20;
import it.zallavo.entrate.sfe.modIRA.ModelloIRA20;
import it.zallavo.entrate.sfe.services.v3.DiagnosticoService;
import it.zallavo.entrate.sfe.xml2020.SchemaComponentsIRA;
import it.zallavo.entrate.sogei.sfe.xml.esito.v3.controllo.EsitoControllo;

public class MIRA20 extends Main {

	public static final String descrizioneStr = "Dichiarazione Modello IRAP/2020    ";
	public static final String data = "09/07/2020";
	public static final String versione = "1.0.2";

	/**
	 * Costruttore.
	 */
	public MIRA20() {
		// Costruttore
	}
	
	public MIRA20(EsitoControllo esito, MainStatus ms) {
		super(esito, ms);
	}
	
	/**
	 * Main, programma di controllo dichiarazioni.
	 * @param args					Argomenti di ingresso
	 * @throws MainException		Eccezione generata in fase di elaborazione della dichiarazione
	 */
	public static void main(String[] args) throws MainException {
		SchemaComponents schemaComponents = new SchemaComponentsIRA();
		DiagnosticoService dgnService = new DiagnosticoServiceIRA20();
		// The EsitoControllo and MainStatus go to the superclass constructor, and args pass to
		// elabora unchanged; any MainException it raises propagates out of main.
		new MIRA20(new EsitoControllo(), new MainStatus()).elabora(args, versione, data, schemaComponents, new ModelloIRA20(), dgnService); 
	}

	/**
	 * Builds the text from versione, data and descrizioneStr through the inherited three-argument
	 * descrizione helper.
	 */
	public static String descrizione() {
		return descrizione(versione, data, descrizioneStr);
	}

}
