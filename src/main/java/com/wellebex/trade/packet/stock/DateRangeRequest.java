/*
 * Builds a date-range query under a single code given to TradeRequest. It writes begin and end
 * dates, branch, fund account, entrust way, station and password as string columns of the
 * inherited dataSet. Each setter is a no-op when dataSet is null. Otherwise it adds its column,
 * appends a row only if the set is still empty, and stores the value.
 */
package com.wellebex.trade.packet.stock;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 查询日期范围
 *
 */
public final class DateRangeRequest extends TradeRequest{

	/**
	 * 构造方法
	 */
	public DateRangeRequest(){
		super(9877);
	}
	
	/**
	 * 开始日期
	 * 
	 * @param beginDate 开始日期
	 */
	public final void setBeginDate(String beginDate){
		// Dates are stored exactly as given; nothing here checks their format or that the begin
		// date is not after the end date.
		if(dataSet != null) {
			dataSet.addColumn("begin_date");
			// Only the first setter called on an empty set appends a row, so setting both dates
			// adds one row, not two.
			if(0 == dataSet.getRowCount()) {
				dataSet.appendRow();
			}
			dataSet.putString("begin_date",beginDate);
		}
	}
	
	/**
	 * 获取错误信息
	 * @return 错误信息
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
	 * 结束日期
	 * 
	 * @param endDate 结束日期
	 */
	public final void setEndDate(String endDate){
		if(dataSet != null) {
			dataSet.addColumn("end_date");
			if(0 == dataSet.getRowCount()) {
				dataSet.appendRow();
			}
			dataSet.putString("end_date",endDate);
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
