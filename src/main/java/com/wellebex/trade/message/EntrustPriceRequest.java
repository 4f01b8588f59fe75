/*
 * Message with return code 703 that sends exchange type, debit source, entrust price, entrust
 * property, stock account and stock code. It then reads enable_amount and error_info from the
 * inherited dataSet. Each setter adds its column and appends a row only on an empty dataset, so
 * together the setters add at most one row. A null dataSet makes every setter do nothing and every
 * getter return an empty string.
 */
package com.wellebex.trade.message;

public final class EntrustPriceRequest extends TradeMessage {
	public EntrustPriceRequest() {
		super(703);
	}
	
	public EntrustPriceRequest(byte[] bytes) {
		// After the superclass takes the bytes, the return code is set to 703, the same value the
		// no-argument constructor passes.
		super(bytes);
		setReturnCode(703);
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
	
	public final void setDebitSource(String debit_source) {
		if (dataSet != null) {
			dataSet.addColumn("debit_source");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("debit_source", debit_source);
		}
	}
	
	/**
	 * The price is stored exactly as the given string, with no parsing or rounding in this class.
	 */
	public final void setEntrustPrice(String entrust_price) {
		if (dataSet != null) {
			dataSet.addColumn("entrust_price");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("entrust_price", entrust_price);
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
	
	public final String getEnableAmount() {
		if (dataSet != null) {
			return dataSet.getString("enable_amount");
		} else {
			return "";
		}
	}
}
