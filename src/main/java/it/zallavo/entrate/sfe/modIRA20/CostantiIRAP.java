package it.zallavo.entrate.sfe.modIRA20;

/** Costanti del modello IRAP. */
public interface CostantiIRAP {
}
