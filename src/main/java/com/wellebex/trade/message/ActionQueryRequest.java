/*
 * Builds a request that carries exchange type, action type and a begin/end date range, created
 * with the code 713 passed to TradeMessage. Each setter adds its column to the inherited dataSet
 * and creates the first row if none exists, so all fields land in one row whatever order the
 * setters are called in. The two getters read fund_account and client_id back from the same
 * dataSet.
 */
package com.wellebex.trade.message;

/**
 * 按起止日期查询操作指令
 *
 */
public final class ActionQueryRequest extends TradeMessage {

	/**
	 * 按起止日期查询操作指令
	 */
	public ActionQueryRequest() {
		super(713);
	}

	/**
	 * 设置交易所代码
	 *
	 * @param field
	 */
	@Override
	public final void setExchangeType(String field) {
		// Does nothing when dataSet is null, so the value is silently dropped rather than failing.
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
	 * 设置操作类型
	 *
	 * @param field
	 */
	public final void setActionIn(String field) {
		if (dataSet != null) {
			dataSet.addColumn("action_in");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("action_in", field);
		}
	}

	/**
	 * 设置起始日期
	 *
	 * @param field
	 */
	public final void setBeginDate(String field) {
		if (dataSet != null) {
			dataSet.addColumn("begin_date");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("begin_date", field);
		}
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
