/*
 * Message with return code 716 that writes exchange_type and stock_code into the inherited dataSet
 * and reads error_info back. With a null dataSet the setters do nothing and getErrorInfo returns
 * an empty string; there is no constructor taking bytes.
 */
package com.wellebex.trade.message;

public final class StockCodeQuery extends TradeMessage {
	public StockCodeQuery() {
		super(716);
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
}
