/*
 * Joins items as the raw type value, a dash and the name, each followed by a comma, without the
 * market prefixes MarketCode adds; a null list gives an empty string.
 */
package com.wellebex.market.code;

import com.wellebex.core.packet.FieldId;

import java.util.List;

public final class MarketCodePairs {

	public static String formatPairs(List<FieldId> input) {
		StringBuffer buffer = new StringBuffer();
		if (input != null)
			for (FieldId item : input) {
				buffer.append(item.getType()).append("-").append(item.getName()).append(",");
			}
		return buffer.toString();
	}
}
