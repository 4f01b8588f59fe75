package com.wellebex.winner.application.hsactivity.trade.base.view;

import com.wellebex.winner.application.hsactivity.trade.items.ProtocolEntrustViewListener;
import com.wellebex.winner.application.items.MySoftKeyBoard;

/**
 * The entry form of EntrustProtocolActivity and its buy and sell screens (the view with id
 * tradenormalentrustview): the order form with a protocol number row.
 */
public interface TradeEntrustView2 {

	void setCallback(ProtocolEntrustViewListener listener);

	void bindKeyboard(MySoftKeyBoard keyboard);

	/** Clears the inputs; the code too when focus is true. */
	void reset(boolean focus);

	/** While on, the next code lookup fills this one product instead of a suggestion list. */
	void setSelectionMode(boolean selection);

	void setCode(String code);

	String getStockCode();

	String getStockName();

	void setCodeLabel(String label);

	void setNameLabel(String label);

	String getExchangeType();

	String getStockAccount();

	void setPendingAccount(String account);

	void hideAccountRow();

	String getEntrustProp();

	void setPriceLabel(String label);

	boolean isPriceShown();

	boolean isPriceEnabled();

	void setPrice(String price);

	/** Sets the price after the current UI work. */
	void postSetCode(String price);

	String getPrice();

	String getAmount();

	void setAmount(String amount);

	void setAmountLabel(String label);

	void setEnableAmount(String amount);

	void setEnableAmountText(String label);

	/** The lot: amounts are taken in multiples of it. */
	void setPercentSelection(int unit);

	boolean validateInput();

	String getSummary();

	void setProtocol(String protocol);

	void setProtocolLabel(String label);

	String getProtocol();

	void hideProtocolRow();

	void hideButtonRow();

	boolean validateProtocol();
}
