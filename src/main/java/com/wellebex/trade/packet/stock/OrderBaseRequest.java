/*
 * Builds an order request under one code given to TradeRequest, holding branch, fund account,
 * client, password, entrust way and station as string columns of the inherited dataSet. Each
 * setter is skipped when dataSet is null. Otherwise it adds its column, appends a row only if
 * there is none yet, and writes the string. There is no getErrorInfo override here, unlike the
 * query classes.
 */
package com.wellebex.trade.packet.stock;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 委托请求
 */
public final class OrderBaseRequest extends TradeRequest {

	/**
	 * 构造方法
	 */
	public OrderBaseRequest() {
		super(256);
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
			// Only an empty data set gets a new row, so the six setters together add at most one
			// row whatever order they are called in.
			if(0 == dataSet.getRowCount()) {
				dataSet.appendRow();

			}
			dataSet.putString("branch_no",branchNo);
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
}
