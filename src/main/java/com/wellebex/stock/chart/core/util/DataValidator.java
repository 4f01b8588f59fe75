package com.wellebex.stock.chart.core.util;

/**
 * Checks on quote values.
 */
public final class DataValidator {
	/** True when every value is 0 or not a number: the quote holds no prices. */
	public static boolean isInvalid(double... values) {
		for (double v : values) {
			if (v != 0 && !Double.isNaN(v)) {
				return false;
			}
		}
		return true;
	}

	public static int toInt(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
