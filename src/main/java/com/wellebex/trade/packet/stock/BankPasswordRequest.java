/*
 * Builds a request under a single code passed to TradeRequest and stores every value as a named
 * string column of the inherited dataSet. Every setter follows the same steps. It does nothing
 * when dataSet is null. Otherwise it adds its column, appends a row only if none exists yet, and
 * then writes the value with putString. Because a row is appended only to an empty set, any number
 * of setter calls in any order add at most one row between them. getErrorInfo reads the error_info
 * column back, or gives an empty string when there is no dataSet.
 */
package com.wellebex.trade.packet.stock;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 查询银行密码
 *
 */
public final class BankPasswordRequest extends TradeRequest{

	/**
	 * 构造方法
	 */
	public BankPasswordRequest(){
		// Only the numeric code reaches the superclass constructor, unlike the fund messages,
		// which pass two codes.
		super(9874);
	}
	
	/**
	 * 银行代码
	 * 
	 * @param bankNo 银行代码
	 */
	public final void setBankNo(String bankNo){
		// With a null dataSet the value is dropped without any error, so the caller gets no sign
		// that the field was not set.
		if(dataSet != null) {
			dataSet.addColumn("bank_no");
			// Whichever setter runs first creates the one row. Later setters find a row count
			// above zero and skip appendRow.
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
		// Returns an empty string rather than null when there is no dataSet, so callers can
		// compare or print the result without a null check. With a dataSet, whatever getString
		// gives for error_info is returned as is.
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
