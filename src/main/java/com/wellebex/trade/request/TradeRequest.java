/*
 * Base for the trade packets. It fixes function id 111 for both the byte-parsing and the
 * new-packet constructors. It also offers error getters and two deprecated setters, which store
 * into the dataset without first calling addColumn or appendRow.
 */
package com.wellebex.trade.request;

import com.wellebex.protocol.message.DatasetPacket;

/**
 * 交易包基类
 */
public class TradeRequest extends DatasetPacket {

	public TradeRequest(byte[] buffer) {
		super(buffer);
		setFunctionId(111);
	}

	public TradeRequest(int returnCode) {
		super(111, returnCode);
	}

	/**
	 * 获取错误信息
	 */
	@Override
	public String getErrorInfo(){
		if(dataSet != null){
			return dataSet.getString("error_info");
		}else{
			// Subclasses that override getErrorInfo return "" in this case instead.
			return null;
		}
	}

	/**
	 * 获取错误号
	 */
	public final String getErrorNo(){
		if(dataSet != null){
			return dataSet.getString("error_no");
		}else{
			return null;
		}
	}

	/**
	 * 设置加密标志
	 */
	@Deprecated
	public final void setEntrustSafety(String safety){
		if(dataSet != null){
			dataSet.putString("entrust_safety",safety);
		}
	}

	/**
	 * 设置营业部代码
	 */
	@Deprecated
	public final void setBranchNo(String branchNo){
		if(dataSet != null){
			dataSet.putString("branch_no",branchNo);
		}
	}
}
