/*
 * Marked deprecated; it is built with the two codes 103 and 300, or from a byte buffer with return
 * code 300. Unlike most sibling requests, its setters write straight into dataSet without
 * declaring a column or appending a row, and they skip the write when dataSet is null.
 * getEnableAmount returns null, not an empty string, when there is no data set.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

@Deprecated
public final class EntrustQueryResult extends TradeRequest {
	public EntrustQueryResult() {
		super(103, 300);
	}

	public EntrustQueryResult(byte[] buf) {
		super(buf);
		// 300 matches the second code given to the no-argument constructor.
		setReturnCode(300);
	}

	/**
	 * 证券代码
	 */
	public final void setStockCode(String stockCode) {
		if (dataSet != null) {
			// No addColumn or appendRow call precedes this write, so it relies on the data set
			// already having a row and this column.
			dataSet.putString("stock_code", stockCode);
		}
	}

	/**
	 * 股东账号
	 */
	public final void setStockAccount(String stockAccount) {
		if (dataSet != null) {
			dataSet.putString("stock_account", stockAccount);
		}
	}

	/**
	 * 资金账号
	 */
	@Override
	public final void setFundAccount(String fundAccount) {
		if (dataSet != null) {
			dataSet.putString("fund_account", fundAccount);
		}
	}

	/**
	 * 交易市场类别
	 */
	public final void putExchangeType(String exchangeType) {
		// Named put rather than set, and it writes exchange_type directly, with no column or row
		// setup.
		if (dataSet != null) {
			dataSet.putString("exchange_type", exchangeType);
		}
	}

	/**
	 * 委托属性
	 */
	public final void setEntrustProp(String entrustProp) {
		if (dataSet != null) {
			dataSet.putString("entrust_prop", entrustProp);
		}
	}

	/**
	 * 可用数量
	 */
	public final String getEnableAmount() {
		if (dataSet != null) {
			return dataSet.getString("enable_amount");
		}
		// Returns null here, so callers must check for null rather than for an empty string.
		return null;
	}

	/**
	 * 委托方向
	 */
	public final void setEntrustBs(String entrustBs) {
		if (dataSet != null) {
			dataSet.putString("entrust_bs", entrustBs);
		}
	}
}
