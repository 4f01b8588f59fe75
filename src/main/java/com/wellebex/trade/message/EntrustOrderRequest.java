/*
 * Builds a function-id 702 order message. Callers set exchange type, price, stock account, entrust
 * property, debit source, entrust type, stock code and credit type, all as strings, and the first
 * setter called creates the row. getEnableAmount, getErrorNo and getErrorInfo read columns back
 * from that dataSet and return "" when none is attached. The byte[] constructor lets TradeMessage
 * take raw data and then sets the id to 702.
 */
package com.wellebex.trade.message;

public final class EntrustOrderRequest extends TradeMessage
{

	public EntrustOrderRequest()
	{
		super(702);
	}

	/**
	 * 构造方法
	 * 
	 * @param data
	 *            二进制传入值
	 */
	public EntrustOrderRequest(byte[] data)
	{
		super(data);
		this.setFunctionId(702);
	}




	/**
	 * 设置
	 * 
	 * @param exchangeType
	 */
	@Override
	public final void setExchangeType(String exchangeType) {
		if (dataSet != null) {
            dataSet.addColumn("exchange_type");
			if(dataSet.getRowCount()==0)
			{
				dataSet.appendRow();
			}
			dataSet.putString("exchange_type",exchangeType);
		}
	}

	/**
	 * 设置
	 *
	 * @param entrustPrice
	 */
	public final void setEntrustPrice(String entrustPrice) {
		// The price is kept as a String and written without parsing, so its format is whatever the
		// caller passes; nothing here checks that it is numeric.
		if (dataSet != null) {
            dataSet.addColumn("entrust_price");
			if(dataSet.getRowCount()==0)
			{
				dataSet.appendRow();
			}
			dataSet.putString("entrust_price",entrustPrice);
		}
	}

	/**
	 * 设置
	 *
	 * @param stockAccount
	 */
	public final void setStockAccount(String stockAccount) {
		if (dataSet != null) {
            dataSet.addColumn("stock_account");
			if(dataSet.getRowCount()==0)
			{
				dataSet.appendRow();
			}
			dataSet.putString("stock_account",stockAccount);
		}
	}

	/**
	 * 设置
	 *
	 * @param entrustProp
	 */
	public final void setEntrustProp(String entrustProp) {
		if (dataSet != null) {
            dataSet.addColumn("entrust_prop");
			if(dataSet.getRowCount()==0)
			{
				dataSet.appendRow();
			}
			dataSet.putString("entrust_prop",entrustProp);
		}
	}

	/**
	 * 设置
	 *
	 * @param debitSource
	 */
	public final void setDebitSource(String debitSource) {
		if (dataSet != null) {
            dataSet.addColumn("debit_source");
			if(dataSet.getRowCount()==0)
			{
				dataSet.appendRow();
			}
			dataSet.putString("debit_source",debitSource);
		}
	}

	/**
	 * 设置
	 *
	 * @param entrustType
	 */
	public final void setEntrustType(String entrustType) {
		if (dataSet != null) {
            dataSet.addColumn("entrust_type");
			if(dataSet.getRowCount()==0)
			{
				dataSet.appendRow();
			}
			dataSet.putString("entrust_type",entrustType);
		}
	}

	/**
	 * 设置
	 *
	 * @param stockCode
	 */
	public final void setStockCode(String stockCode) {
		if (dataSet != null) {
            dataSet.addColumn("stock_code");
			if(dataSet.getRowCount()==0)
			{
				dataSet.appendRow();
			}
			dataSet.putString("stock_code",stockCode);
		}
	}

	/**
	 * No setter in this class writes enable_amount, so it has a value only if something other than
	 * these setters filled the dataSet.
	 */
	public final String getEnableAmount() {
		if (dataSet != null) {
			return dataSet.getString("enable_amount");
		}
		return "";
	}

	public final String getErrorNo() {
		if (dataSet != null) {
			return dataSet.getString("error_no");
		}
		return "";
	}

	@Override
	public final String getErrorInfo()
	{
		if (dataSet != null)
		{
			return dataSet.getString("error_info");
		}
		return "";
	}

	/**
	 * Follows the same column, row, value order as the other setters, only without braces around
	 * appendRow.
	 */
	public final void setCreditType(String creditType) {
		if (dataSet != null) {
			dataSet.addColumn("credit_type");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("credit_type", creditType);
		}
	}
}
