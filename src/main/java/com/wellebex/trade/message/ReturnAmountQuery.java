/*
 * Message with return code 722 that sends exchange type, query type, stock account and stock code.
 * It reads payback_return_amount, transfer_return_amount, client_id, fund_account and error_info
 * back from the inherited dataSet. Setters add their column and append the first row only when the
 * dataset is empty. A null dataSet turns the setters into no-ops and makes the getters return an
 * empty string.
 */
package com.wellebex.trade.message;

public final class ReturnAmountQuery extends TradeMessage {
	public ReturnAmountQuery() {
		super(722);
	}

	public ReturnAmountQuery(byte[] bytes) {
		// Return code 722 is set after the superclass constructor takes the bytes, matching the
		// no-argument constructor.
		super(bytes);
		setReturnCode(722);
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
	
	public final void setQueryType(String query_type) {
		if (dataSet != null) {
			dataSet.addColumn("query_type");
			
			if (dataSet.getRowCount() == 0 )
				dataSet.appendRow();
			
			dataSet.putString("query_type", query_type);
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

	@Override
	public final String getClientId() {
		if (dataSet != null) {
			return dataSet.getString("client_id");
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

	/**
	 * Payback and transfer amounts come from separate columns, so both can be read from the same
	 * message, each as a string.
	 */
	public final String getPaybackReturnAmount() {
		if (dataSet != null) {
			return dataSet.getString("payback_return_amount");
		} else {
			return "";
		}
	}
	
	public final String getTransferReturnAmount() {
		if (dataSet != null) {
			return dataSet.getString("transfer_return_amount");
		} else {
			return "";
		}
	}
}
