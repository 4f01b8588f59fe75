/*
 * Builds a function-id 304 message. Setters write entrust_no, exchange_type and stock_account into
 * the dataSet, creating a row on first use, and getters read entrust_no and error_info back,
 * giving "" when there is no dataSet. The byte[] constructor hands raw data to TradeMessage and
 * then sets the id to 304.
 */
package com.wellebex.trade.message;

public final class EntrustCancelRequest extends TradeMessage
{

	public EntrustCancelRequest()
	{
		super(304);
	}

	/**
	 * 构造方法
	 * 
	 * @param data
	 *            二进制传入值
	 */
	public EntrustCancelRequest(byte[] data)
	{
		super(data);
		this.setFunctionId(304);
	}

	/**
	 * 设置
	 * 
	 * @param entrustNo
	 */
	public final void setEntrustNo(String entrustNo) {
		if (dataSet != null) {
            dataSet.addColumn("entrust_no");
			if(dataSet.getRowCount()==0)
			{
				dataSet.appendRow();
			}
			dataSet.putString("entrust_no",entrustNo);
		}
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
	 * Reads the same entrust_no column that setEntrustNo writes, so unless something else changes
	 * the dataSet it returns the caller's own value.
	 */
	public final String getEntrustNo() {
		if (dataSet != null) {
			return dataSet.getString("entrust_no");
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

}
