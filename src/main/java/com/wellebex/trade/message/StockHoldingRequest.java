/*
 * Builds a function-id 28036 holdings message with one input, exchange_type, and getters for stock
 * account, code, name and enable amount; each getter reads from the dataSet or returns "" when
 * there is none. The byte[] constructor lets TradeMessage take raw data and then sets the id to
 * 28036.
 */
package com.wellebex.trade.message;

public final class StockHoldingRequest extends TradeMessage
{

	public StockHoldingRequest()
	{
		super(28036);
	}

	/**
	 * 构造方法
	 * 
	 * @param data
	 *            二进制传入值
	 */
	public StockHoldingRequest(byte[] data)
	{
		super(data);
		this.setFunctionId(28036);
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

	public final String getStockAccount()
	{
		if (dataSet != null)
		{
			return dataSet.getString("stock_account");
		}
		return "";
	}

	public final String getStockCode()
	{
		if (dataSet != null)
		{
			return dataSet.getString("stock_code");
		}
		return "";
	}
	public final String getStockName()
	{
		if (dataSet != null)
		{
			return dataSet.getString("stock_name");
		}
		return "";
	}

	/**
	 * Returns enable_amount as text, without parsing it.
	 */
	public final String getEnableAmount()
	{
		if (dataSet != null)
		{
			return dataSet.getString("enable_amount");
		}
		return "";
	}

}
