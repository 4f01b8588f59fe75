/*
 * Builds an entrust query under one code passed to TradeRequest. It fills exchange type, session,
 * entrust date, serial number, branch, client, safety level, fund and stock accounts, entrust way,
 * station and password as string columns of the inherited dataSet. Each setter skips all work when
 * dataSet is null, adds its column, appends a row only while the set has none, and then writes the
 * value, so all fields share at most one appended row. getErrorInfo reads error_info back, or ""
 * with no dataSet.
 */
package com.wellebex.trade.packet.stock;

import com.wellebex.trade.message2.TradeRequest;

public final class EntrustQueryRequest extends TradeRequest{

	public EntrustQueryRequest(){
		super(7704);
	}
	
	@Override
	public final void setExchangeType(String exchangeType) {
		if(dataSet != null) {
			dataSet.addColumn("exchange_type");
			if(0 == dataSet.getRowCount()) {
				dataSet.appendRow();
			}
			dataSet.putString("exchange_type", exchangeType);
		}
	}
	
	@Override
	public final void setSessionNo(String SessionNo) {
		// The column key here is "SessionNo" in that exact case, unlike the lower-case,
		// underscore-separated keys of the other fields, so code reading it back must use the same
		// spelling.
		if(dataSet != null) {
			dataSet.addColumn("SessionNo");
			if(0 == dataSet.getRowCount()) {
				dataSet.appendRow();
			}
			dataSet.putString("SessionNo", SessionNo);
		}
	}
	
	/**
	 * The date string is stored as given; no format is checked here.
	 */
	public final void setEntrustDate(String  entrustDate) {
		if(dataSet != null) {
			dataSet.addColumn("entrust_date");
			if(0 == dataSet.getRowCount()) {
				dataSet.appendRow();
			}
			dataSet.putString("entrust_date", entrustDate);
		}
	}
	
	/**
	 * 获取错误信息
	 * @return  错误信息
	 */
	@Override
	public final String getErrorInfo() {
		if(dataSet != null) {
			return dataSet.getString("error_info");
		} else {
			return "";
		}
	}
	
	/**
	 * Like every setter here, a call on an empty set creates the row, so serial number may be the
	 * first field set without any other setup.
	 */
	public final void setSerialNo(String  serialNo) {
		if(dataSet != null) {
			dataSet.addColumn("serial_no");
			if(0 == dataSet.getRowCount()) {
				dataSet.appendRow();
			}
			dataSet.putString("serial_no", serialNo);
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
	 * 交易安全等级
	 * 
	 * @param entrustSafety 交易安全等级
	 */
	@Override
	public final void setEntrustSafety(String entrustSafety) {
		if(dataSet != null) {
			dataSet.addColumn("entrust_safety");
			if(0 == dataSet.getRowCount()) {
				dataSet.appendRow();
			}
			dataSet.putString("entrust_safety",entrustSafety);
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
	 * 股票账号
	 * 
	 * @param stockAccount 股票账号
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
		// The password goes into the data set exactly as passed; this method applies no
		// transformation to it.
		if(dataSet != null) {
			dataSet.addColumn("password");
			if(0 == dataSet.getRowCount()) {
				dataSet.appendRow();
			}
			dataSet.putString("password", password);
		} 
	}
	
	
}
