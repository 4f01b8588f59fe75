/*
 * Builds a request under one code passed to TradeRequest. It carries exchange type, reserve
 * balance, stock account and stock code, plus the usual branch, client, fund account, entrust way,
 * station and password fields, all as string columns of the inherited dataSet. All setters follow
 * one pattern: return without effect when dataSet is null, add the column, append a row only if
 * none exists, then putString the value. Call order does not matter, since only the first call on
 * an empty set appends a row.
 */
package com.wellebex.trade.packet.stock;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 预留资金转换
 *
 */
public final class ReserveTransferRequest extends TradeRequest{

	/**
	 * 构造方法
	 */
	public ReserveTransferRequest(){
		super(255);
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
			// No row is added if an earlier setter already created one.
			if(0 == dataSet.getRowCount()) {
				dataSet.appendRow();
			}
			dataSet.putString("exchange_type",exchageType);
		}
	}
	
	/**
	 * 预留资金
	 * 
	 * @param reserveBalance 预留资金
	 * 
	 */
	public final void setReserveBalance(String reserveBalance){
		// The balance is stored as the caller's string with no numeric parsing or range check, so
		// formatting it is up to the caller.
		if(dataSet != null) {
			dataSet.addColumn("reserve_balance");
			if(0 == dataSet.getRowCount()) {
				dataSet.appendRow();
			}
			dataSet.putString("reserve_balance",reserveBalance);
		}
	}
	
	/**
	 * 股票帐号
	 * 
	 * @param stockAccount 股票帐号
	 * 
	 */
	public final void setStockAccount(String stockAccount){
		if(dataSet != null) {
			dataSet.addColumn("stock_account");
			if(0 == dataSet.getRowCount()) {
				dataSet.appendRow();
			}
			dataSet.putString("stock_account",stockAccount);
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
	 * 股票代码
	 * 
	 * @param stockCode 股票代码
	 */
	public final void setStockCode(String stockCode) {
		// Stock code is written under stock_code, separate from stock_account; each is a plain
		// string set on its own.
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
		// The password is put into the data set unchanged, as with every other field.
		if(dataSet != null) {
			dataSet.addColumn("password");
			if(0 == dataSet.getRowCount()) {
				dataSet.appendRow();
			}
			dataSet.putString("password", password);
		} 
	}
	
}
