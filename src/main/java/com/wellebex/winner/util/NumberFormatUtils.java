package com.wellebex.winner.util;

import java.math.BigDecimal;

/**
 * Plain number text for values that are shown or parsed further as digits: no grouping, no
 * exponent and no trailing zeros, so 20261214 gives "20261214" and 2.50 gives "2.5".
 */
public final class NumberFormatUtils {

	private NumberFormatUtils() {
	}

	public static String format(double value) {
		return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
	}
}
