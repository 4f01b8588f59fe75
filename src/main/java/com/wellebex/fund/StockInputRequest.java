/*
 * Builds the function 218 message from an input code type, an input code and a request number, all
 * stored in the inherited dataSet. It reads stock_code, stock_name and stock_type back. Each
 * setter adds its column and appends a row only when the count is 0. The getters return "" or 0 if
 * dataSet is null.
 */
package com.wellebex.fund;

public final class StockInputRequest extends FundBase {
	public StockInputRequest() {
		super(218);
	}

	public StockInputRequest(byte[] bytes) {
		super(bytes);
		setFunctionId(218);
	}
	public final void setInputCodeType(long input_code_type) {
		if (dataSet != null) {
			dataSet.addColumn("input_code_type");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putLong("input_code_type", input_code_type);
		}
	}
			public final void setInputCode(String input_code) {
		if (dataSet != null) {
			dataSet.addColumn("input_code");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("input_code", input_code);
		}
	}
			/**
			 * request_num is stored as a string, whereas HistoryQueryRequest stores its
			 * l_request_num as a long.
			 */
			public final void setRequestNum(String request_num) {
		if (dataSet != null) {
			dataSet.addColumn("request_num");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("request_num", request_num);
		}
	}

	public final String getStockCode() {
		if (dataSet != null) {
			return dataSet.getString("stock_code");
		} else {
			return "";
		}
	} 	public final String getStockName() {
		if (dataSet != null) {
			return dataSet.getString("stock_name");
		} else {
			return "";
		}
	} 	public final long getStockType() {
		if (dataSet != null) {
			return dataSet.getLong("stock_type");
		} else {
			return 0;
		}
	} }
