package com.wellebex.winner.application.hsactivity.trade.base.view;

import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustCallback;
import com.wellebex.winner.application.items.MySoftKeyBoard;

/**
 * The order entry form of EntrustActivity and its buy, sell and ETF screens (the view with id
 * tradenormalentrustview).
 */
public interface TradeEtfView {

	void setCallback(TradeEntrustCallback callback);

	void bindKeyboard(MySoftKeyBoard keyboard);

	/** Clears the inputs; the code too when clearCode is true. */
	void reset(boolean clearCode);

	/** While on, the next code lookup fills this one product instead of a suggestion list. */
	void setSelectionMode(boolean selection);

	void setCode(String code);

	String getStockCode();

	/** The stock name shown beside the code. */
	String getCode();

	void setNameText(String name);

	void setCodeLabel(String label);

	String getExchangeType();

	String getStockAccount();

	void setPendingAccount(String account);

	void hideAccountRow();

	String getEntrustProp();

	void setPrice(String price);

	/** Sets the price after the current UI work, then moves focus to the amount. */
	void postSetCode(String price);

	String getPrice();

	boolean isPriceShown();

	boolean isPriceEnabled();

	String getAmount();

	void setEnableAmount(String amount);

	void setEnableAmountLabel(String label);

	/** The lot: amounts are taken in multiples of it. */
	void setAmountPercent(int unit);

	boolean validateInputs();

	String buildConfirmMessage();
}
