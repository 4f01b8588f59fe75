/*
 * Builds a fund in/out request under code 707 carrying money type, occurred balance, pay type,
 * serial number and stock account, and reads back entrust_no, serial_no and error_info. Setters
 * add their column, append the first row when the dataSet is empty, and write the value, so all
 * fields share one row. The byte[] constructor hands returned bytes to TradeMessage and sets the
 * return code to 707 again.
 */
package com.wellebex.trade.message;

/**
 * 资金进出
 *
 */
public final class FundFlowRequest extends TradeMessage {

	/**
	 * 资金进出
	 */
	public FundFlowRequest() {
		super(707);
	}

	/**
	 * 资金进出
	 * 
	 * @param returnMessage
	 */
	public FundFlowRequest(byte[] returnMessage) {
		super(returnMessage);
		setReturnCode(707);
	}

	/**
	 * 设置币种
	 *
	 * @param field
	 */
	public final void setMoneyType(String field) {
		if (dataSet != null) {
			dataSet.addColumn("money_type");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("money_type", field);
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
	 * 设置发生金额
	 *
	 * @param field
	 */
	public final void setOccurBalance(String field) {
		if (dataSet != null) {
			dataSet.addColumn("occur_balance");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			// The amount is passed as a string, so no numeric parsing or range check happens here.
			dataSet.putString("occur_balance", field);
		}
	}

	/**
	 * 设置结算方式
	 *
	 * @param field
	 */
	public final void setPayType(String field) {
		if (dataSet != null) {
			dataSet.addColumn("pay_type");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("pay_type", field);
		}
	}

	/**
	 * 设置流水编号
	 *
	 * @param field
	 */
	public final void setSerialNo(String field) {
		if (dataSet != null) {
			dataSet.addColumn("serial_no");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("serial_no", field);
		}
	}

	/**
	 * 返回字段：委托编号
	 *
	 * @return
	 */
	public final String getEntrustNo() {
		if (dataSet != null)
			return dataSet.getString("entrust_no");
		return "";
	}

	/**
	 * 返回字段：流水编号
	 *
	 * @return
	 */
	public final String getSerialNo() {
		// Reads the same serial_no column that setSerialNo writes.
		if (dataSet != null)
			return dataSet.getString("serial_no");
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
}
