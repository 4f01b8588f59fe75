/*
 * Under function id 231, writes vc_codes into the inherited dataSet and reads error_info,
 * stock_code and stock_type back as strings. Each getter returns "" when dataSet is null.
 */
package com.wellebex.fund;

public final class StockTypeResponse extends FundBase {
	public StockTypeResponse() {
		super(231);
	}

	public StockTypeResponse(byte[] bytes) {
		super(bytes);
		setFunctionId(231);
	}
	public final void setVcCodes(String vc_codes) {
		if (dataSet != null) {
			dataSet.addColumn("vc_codes");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("vc_codes", vc_codes);
		}
	}

	/**
	 * Overrides the FundBase getter and reads the error_info column directly.
	 */
	@Override
	public final String getErrorInfo() {
		if (dataSet != null) {
			return dataSet.getString("error_info");
		} else {
			return "";
		}
	} 	public final String getStockCode() {
		if (dataSet != null) {
			return dataSet.getString("stock_code");
		} else {
			return "";
		}
	} 	public final String getStockType() {
		if (dataSet != null) {
			return dataSet.getString("stock_type");
		} else {
			return "";
		}
	} }
