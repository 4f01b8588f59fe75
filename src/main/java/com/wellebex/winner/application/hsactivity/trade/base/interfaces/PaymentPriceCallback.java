package com.wellebex.winner.application.hsactivity.trade.base.interfaces;

import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;

/**
 * The business of a withdraw page: its list, the confirm text and the withdraw of one row.
 */
public interface PaymentPriceCallback extends OtherEventHandler {

	String getWithdrawConfirmMsg();

	int getWithdrawFunctionId();

	TradeOptionAdapter onCreateOptionAdapter();

	void onSubmit(int position);
}
