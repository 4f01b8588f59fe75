/*
 * Message with return code 701 that sends exchange type, entrust property, stock account and stock
 * code. It reads enable_return_amount, fund_account and error_info back from the inherited
 * dataSet. Setters add their column and append the first row only when the dataset is empty. With
 * a null dataSet, setters do nothing and getters return an empty string.
 */
package com.wellebex.trade.message;

public final class EnableReturnQuery extends TradeMessage {
	public EnableReturnQuery() {
		super(701);
	}
	
	public EnableReturnQuery(byte[] bytes) {
		// Return code 701 is set after the superclass has taken the bytes, matching the
		// no-argument constructor.
		super(bytes);
		setReturnCode(701);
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
	
	public final void setEntrustProp(String entrust_prop) {
		if (dataSet != null) {
			dataSet.addColumn("entrust_prop");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("entrust_prop", entrust_prop);
		}
	}
	
	public final void setStockAccount(String stock_account) {
		if (dataSet != null) {
			dataSet.addColumn("stock_account");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("stock_account", stock_account);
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
	
	/**
	 * The amount comes back as a string; turning it into a number is left to the caller.
	 */
	public final String getEnableReturnAmount() {
		if (dataSet != null) {
			return dataSet.getString("enable_return_amount");
		} else {
			return "";
		}
	}
	
	@Override
	public final String getFundAccount() {
		if (dataSet != null) {
			return dataSet.getString("fund_account");
		} else {
			return "";
		}
	}
}
