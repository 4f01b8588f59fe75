/*
 * Carries a bank account query. setMoneyType and setBankNo write the filter fields into the
 * packet's single row. The getters read back money type, bank number, account, name and the
 * password-required flag, each returning "" when there is no dataset. Both constructors set return
 * code 452.
 */
package com.wellebex.trade.request;

/**
 * 银行账户查询输入包
 */
public final class BankAccountQueryRequest extends TradeRequest {

	/**
	 * 获取币种
	 */
	public final String getMoneyType() {
		if(dataSet != null){
			return dataSet.getString("money_type");
		}
		return "";
	}
	/**
	 * 获取银行代码
	 */
	public final String getBankNo() {
		if(dataSet != null){
			return dataSet.getString("bank_no");
		}
		return "";
	}
	/**
	 * 获取银行帐号
	 */
	public final String getBankAccount() {
		if(dataSet != null){
			return dataSet.getString("bank_account");
		}
		return "";
	}
	/**
	 * 获取是否需要输入银行密码标志
	 */
	public final String getBankPasswordRequire() {
		if(dataSet != null){
			return dataSet.getString("bank_password_require");
		}
		return "";
	}
	/**
	 * 获取银行名称
	 */
	public final String getBankName() {
		if(dataSet != null){
			return dataSet.getString("bank_name");
		}
		return "";
	}

	/**
	 * @param bankNo 设置银行代码
	 */
	public final void setBankNo(String bankNo) {
		if(dataSet != null){
			dataSet.addColumn("bank_no");
			// Only the first setter called creates the row; later ones write into it.
			if(dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.putString("bank_no",bankNo);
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
	

	public BankAccountQueryRequest(){
		super(452);
	}	
	public BankAccountQueryRequest(byte[] buffer) {
		super(buffer);
		// Overrides whatever return code the buffer held, so parsed and new instances both report
		// 452.
		setReturnCode(452);
	}

}
