/*
 * Builds a request under the two codes given to the superclass and fills money type, fund account,
 * two suffixed fund account fields and an occurrence balance as named string entries of dataSet,
 * writing directly with no null check or column and row setup.
 */
package com.wellebex.trade.message2.fund;

import com.wellebex.trade.message2.TradeRequest;

@Deprecated
public final class FundChangeRequest extends TradeRequest{

	public FundChangeRequest(){
		super(103,9603);
	}
	
	public final void setMoneyType(String moneyType){
		dataSet.putString("money_type", moneyType);
	}
	
	public final void setFundAccountS(String fundAccountS){
		dataSet.putString("fund_account_s", fundAccountS);
	}
	
	@Override
	public final void setFundAccount(String fundAccount){
		dataSet.putString("fund_account", fundAccount);
	}
	public final void setFundAccountD(String fundAccountD){
		dataSet.putString("fund_account_d", fundAccountD);
	}
	public final void setOccurBalance(String occurBalance){
		dataSet.putString("occur_balance", occurBalance);
	}
	
}
