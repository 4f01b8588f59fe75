/*
 * Builds the function 217 lookup from a long type and a string code, both stored in the inherited
 * dataSet. It reads exchange_type, stock_code, stock_name, stock_type and stock_account back. The
 * setters add a row only if none exists. The getters return "" or 0 when dataSet is null.
 */
package com.wellebex.fund;

public final class StockInfoRequest extends FundBase {
	public StockInfoRequest() {
		super(217);
	}

	public StockInfoRequest(byte[] bytes) {
		super(bytes);
		setFunctionId(217);
	}
	public final void setType(long type) {
		if (dataSet != null) {
			dataSet.addColumn("type");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putLong("type", type);
		}
	}
			public final void setCode(String code) {
		if (dataSet != null) {
			dataSet.addColumn("code");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("code", code);
		}
	}

	public final String getExchangeType() {
		if (dataSet != null) {
			return dataSet.getString("exchange_type");
		} else {
			return "";
		}
	} 	public final String getStockCode() {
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
	}

	public final String getStockAccount() {
		if (dataSet != null) {
			return dataSet.getString("stock_account");
		} else {
			return "";
		}
	}
}
