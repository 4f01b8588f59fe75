/*
 * Both writes to and reads from the inherited dataSet for a message with code 7762. The setters
 * for exchange type, property, account and code add their column and make sure one row exists
 * before storing the value. The overridden getFundAccount and getErrorInfo read columns back from
 * the same data set. Every method skips dataSet when it is null, and the getters then return an
 * empty string.
 */
package com.wellebex.trade.request2;

import com.wellebex.trade.message2.TradeRequest;

public final class EntrustQueryRequest extends TradeRequest {
	public EntrustQueryRequest() {
		super(7762);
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

	public final void setEntrustProp(String value) {
		// 委托属性
		if (dataSet != null) {
			dataSet.addColumn("entrust_prop");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("entrust_prop", value);
		}
	}

	/**
	 * Overrides the inherited accessor so that it reads error_info straight from dataSet.
	 */
	@Override
	public final String getErrorInfo() {
		// 错误信息
		if (dataSet != null) {
			return dataSet.getString("error_info");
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

	public final void setStockCode(String value) {
		// 证券代码
		if (dataSet != null) {
			dataSet.addColumn("stock_code");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("stock_code", value);
		}
	}

}
