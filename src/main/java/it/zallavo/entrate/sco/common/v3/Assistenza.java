package it.zallavo.entrate.sco.common.v3;

/** Liquidazione chiesta dal software di compilazione. */
public interface Assistenza {

	/**
	 * modulo is the eight-digit suffix of field keys, as in 00000001.
	 */
	void liquidaAssistenza(String quadroDaLiquidare, String modulo);
}
