/*
 * Builds a message with code 7766 whose exchange type and stock account setters write into the
 * inherited dataSet, appending a row only when it has none. getFundAccount reads fund_account from
 * the same data set and returns an empty string when dataSet is null.
 */
package com.wellebex.trade.request2;

import com.wellebex.trade.message2.TradeRequest;

public final class ShareholderQueryRequest extends TradeRequest {
	public ShareholderQueryRequest() {
		super(7766);
	}

	@Override
	public final void setExchangeType(String value)	{
		// 交易市场
		if (dataSet != null) {
			dataSet.addColumn("exchange_type");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("exchange_type", value);
		}
	}

	@Override
	public final String getFundAccount() {
		// 资金账号
		if (dataSet != null) {
			return dataSet.getString("fund_account");
		} else {
			return "";
		}
	}

	public final void setStockAccount(String value) {
		// 股东代码
		if (dataSet != null) {
			dataSet.addColumn("stock_account");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("stock_account", value);
		}
	}

}
