/*
 * Builds a transfer query under one code handed to TradeRequest and stores every field as a named
 * string in the inherited dataSet. All setters share one pattern: skip silently if dataSet is
 * null, add the field's column, append a row only when the row count is zero, then putString the
 * value. So whichever setter runs first creates the single row, the rest reuse it, and call order
 * does not change how many rows there are. getErrorInfo is the only accessor here and falls back
 * to an empty string without a dataSet.
 */
package com.wellebex.trade.packet.stock;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 查询银行转账
 *
 */
public final class BankTransferQuery extends TradeRequest{

	/**
	 * 构造方法
	 */
	public BankTransferQuery(){
		// Passes just the code. Every setter below checks dataSet for null before touching it.
		super(9873);
	}
	
	/**
	 * 银行代码
	 * 
	 * @param bankNo 银行代码
	 */
	public final void setBankNo(String bankNo){
		if(dataSet != null) {
			dataSet.addColumn("bank_no");
			// The zero-row test keeps this from adding a second row when another field was set
			// earlier; without it, appendRow would run on every setter call.
			if(0 == dataSet.getRowCount()) {
				dataSet.appendRow();
			}
			dataSet.putString("bank_no",bankNo);
		}
	}
	
	/**
	 * 获取错误信息
	 * @return 错误信息
	 */
	@Override
	public final String getErrorInfo() {
		// A null dataSet yields "" rather than null, so an empty result can mean either no dataSet
		// or an empty error_info value.
		if(dataSet != null) {
			return dataSet.getString("error_info");
		} else {
			return "";
		}
	}
	
	/**
	 * 银行密码
	 * 
	 * @param bankPassword 银行密码
	 */
	public final void setBankPassword(String bankPassword){
		if(dataSet != null) {
			dataSet.addColumn("bank_password");
			if(0 == dataSet.getRowCount()) {
				dataSet.appendRow();
			}
			dataSet.putString("bank_password",bankPassword);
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
	 * 开始日期
	 * 
	 * @param beginDate 开始日期 
	 */
	public final void setBeginDate(String beginDate) {
		if(dataSet != null) {
			dataSet.addColumn("begin_date");
			if(0 == dataSet.getRowCount()) {
				dataSet.appendRow();
			}
			dataSet.putString("begin_date", beginDate);
		} 
	}
	
	/**
	 * 结束日期
	 * 
	 * @param endDate 结束日期 
	 */
	public final void setEndDate(String endDate) {
		if(dataSet != null) {
			dataSet.addColumn("end_date");
			if(0 == dataSet.getRowCount()) {
				dataSet.appendRow();
			}
			dataSet.putString("end_date", endDate);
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
	
	/**
	 * 币种
	 * 
	 * @param moneyType 币种 
	 */
	public final void setMoneyType(String moneyType) {
		if(dataSet != null) {
			dataSet.addColumn("money_type");
			if(0 == dataSet.getRowCount()) {
				dataSet.appendRow();
			}
			dataSet.putString("money_type", moneyType);
		} 
	}
	
	/**
	 * 预留资金
	 * 
	 * @param reserveBalance 预留资金
	 */
	public final void setReserveBalance(String reserveBalance) {
		// The amount is passed as a string and stored unparsed; no numeric check happens here.
		if(dataSet != null) {
			dataSet.addColumn("reserve_balance");
			if(0 == dataSet.getRowCount()) {
				dataSet.appendRow();
			}
			dataSet.putString("reserve_balance", reserveBalance);
		} 
	}
	
	/**
	 * 转账状态
	 * 
	 * @param transStatus 转账状态  
	 */
	public final void setTransStatus(String transStatus) {
		if(dataSet != null) {
			dataSet.addColumn("trans_status");
			if(0 == dataSet.getRowCount()) {
				dataSet.appendRow();
			}
			dataSet.putString("trans_status", transStatus);
		} 
	}
	
}
