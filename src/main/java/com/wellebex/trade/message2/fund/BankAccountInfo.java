package com.wellebex.trade.message2.fund;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 银行账户信息
 *
 */
@Deprecated
public final class BankAccountInfo extends TradeRequest {

	/**
	 * 构造方法
	 */
	public BankAccountInfo() {
		// Both numbers, 103 and 9601, go to the base class; the fund messages all share 103.
		super(103, 9601);
	}

	/**
	 * 构造方法
	 * 
	 * @param ret 返回结果的数据包
	 */
	public BankAccountInfo(byte[] ret) {
		super(ret);
		
		// The parsed reply is tagged with 9601, the same number the no-argument constructor
		// passes, so request and reply share one code.
		setReturnCode(9601);
	}

	/**
	 * 资金帐号
	 * 
	 * @return 资金帐号
	 */
	@Override
	public final String getFundAccount(){
		// Assumes dataSet is not null; the key must match the reply's column name exactly.
		return dataSet.getString("fund_account");
	}
	@Override
	public final void setFundAccount(String fundAccount) {
		dataSet.putString("fund_account", fundAccount);
	}
	
	/**
	 * 币种
	 * 
	 * @return 币种
	 */
	public final String getMoneyType(){
		return dataSet.getString("money_type");
	}
	
	/**
	 * 银行代码
	 * 
	 * @return 银行代码
	 */
	public final String getBankNo(){
		return dataSet.getString("bank_no");
	}
	
	/**
	 * 银行名称
	 * 
	 * @return 银行名称
	 */
	public final String getBankName(){
		return dataSet.getString("bank_name");
	}
	
	/**
	 * 银行帐号
	 * 
	 * @return 银行帐号
	 */
	public final String getBankAccount(){
		return dataSet.getString("bank_account");
	}
	
	/**
	 * 主副标志
	 * 
	 * @return 主副标志
	 */
	public final String getMainFlag(){
		return dataSet.getString("main_flag");
	}
}
