package com.wellebex.winner.util;

import java.math.BigDecimal;

/**
 * Formats money amounts of the trade screens with two decimals. From 10000 on (either sign) the
 * amount is shown in 万: "123456.78" gives 12.35 SCALED, "9999.5" gives 9999.50 PLAIN. Blank or
 * non-numeric text gives "--".
 */
public final class AmountUtils {

	private AmountUtils() {
	}

	public static AmountFormat format(String amount) {
		if (!StringUtils.isDoubleNumeric(amount)) {
			return new AmountFormat("--", AmountFormat.PLAIN);
		}
		BigDecimal value = new BigDecimal(amount.trim());
		if (value.abs().compareTo(BigDecimal.valueOf(10000)) >= 0) {
			return new AmountFormat(value.movePointLeft(4).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(),
					AmountFormat.SCALED);
		}
		return new AmountFormat(value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(), AmountFormat.PLAIN);
	}
}
