package it.zallavo.entrate.sco.common.v3;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class Util {

	/** Il numero con zeri a sinistra fino alla lunghezza data. */
	public static String formNum(int lunghezza, int numero) {
		// formNum(5, 42) is "00042"; longer numbers are not cut, so formNum(2, 123) is "123".
		return String.format("%0" + lunghezza + "d", numero);
	}

	/** La data di oggi come ggmmaaaa. */
	public static String getDataCorrente() {
		// Uses the system default time zone.
		return LocalDate.now().format(DateTimeFormatter.ofPattern("ddMMyyyy"));
	}
}
