/*
 * Cancels an order by its entrust number, which is stored in the request's single row. The error
 * text reads back as "" when no dataset exists, and both constructors use return code 1005.
 */
package com.wellebex.trade.request;

/**
 * 撤单输入包
 */
public final class EntrustCancelRequest extends TradeRequest {

	/**
	 * 获取错误信息
	 */
	@Override
	public final String getErrorInfo() {
		if(dataSet != null){
			return dataSet.getString("error_info");
		}
		return "";
	} 

	/**
	 * @param entrustNo 设置委托号
	 */
	public final void setEntrustNo(String entrustNo) {
		if(dataSet != null){
			dataSet.addColumn("entrust_no");
			if(dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.putString("entrust_no",entrustNo);
		}
	}
	

	public EntrustCancelRequest(){
		super(1005);
	}	
	public EntrustCancelRequest(byte[] buffer) {
		super(buffer);
		setReturnCode(1005);
	}

}
