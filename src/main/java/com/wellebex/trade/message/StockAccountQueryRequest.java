/*
 * Builds a function-id 28035 query message: stock_account and exchange_type can be set as inputs,
 * and getters read fund account, exchange type, stock account, branch, seat, holder name and
 * account type from the dataSet, each returning "" when there is none. The byte[] constructor
 * hands raw data to TradeMessage before setting the id to 28035.
 */
package com.wellebex.trade.message;

public final class StockAccountQueryRequest extends TradeMessage {

	public StockAccountQueryRequest()
    {
        super(28035);
    }

    /**
     * 构造方法
     * 
     * @param data
     *            二进制传入值
     */
    public StockAccountQueryRequest(byte[] data)
    {
        super(data);
        this.setFunctionId(28035);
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

	@Override
	public final String getFundAccount()
	{
		if (dataSet != null)
		{
			return dataSet.getString("fund_account");
		}
		return "";
	}

	/**
	 * exchange_type and stock_account are set and read through the same columns, so these getters
	 * return the caller's inputs unless the dataSet's contents change.
	 */
	public final String getExchangeType()
	{
		if (dataSet != null)
		{
			return dataSet.getString("exchange_type");
		}
		return "";
	}

	public final String getStockAccount()
	{
		if (dataSet != null)
		{
			return dataSet.getString("stock_account");
		}
		return "";
	}

	public final String getBranchNo()
	{
		if (dataSet != null)
		{
			return dataSet.getString("branch_no");
		}
		return "";
	}

	public final String getSeatNo()
	{
		if (dataSet != null)
		{
			return dataSet.getString("seat_no");
		}
		return "";
	}

	/**
	 * 股东姓名; "" without a dataset.
	 */
	public final String getHolderName() {
		if (dataSet != null) {
			return dataSet.getString("holder_name");
		}
		return "";
	}

	/**
	 * Returns account_type as raw text; no mapping of its values is done here.
	 */
	public final String getAccountType() {
		if (dataSet != null) {
			return dataSet.getString("account_type");
		}
		return "";
	}
}
