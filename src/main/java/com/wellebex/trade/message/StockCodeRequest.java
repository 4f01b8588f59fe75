/*
 * Builds a lookup by stock code under code 715: the exchange type and stock code setters each add
 * their column, append a first row if the dataSet is empty and write the value, and getErrorInfo
 * reads error_info or returns an empty string.
 */
package com.wellebex.trade.message;

/**
 * 按股票代码查询
 *
 */
public final class StockCodeRequest extends TradeMessage {

	/**
	 * 按股票代码查询
	 */
	public StockCodeRequest() {
		super(715);
	}

	/**
	 * 设置交易所代码
	 *
	 * @param field
	 */
	@Override
	public final void setExchangeType(String field) {
		if (dataSet != null) {
			dataSet.addColumn("exchange_type");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("exchange_type", field);
		}
	}

	/**
	 * 设置股票代码
	 *
	 * @param field
	 */
	public final void setStockCode(String field) {
		if (dataSet != null) {
			dataSet.addColumn("stock_code");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("stock_code", field);
		}
	}

	/**
	 * 返回字段：失败信息
	 *
	 * @return
	 */
	@Override
	public final String getErrorInfo() {
		if (dataSet != null)
			return dataSet.getString("error_info");
		return "";
	}
}
