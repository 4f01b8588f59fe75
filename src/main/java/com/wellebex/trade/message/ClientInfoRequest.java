/*
 * Builds a function-id 728 message that takes an exchange type as input and reads fund_account,
 * client_id and error_info back from the dataSet; each getter returns "" when no dataSet is
 * attached.
 */
package com.wellebex.trade.message;

public final class ClientInfoRequest extends TradeMessage{

	public ClientInfoRequest(){
		super(728);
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
	 * 设置
	 *
	 * @param exchangeType
	 */
	@Override
	public final void setExchangeType(String exchangeType) {
		if (dataSet != null) {
            dataSet.addColumn("exchange_type");
			// A row is appended only when the dataSet has none, so exchange_type is written into a
			// row that exists.
			if(dataSet.getRowCount()==0)
			{
				dataSet.appendRow();
			}
			dataSet.putString("exchange_type",exchangeType);
		}
	}

	@Override
	public final String getFundAccount()
	{
		if (dataSet != null)
		{
			return dataSet.getString("fund_account");
		}
		return "";
	}

	@Override
	public final String getClientId()
	{
		if (dataSet != null)
		{
			return dataSet.getString("client_id");
		}
		return "";
	}
}
