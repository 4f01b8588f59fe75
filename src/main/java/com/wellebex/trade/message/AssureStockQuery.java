/*
 * Message with return code 714 that sends an exchange type and a stock code. It reads back the
 * assure ratio and its standard value, the assure status, the stock name and error info from the
 * inherited dataSet. Setters add their column and create the first row when the dataset is empty.
 * With a null dataSet, setters do nothing and getters return an empty string.
 */
package com.wellebex.trade.message;

public final class AssureStockQuery extends TradeMessage {
	public AssureStockQuery() {
		super(714);
	}
	
	public AssureStockQuery(byte[] bytes) {
		// Function id 112 comes from TradeMessage; the return code is then set to 714 to match the
		// no-argument constructor.
		super(bytes);
		setReturnCode(714);
	}
	
	@Override
	public final void setExchangeType(String exchange_type) {
		if (dataSet != null) {
			dataSet.addColumn("exchange_type");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("exchange_type", exchange_type);
		}
	}
	
	public final void setStockCode(String stock_code) {
		if (dataSet != null) {
			dataSet.addColumn("stock_code");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("stock_code", stock_code);
		}
	}
	
	@Override
	public final String getErrorInfo() {
		if (dataSet != null) {
			return dataSet.getString("error_info");
		} else {
			return "";
		}
	}
	
	public final String getStockCode() {
		if (dataSet != null) {
			return dataSet.getString("stock_code");
		} else {
			return "";
		}
	}
	
	public final String getAssureRatio() {
		if (dataSet != null) {
			return dataSet.getString("assure_ratio");
		} else {
			return "";
		}
	}
	
	public final String getAssureRatioStd() {
		if (dataSet != null) {
			return dataSet.getString("assure_ratio_std");
		} else {
			return "";
		}
	}
	
	public final String getAssureStatus() {
		if (dataSet != null) {
			return dataSet.getString("assure_status");
		} else {
			return "";
		}
	}
	
	public final String getStockName() {
		if (dataSet != null) {
			return dataSet.getString("stock_name");
		} else {
			return "";
		}
	}
}
