/*
 * Message with return code 708 that sends exchange type, occur amount, seat number, serial number,
 * stock account and stock code. It reads entrust_no and error_info back from the inherited
 * dataSet. Setters add their column and append the first row only when the dataset has none. With
 * a null dataSet, setters do nothing and getters return an empty string.
 */
package com.wellebex.trade.message;

public final class SerialTransactionQuery extends TradeMessage{
	public SerialTransactionQuery() {
		super(708);
	}
	
	public SerialTransactionQuery(byte[] bytes) {
		// The return code 708 is set after the superclass takes the bytes, the same code the
		// no-argument constructor passes.
		super(bytes);
		setReturnCode(708);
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
	
	public final void setOccurAmount(String occur_amount) {
		if (dataSet != null) {
			dataSet.addColumn("occur_amount");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("occur_amount", occur_amount);
		}
	}
	
	public final void setSeatNo(String seat_no) {
		if (dataSet != null) {
			dataSet.addColumn("seat_no");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("seat_no", seat_no);
		}
	}
	
	/**
	 * Here serial_no is written by the caller; this class has no getter that reads it back.
	 */
	public final void setSerialNo(String serial_no) {
		if (dataSet != null) {
			dataSet.addColumn("serial_no");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("serial_no", serial_no);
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
	
	public final String getEntrustNo() {
		if (dataSet != null) {
			return dataSet.getString("entrust_no");
		} else {
			return "";
		}
	}
}
