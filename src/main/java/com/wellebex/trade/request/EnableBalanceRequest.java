/*
 * Queries available funds for one currency. setMoneyType fills the request row, and
 * getEnableBalance and getClientRisk read the result fields, giving "" without a dataset. Both
 * constructors use return code 1508.
 */
package com.wellebex.trade.request;

/**
 * 可用资金查询输入包
 */
public final class EnableBalanceRequest extends TradeRequest {

	/**
	 * 获取可用资金
	 */
	public final String getEnableBalance() {
		if(dataSet != null){
			return dataSet.getString("enable_balance");
		}
		return "";
	}
	/**
	 * 获取客户风险标识
	 */
	public final String getClientRisk() {
		if(dataSet != null){
			return dataSet.getString("client_risk");
		}
		return "";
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
	

	public EnableBalanceRequest(){
		super(1508);
	}	
	public EnableBalanceRequest(byte[] buffer) {
		super(buffer);
		// Replaces the parsed return code with 1508 so both constructors agree.
		setReturnCode(1508);
	}

}
