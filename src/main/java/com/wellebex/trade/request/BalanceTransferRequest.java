/*
 * Builds the input for a balance transfer as a single dataset row. Each setter adds its column,
 * creates the first row only when the dataset is empty, and stores the string there, so any number
 * of setters fill the same row. The getters read error fields back, returning an empty string
 * rather than null when no dataset exists. Both constructors leave the packet with return code
 * 1011.
 */
package com.wellebex.trade.request;

/**
 * 转账输入包
 */
public final class BalanceTransferRequest extends TradeRequest {

	/**
	 * 获取错误信息
	 */
	@Override
	public final String getErrorInfo() {
		if(dataSet != null){
			return dataSet.getString("error_info");
		}
		return "";
	} 
	/**
	 * 获取错误号
	 */
	public final String getTransferErrorNo() {
		if(dataSet != null){
			return dataSet.getString("error_no");
		}
		return "";
	} 

	/**
	 * @param bankNo 设置银行代码
	 */
	public final void setBankNo(String bankNo) {
		if(dataSet != null){
			dataSet.addColumn("bank_no");
			// The row is appended only while none exists, so setters called in any order, or
			// twice, still write into one row.
			if(dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.putString("bank_no",bankNo);
		}
	}

	/**
	 * @param bankPassword 设置银行密码
	 */
	public final void setBankPassword(String bankPassword) {
		if(dataSet != null){
			dataSet.addColumn("bank_password");
			if(dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.putString("bank_password",bankPassword);
		}
	}

	/**
	 * @param fundAccount 设置资金账号
	 */
	public final void setFundAccount(String fundAccount) {
		if(dataSet != null){
			dataSet.addColumn("fund_account");
			if(dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.putString("fund_account",fundAccount);
		}
	}

	/**
	 * @param fundPassword 设置资金密码
	 */
	public final void setFundPassword(String fundPassword) {
		if(dataSet != null){
			dataSet.addColumn("fund_password");
			if(dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.putString("fund_password",fundPassword);
		}
	}

	/**
	 * @param moneyType 设置币种
	 */
	public final void setMoneyType(String moneyType) {
		if(dataSet != null){
			dataSet.addColumn("money_type");
			if(dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.putString("money_type",moneyType);
		}
	}

	/**
	 * @param occurBalance 设置转账金额
	 */
	public final void setOccurBalance(String occurBalance) {
		if(dataSet != null){
			dataSet.addColumn("occur_balance");
			if(dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.putString("occur_balance",occurBalance);
		}
	}

	/**
	 * @param transferDirection 设置转账方向
	 */
	public final void setTransferDirection(String transferDirection) {
		if(dataSet != null){
			dataSet.addColumn("transfer_direction");
			if(dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.putString("transfer_direction",transferDirection);
		}
	}
	

	public BalanceTransferRequest(){
		super(1011);
	}	
	public BalanceTransferRequest(byte[] buffer) {
		super(buffer);
		// Whatever return code parsing left in place is replaced with 1011, matching the
		// no-argument constructor.
		setReturnCode(1011);
	}

}
