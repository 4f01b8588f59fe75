package com.wellebex.winner.application.hsactivity.trade.base.view;

import com.wellebex.winner.application.hsactivity.trade.items.BusinessEntrustViewListener;
import com.wellebex.winner.application.items.MySoftKeyBoard;

/**
 * The buy-and-sell entry form of EntrustBusinessActivity (the view with id
 * tradenormalentrustview): one code, a buy price and amount and a sell price and amount.
 */
public interface TradeEntrustView {

	void setCallback(BusinessEntrustViewListener callback);

	void bindKeyboard(MySoftKeyBoard keyboard);

	/** Clears the inputs; the code too when setFocus is true. */
	void reset(boolean setFocus);

	/** While on, the next code lookup fills this one product instead of a suggestion list. */
	void setSelectionMode(boolean selection);

	void setStockCode(String code);

	String getStockCode();

	String getName();

	void setCodeLabel(String label);

	void setNameLabel(String label);

	String getExchangeType();

	String getStockAccount();

	void setPendingAccount(String account);

	void hideAccountRow();

	String getEntrustProp();

	boolean isPriceVisible();

	boolean isPriceEnabled();

	void setPrice(String price);

	String getPrice();

	String getAmount();

	void setAmount(String amount);

	void disableAmount();

	void enableAmount();

	String getEnableAmount();

	void setEnableAmount(String amount);

	String getSellPrice();

	void setSellPrice(String price);

	String getSellAmount();

	String getSellEnableAmount();

	void setSellEnableAmount(String amount);

	boolean validateInput();

	String buildConfirmMessage();
}
