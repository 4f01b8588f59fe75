/*
 * Assembles a bank–securities transfer request. Bank account, bank number, bank password, fund
 * account and currency are each written into the same dataset row, and getSerialNo and
 * getErrorInfo read the reply fields. Unlike BalanceTransferRequest, it has no amount or direction
 * setter. Both constructors settle on return code 1013.
 */
package com.wellebex.trade.request;

/**
 * 银证转账输入包
 */
public final class FundTransferRequest extends TradeRequest {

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
	 * 获取流水号
	 */
	public final String getSerialNo() {
		if(dataSet != null){
			// Returns the serial_no field as a string; the fallback "" applies only when the
			// dataset itself is missing.
			return dataSet.getString("serial_no");
		}
		return "";
	}

	/**
	 * @param bankAccount 设置银行账号
	 */
	public final void setBankAccount(String bankAccount) {
		if(dataSet != null){
			dataSet.addColumn("bank_account");
			// Creating the row only when the count is zero keeps every field in the first row
			// regardless of setter order.
			if(dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.putString("bank_account",bankAccount);
		}
	}

	/**
	 * @param bankNo 设置银行代码
	 */
	public final void setBankNo(String bankNo) {
		if(dataSet != null){
			dataSet.addColumn("bank_no");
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
	

	public FundTransferRequest(){
		super(1013);
	}	
	public FundTransferRequest(byte[] buffer) {
		super(buffer);
		setReturnCode(1013);
	}

}
