package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;

/**
 * Told of what an entrust view asks for (TradeEntrustMainView.notifyAction).
 */
public interface EntrustActionListener {

	void onAction(EntrustAction action);
}
