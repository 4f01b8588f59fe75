/*
 * Reads string fields from the inherited dataSet of a message with code 7767. The empty
 * constructor passes 7767 to the base class, while the byte-array constructor lets the base class
 * parse the bytes and then sets the return code to 7767. Each getter returns an empty string
 * rather than null when dataSet is null.
 */
package com.wellebex.trade.request2;

import com.wellebex.trade.message2.TradeRequest;

public final class BalanceQueryReply extends TradeRequest {
	public BalanceQueryReply() {
		super(7767);
	}

	public BalanceQueryReply(byte[] data) {
		super(data);
		setReturnCode(7767);
	}

	public final String getAssetBalance() {
		// 资产
		if (dataSet != null) {
			return dataSet.getString("asset_balance");
		} else {
			return "";
		}
	}

	public final String getCurrentBalance() {
		// 当前余额
		if (dataSet != null) {
			return dataSet.getString("current_balance");
		} else {
			return "";
		}
	}

	public final String getEnableBalance() {
		// 可用资金
		if (dataSet != null) {
			return dataSet.getString("enable_balance");
		} else {
			return "";
		}
	}

	/**
	 * Reads the enable_balance_g column, with the same null guard as the other getters.
	 */
	public final String getEnableBalanceG() {
		if (dataSet != null) {
			return dataSet.getString("enable_balance_g");
		} else {
			return "";
		}
	}

	public final String getEntrustFrozenBalance() {
		// 委托冻结
		if (dataSet != null) {
			return dataSet.getString("entrust_frozen_balance");
		} else {
			return "";
		}
	}

	public final String getFetchBalance() {
		// 可取金额
		if (dataSet != null) {
			return dataSet.getString("fetch_balance");
		} else {
			return "";
		}
	}

	public final String getMoneyType() {
		// 币种
		if (dataSet != null) {
			return dataSet.getString("money_type");
		} else {
			return "";
		}
	}

}
