/*
 * Builds message 409 from exchange type, stock account and stock code, then reads bond_fin_amount
 * back from the same dataSet table. Each setter adds its column and appends a row only when the
 * table is empty. The getter returns "" when dataSet is null.
 */
package com.wellebex.trade.request4;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 交易类请求消息（BondFinAmount 409 提取债券融资余额信息）<br>
 * 
 */
public final class BondFinAmountRequest extends TradeRequest {

	public BondFinAmountRequest() {
		super(409);
	}

	public BondFinAmountRequest(byte[] sBuffer) {
		super(sBuffer);
		// 设置通信消息类型
		setReturnCode(409);
	}

	// exchange_type
	@Override
	public final void setExchangeType(String value) {
		if (dataSet != null) {
			dataSet.addColumn("exchange_type");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				// A row is appended only when the count is 0, so calling the three setters in any
				// order leaves exactly one row.
				dataSet.appendRow();
			}

			dataSet.putString("exchange_type", value);
		}

	}

	// stock_account
	public final void setStockAccount(String value) {
		if (dataSet != null) {
			dataSet.addColumn("stock_account");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("stock_account", value);
		}

	}

	// stock_code
	public final void setStockCode(String value) {
		if (dataSet != null) {
			dataSet.addColumn("stock_code");
			// 如果结果集中没有数据
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}

			dataSet.putString("stock_code", value);
		}

	}

	// bond_fin_amount
	public final String getBondFinAmount() {
		// Defaults to "" so a null dataSet never produces a null result here.
		String temp = "";
		if (dataSet != null) {
			temp = dataSet.getString("bond_fin_amount");
		}

		return temp;
	}

}
