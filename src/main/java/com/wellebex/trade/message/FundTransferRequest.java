/*
 * Builds a function-id 500 transfer message whose setters write account, bank, money type, amount,
 * direction and several password fields into one dataSet row; the first setter called creates that
 * row. getErrorNo and getErrorInfo read error_no and error_info back and return "" when there is
 * no dataSet. The byte[] constructor gives raw data to TradeMessage first and then sets the id to
 * 500. The setters may run in any order, and each does nothing when the dataSet is missing.
 */
package com.wellebex.trade.message;

public final class FundTransferRequest extends TradeMessage
{

	public FundTransferRequest()
	{
		super(500);
	}

	/**
	 * 构造方法
	 * 
	 * @param data
	 *            二进制传入值
	 */
	public FundTransferRequest(byte[] data)
	{
		super(data);
		this.setFunctionId(500);
	}

	@Override
	public final void setOpEntrustWay(String opEntrustWay) {
		if (dataSet != null) {
            dataSet.addColumn("op_entrust_way");
			// Only the first setter that finds zero rows appends one, so calling the setters in a
			// different order still adds just one row.
			if(dataSet.getRowCount()==0)
			{
				dataSet.appendRow();
			}
			dataSet.putString("op_entrust_way",opEntrustWay);
		}
	}



	@Override
	public final void setFundAccount(String fundAccount) {
		if (dataSet != null) {
            dataSet.addColumn("fund_account");
			if(dataSet.getRowCount()==0)
			{
				dataSet.appendRow();
			}
			dataSet.putString("fund_account",fundAccount);
		}
	}

	/**
	 * transfer_direction is stored as given; the class does not limit it to particular values, so
	 * the caller must pass one the receiving side accepts.
	 */
	public final void setTransferDirection(String transferDirection) {
		if (dataSet != null) {
            dataSet.addColumn("transfer_direction");
			if(dataSet.getRowCount()==0)
			{
				dataSet.appendRow();
			}
			dataSet.putString("transfer_direction",transferDirection);
		}
	}

	/**
	 * 设置
	 * 
	 * @param branchNo
	 */
	@Override
	public final void setBranchNo(String branchNo) {
		if (dataSet != null) {
            dataSet.addColumn("branch_no");
			if(dataSet.getRowCount()==0)
			{
				dataSet.appendRow();
			}
			dataSet.putString("branch_no",branchNo);
		}
	}

	/**
	 * 设置
	 * 
	 * @param opStation
	 */
	@Override
	public final void setOpStation(String opStation) {
		if (dataSet != null) {
            dataSet.addColumn("op_station");
			if(dataSet.getRowCount()==0)
			{
				dataSet.appendRow();
			}
			dataSet.putString("op_station",opStation);
		}
	}

	/**
	 * 设置
	 * 
	 * @param clientId
	 */
	@Override
	public final void setClientId(String clientId) {
		if (dataSet != null) {
            dataSet.addColumn("client_id");
			if(dataSet.getRowCount()==0)
			{
				dataSet.appendRow();
			}
			dataSet.putString("client_id",clientId);
		}
	}

	/**
	 * 设置
	 * 
	 * @param password
	 */
	@Override
	public final void setPassword(String password) {
		if (dataSet != null) {
            dataSet.addColumn("password");
			if(dataSet.getRowCount()==0)
			{
				dataSet.appendRow();
			}
			dataSet.putString("password",password);
		}
	}

	/**
	 * 设置
	 *
	 * @param bankNo
	 */
	public final void setBankNo(String bankNo) {
		if (dataSet != null) {
            dataSet.addColumn("bank_no");
			if(dataSet.getRowCount()==0)
			{
				dataSet.appendRow();
			}
			dataSet.putString("bank_no",bankNo);
		}
	}

	/**
	 * 设置
	 *
	 * @param moneyType
	 */
	public final void setMoneyType(String moneyType) {
		if (dataSet != null) {
            dataSet.addColumn("money_type");
			if(dataSet.getRowCount()==0)
			{
				dataSet.appendRow();
			}
			dataSet.putString("money_type",moneyType);
		}
	}

	/**
	 * 设置
	 *
	 * @param occurBalance
	 */
	public final void setOccurBalance(String occurBalance) {
		// occur_balance is the amount as a String, written without parsing or range checks, so
		// negative, empty or non-numeric text is not rejected here.
		if (dataSet != null) {
            dataSet.addColumn("occur_balance");
			if(dataSet.getRowCount()==0)
			{
				dataSet.appendRow();
			}
			dataSet.putString("occur_balance",occurBalance);
		}
	}

	/**
	 * 设置
	 *
	 * @param bankPassword
	 */
	public final void setBankPassword(String bankPassword) {
		// Three passwords can be set here — password, bank_password and fund_password — each in
		// its own column, and this class never copies one into another.
		if (dataSet != null) {
            dataSet.addColumn("bank_password");
			if(dataSet.getRowCount()==0)
			{
				dataSet.appendRow();
			}
			dataSet.putString("bank_password",bankPassword);
		}
	}

	/**
	 * 设置
	 *
	 * @param sessionNo
	 */
	@Override
	public final void setSessionNo(String sessionNo) {
		if (dataSet != null) {
            // The column key "SessionNo" breaks the snake_case pattern of the other keys and must
            // match exactly.
            dataSet.addColumn("SessionNo");
			if(dataSet.getRowCount()==0)
			{
				dataSet.appendRow();
			}
			dataSet.putString("SessionNo",sessionNo);
		}
	}

	@Override
	public final void setEntrustSafety(String entrustSafety) {
		if (dataSet != null) {
            dataSet.addColumn("entrust_safety");
			if(dataSet.getRowCount()==0)
			{
				dataSet.appendRow();
			}
			dataSet.putString("entrust_safety",entrustSafety);
		}
	}

	public final void setFundPassword(String fundPassword) {
		if (dataSet != null) {
            dataSet.addColumn("fund_password");
			if(dataSet.getRowCount()==0)
			{
				dataSet.appendRow();
			}
			dataSet.putString("fund_password",fundPassword);
		}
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

}
