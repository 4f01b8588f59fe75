/*
 * Builds a message with code 7768. setExchangeType and setQueryKind write their columns into the
 * inherited dataSet, creating its single row on first use, and getFundAccount reads fund_account
 * back from it, returning an empty string when dataSet is null.
 */
package com.wellebex.trade.request2;

import com.wellebex.trade.message2.TradeRequest;

public final class FundQueryRequest extends TradeRequest {
	public FundQueryRequest() {
		super(7768);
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

	public final void setQueryKind(String value) {
		// 查询类型
		if (dataSet != null) {
			dataSet.addColumn("query_kind");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("query_kind", value);
		}
	}

}
