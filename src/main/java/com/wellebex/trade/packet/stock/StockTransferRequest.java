/*
 * Builds a request under one code handed to TradeRequest. It carries exchange type, a CBP
 * sub-account status, reserve balance, stock account and code, and the branch, client, fund
 * account, entrust way, station and password fields, each as a string column of the inherited
 * dataSet. Every setter returns silently when dataSet is null; otherwise it adds its column,
 * appends a row only while the set is empty, and writes the value with putString. Because of that
 * check, all setters share at most one appended row regardless of call order.
 */
package com.wellebex.trade.packet.stock;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 证转股
 *
 */
public final class StockTransferRequest extends TradeRequest{

	/**
	 * 构造方法
	 */
	public StockTransferRequest(){
		super(257);
	}

	/**
	 * 交易所类别
	 * 
	 * @param exchageType 交易所类别
	 */
	@Override
	public final void setExchangeType(String exchageType){
		if(dataSet != null) {
			dataSet.addColumn("exchange_type");
			// If another setter already appended the row, this one adds its column and value
			// without appending another.
			if(0 == dataSet.getRowCount()) {
				dataSet.appendRow();
			}
			dataSet.putString("exchange_type",exchageType);
		}
	}
	
	/**
	 * CBP资金子账户状态
	 * 
	 * @param status CBP资金子账户状态
	 */
	public final void setCbpAgentAcctStatus(String status){
		// The status goes under the key "cbpagentacct_status", so code reading that column must
		// use this exact spelling.
		if(dataSet != null) {
			dataSet.addColumn("cbpagentacct_status");
			if(0 == dataSet.getRowCount()) {
				dataSet.appendRow();
			}
			dataSet.putString("cbpagentacct_status",status);
		}
	}
	
	/**
	 * 预留资金
	 * 
	 * @param reserveBalance 预留资金
	 */
	public final void setReserveBalance(String reserveBalance){
		// The reserve amount is kept as the given string; this method does no numeric parsing or
		// validation.
		if(dataSet != null) {
			dataSet.addColumn("reserve_balance");
			if(0 == dataSet.getRowCount()) {
				dataSet.appendRow();
			}
			dataSet.putString("reserve_balance",reserveBalance);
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
	 * 股票帐号
	 * 
	 * @param stockAccount 股票帐号
	 */
	public final void setStockAccount(String stockAccount) {
		if(dataSet != null) {
			dataSet.addColumn("stock_account");
			if(0 == dataSet.getRowCount()) {
				dataSet.appendRow();
			}
			dataSet.putString("stock_account", stockAccount);
		} 
	}
	
	/**
	 * 股票代码
	 * 
	 * @param stockCode 股票代码
	 */
	public final void setStockCode(String stockCode) {
		if(dataSet != null) {
			dataSet.addColumn("stock_code");
			if(0 == dataSet.getRowCount()) {
				dataSet.appendRow();
			}
			dataSet.putString("stock_code", stockCode);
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
		// The password is stored unchanged, in the same way as every other field.
		if(dataSet != null) {
			dataSet.addColumn("password");
			if(0 == dataSet.getRowCount()) {
				dataSet.appendRow();
			}
			dataSet.putString("password", password);
		} 
	}
	
}
