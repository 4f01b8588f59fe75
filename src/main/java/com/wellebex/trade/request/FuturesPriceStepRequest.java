/*
 * Looks up the price step of a futures contract. The contract code and exchange are set into one
 * dataset row, and getFutuExchType and getFutuPriceStep read the reply, returning "" without a
 * dataset. Both constructors use return code 1510.
 */
package com.wellebex.trade.request;

/**
 * 期货跳点查询输入包
 */
public final class FuturesPriceStepRequest extends TradeRequest {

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
	 * 获取期货跳点
	 */
	public final String getFutuPriceStep() {
		if(dataSet != null){
			return dataSet.getString("futu_price_step");
		}
		return "";
	}

	/**
	 * @param contractCode 设置合约代码
	 */
	public final void setContractCode(String contractCode) {
		if(dataSet != null){
			dataSet.addColumn("contract_code");
			if(dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.putString("contract_code",contractCode);
		}
	}

	/**
	 * @param futuExchType 设置期货交易所
	 */
	public final void setFutuExchType(String futuExchType) {
		if(dataSet != null){
			dataSet.addColumn("futu_exch_type");
			if(dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			// The same futu_exch_type column is both written here and read by getFutuExchType.
			dataSet.putString("futu_exch_type",futuExchType);
		}
	}
	

	public FuturesPriceStepRequest(){
		super(1510);
	}	
	public FuturesPriceStepRequest(byte[] buffer) {
		super(buffer);
		setReturnCode(1510);
	}

}
