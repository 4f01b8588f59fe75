/*
 * Builds a request for statement details over a date range under code 721, setting exchange type,
 * start date and end date in one row of the inherited dataSet. Setters add their column and append
 * the first row if the dataSet has none; getters read fund_account, client_id and error_info, or
 * return an empty string without a dataSet.
 */
package com.wellebex.trade.message;

/**
 * 按起止日期查询对账单明细
 *
 */
public final class StatementDetailQueryRequest extends TradeMessage {

	/**
	 * 按起止日期查询对账单明细
	 */
	public StatementDetailQueryRequest() {
		super(721);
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
	 * 设置结束日期
	 *
	 * @param field
	 */
	public final void setEndDate(String field) {
		if (dataSet != null) {
			dataSet.addColumn("end_date");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("end_date", field);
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
	 * 设置开始日期
	 *
	 * @param field
	 */
	public final void setStartDate(String field) {
		// Uses the key start_date, whereas ActionQueryRequest names its range start begin_date.
		if (dataSet != null) {
			dataSet.addColumn("start_date");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("start_date", field);
		}
	}

	/**
	 * 返回字段：客户号
	 *
	 * @return
	 */
	@Override
	public final String getClientId() {
		if (dataSet != null)
			return dataSet.getString("client_id");
		return "";
	}
}
