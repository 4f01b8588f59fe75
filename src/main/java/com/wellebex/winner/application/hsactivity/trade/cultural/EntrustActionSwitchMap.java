/*
 * Holds a lookup from EntrustAction ordinal to switch case number: QUERY_CODE maps to 1, every
 * other action stays 0, and a NoSuchFieldError during setup is ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;

final class EntrustActionSwitchMap {
	static final int[] $SwitchMap$com$wellebex$winner$application$hsactivity$trade$base$model$EntrustAction = new int[EntrustAction.values().length];

	static {
		try {
			$SwitchMap$com$wellebex$winner$application$hsactivity$trade$base$model$EntrustAction[EntrustAction.QUERY_CODE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
	}
}
