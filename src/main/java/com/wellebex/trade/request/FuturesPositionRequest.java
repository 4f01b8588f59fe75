/*
 * Queries a futures account. setPositionStr writes the position string into the single request
 * row. The getters read seat, exchange, account, main flag and holder name from the dataset, each
 * falling back to "" without one. Both constructors set return code 1500.
 */
package com.wellebex.trade.request;

/**
 * 期货账户查询输入包
 */
public final class FuturesPositionRequest extends TradeRequest {

	/**
	 * 获取席位号
	 */
	public final String getSeatNo() {
		if(dataSet != null){
			return dataSet.getString("seat_no");
		}
		return "";
	}
	/**
	 * 获取期货交易所
	 */
	public final String getFutuExchType() {
		if(dataSet != null){
			return dataSet.getString("futu_exch_type");
		}
		return "";
	}
	/**
	 * 获取期货账号
	 */
	public final String getFuturesAccount() {
		if(dataSet != null){
			return dataSet.getString("futures_account");
		}
		return "";
	}
	/**
	 * 获取主标志
	 */
	public final String getMainFlag() {
		if(dataSet != null){
			return dataSet.getString("main_flag");
		}
		return "";
	}

	/**
	 * @param positionStr 设置定位串
	 */
	public final void setPositionStr(String positionStr) {
		if(dataSet != null){
			dataSet.addColumn("position_str");
			if(dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.putString("position_str",positionStr);
		}
	}
	

	public FuturesPositionRequest(){
		super(1500);
	}	
	public FuturesPositionRequest(byte[] buffer) {
		super(buffer);
		// Forces 1500 over whatever return code the buffer decoded to.
		setReturnCode(1500);
	}

	/**
	 * 股东姓名; "" without a dataset.
	 */
	public final String getHolderName() {
		if (dataSet != null) {
			return dataSet.getString("holder_name");
		}
		return "";
	}
}
