/*
 * Builds a money-type query under one code given to TradeRequest. It sets money type, branch,
 * client, fund account, entrust way, station and password as string columns in the inherited
 * dataSet. Every setter returns without effect when dataSet is null; otherwise it registers its
 * column, adds a row only if none exists, and puts the value. getErrorInfo returns error_info, or
 * an empty string with no dataSet.
 */
package com.wellebex.trade.packet.stock;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 币种查询
 *
 */
public final class MoneyTypeRequest extends TradeRequest{

	/**
	 * 构造方法
	 */
	public MoneyTypeRequest(){
		// Only the code goes to the superclass; every field is added later by the setters.
		super(9875);
	}
	
	/**
	 * 币种
	 * 
	 * @param moneyType 币种
	 */
	public final void setMoneyType(String moneyType){
		if(dataSet != null) {
			dataSet.addColumn("money_type");
			// The row count check means the first setter call of any kind adds the only row;
			// calling setMoneyType twice adds no extra row.
			if(0 == dataSet.getRowCount()) {
				dataSet.appendRow();
			}
			dataSet.putString("money_type",moneyType);
		}
	}
	
	/**
	 * 获取错误信息
	 * @return 错误信息
	 */
	@Override
	public final String getErrorInfo() {
		// Callers can test the result without a null check for the missing dataSet case, since
		// that path returns "".
		if(dataSet != null) {
			return dataSet.getString("error_info");
		} else {
			return "";
		}
	}
	
	/**
	 * 营业部代码
	 * 
	 * @param branchNo 营业部代码
	 */
	@Override
	public final void setBranchNo(String branchNo) {
		if(dataSet != null) {
			dataSet.addColumn("branch_no");
			if(0 == dataSet.getRowCount()) {
				dataSet.appendRow();

			}
			dataSet.putString("branch_no",branchNo);
		} 
	}

	/**
	 * 客户代码
	 * 
	 * @param clientId 客户代码
	 */
	@Override
	public final void setClientId(String clientId) {
		if(dataSet != null) {
			dataSet.addColumn("client_id");
			if(0 == dataSet.getRowCount()) {
				dataSet.appendRow();
			}
			dataSet.putString("client_id",clientId);
		} 
	}
	
	/**
	 * 资金帐号
	 * 
	 * @param fundAccount 资金帐号
	 */
	@Override
	public final void setFundAccount(String fundAccount) {
		if(dataSet != null) {
			dataSet.addColumn("fund_account");
			if(0 == dataSet.getRowCount()) {
				dataSet.appendRow();
			}
			dataSet.putString("fund_account",fundAccount);
		} 
	}

	
	/**
	 * 委托方式
	 * 
	 * @param opEntrustWay 委托方式
	 */
	@Override
	public final void setOpEntrustWay(String opEntrustWay) {
		if(dataSet != null) {
			dataSet.addColumn("op_entrust_way");
			if(0 == dataSet.getRowCount()) {
				dataSet.appendRow();
			}
			dataSet.putString("op_entrust_way", opEntrustWay);
		} 
	}
	
	/**
	 * 站点地址
	 * 
	 * @param opStation 站点地址
	 */
	@Override
	public final void setOpStation(String opStation) {
		if(dataSet != null) {
			dataSet.addColumn("op_station");
			if(0 == dataSet.getRowCount()) {
				dataSet.appendRow();
			}
			dataSet.putString("op_station", opStation);
		} 
	}
	
	/**
	 * 密码
	 * 
	 * @param password 密码
	 */
	@Override
	public final void setPassword(String password) {
		if(dataSet != null) {
			dataSet.addColumn("password");
			if(0 == dataSet.getRowCount()) {
				dataSet.appendRow();
			}
			dataSet.putString("password", password);
		} 
	}
	
}
