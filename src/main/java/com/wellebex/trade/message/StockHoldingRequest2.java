/*
 * Builds a single-stock holding query under code 700, setting exchange type, entrust property,
 * stock account and stock code, and reads back fund_account, enable_amount and error_info. Setters
 * add their column and create the first row when the dataSet is empty, so the fields share one
 * row. The byte[] constructor hands returned bytes to TradeMessage and sets the return code to 700
 * again.
 */
package com.wellebex.trade.message;

/**
 * 查询单品种股份
 *
 */
public final class StockHoldingRequest2 extends TradeMessage {

	/**
	 * 查询单品种股份
	 */
	public StockHoldingRequest2() {
		super(700);
	}

	/**
	 * 查询单品种股份
	 * 
	 * @param returnMessage
	 */
	public StockHoldingRequest2(byte[] returnMessage) {
		super(returnMessage);
		setReturnCode(700);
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
	 * 返回字段：资金账号(交易账户)
	 *
	 * @return
	 */
	@Override
	public final String getFundAccount() {
		if (dataSet != null)
			return dataSet.getString("fund_account");
		return "";
	}

	/**
	 * 设置委托属性
	 *
	 * @param field
	 */
	public final void setEntrustProp(String field) {
		if (dataSet != null) {
			dataSet.addColumn("entrust_prop");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("entrust_prop", field);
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

	/**
	 * 设置证券账号
	 *
	 * @param field
	 */
	public final void setStockAccount(String field) {
		if (dataSet != null) {
			dataSet.addColumn("stock_account");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("stock_account", field);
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
	 * 返回字段：可用数量
	 *
	 * @return
	 */
	public final String getEnableAmount() {
		// enable_amount comes back as a string, empty when dataSet is null; callers convert it
		// themselves.
		if (dataSet != null)
			return dataSet.getString("enable_amount");
		return "";
	}
}
