package com.wellebex.trade.message2.fund;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 当前余额信息
 *
 */
@Deprecated
public final class CurrentBalanceInfo extends TradeRequest {

	/**
	 * 构造方法
	 */
	public CurrentBalanceInfo() {
		super(103, 9602);
	}

	/**
	 * 构造方法
	 * 
	 * @param ret 返回结果的数据包
	 */
	public CurrentBalanceInfo(byte[] ret) {
		super(ret);
		
		// Tags the parsed reply with 9602, the same number the no-argument constructor passes.
		setReturnCode(9602);
	}

	/**
	 * 资金帐号
	 * 
	 * @return 资金帐号
	 */
	@Override
	public final String getFundAccount(){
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
	 * 银行名称
	 * 
	 * @return 银行名称
	 */
	public final String getBankName(){
		return dataSet.getString("bank_name");
	}
	
	/**
	 * 银行账号
	 * 
	 * @return 银行账号
	 */
	public final String getBankAccount(){
		return dataSet.getString("bank_account");
	}
	
	/**
	 * 主副标志名称
	 * 
	 * @return 主副标志名称
	 */
	public final String getMainFlagName(){
		// Reads the name column, main_flag_name, not a main_flag code.
		return dataSet.getString("main_flag_name");
	}
	
	/**
	 * 当前余额
	 * 
	 * @return 当前余额
	 */
	public final String getCurrentBalance(){
		// The balance comes back as text; no numeric parsing is done here.
		return dataSet.getString("current_balance");
	}
}
