/*
 * Places a futures order. Account, exchange, contract, buy/sell side, futures direction, hedge
 * flag, price and quantity each go into one dataset row through setters that add the column,
 * create the row on first use and store the string. After the reply, getEntrustNo and getErrorInfo
 * read the results, giving "" when no dataset is present. Both constructors end with return code
 * 1004.
 */
package com.wellebex.trade.request;

/**
 * 期货委托输入包
 */
public final class FuturesEntrustRequest extends TradeRequest {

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
	 * 获取委托号
	 */
	public final String getEntrustNo() {
		// The order number is read from entrust_no, the same column name that
		// EntrustCancelRequest.setEntrustNo writes.
		if(dataSet != null){
			return dataSet.getString("entrust_no");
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
	 * @param entrustAmount 设置委托数量
	 */
	public final void setEntrustAmount(String entrustAmount) {
		if(dataSet != null){
			dataSet.addColumn("entrust_amount");
			if(dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			// The quantity is passed as a string and stored unchanged; no numeric parsing or range
			// check happens here.
			dataSet.putString("entrust_amount",entrustAmount);
		}
	}

	/**
	 * @param entrustBs 设置买卖方向
	 */
	public final void setEntrustBs(String entrustBs) {
		if(dataSet != null){
			dataSet.addColumn("entrust_bs");
			if(dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.putString("entrust_bs",entrustBs);
		}
	}

	/**
	 * @param futuEntrustPrice 设置委托价格
	 */
	public final void setFutuEntrustPrice(String futuEntrustPrice) {
		if(dataSet != null){
			dataSet.addColumn("futu_entrust_price");
			if(dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			// Like the quantity, the price is kept as text, so its format is whatever the caller
			// supplies.
			dataSet.putString("futu_entrust_price",futuEntrustPrice);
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
			dataSet.putString("futu_exch_type",futuExchType);
		}
	}

	/**
	 * @param futuresAccount 设置期货账号
	 */
	public final void setFuturesAccount(String futuresAccount) {
		if(dataSet != null){
			dataSet.addColumn("futures_account");
			if(dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.putString("futures_account",futuresAccount);
		}
	}

	/**
	 * @param futuresDirection 设置期货方向
	 */
	public final void setFuturesDirection(String futuresDirection) {
		if(dataSet != null){
			dataSet.addColumn("futures_direction");
			if(dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.putString("futures_direction",futuresDirection);
		}
	}

	/**
	 * @param hedgeType 设置投保标志
	 */
	public final void setHedgeType(String hedgeType) {
		if(dataSet != null){
			dataSet.addColumn("hedge_type");
			if(dataSet.getRowCount() == 0){
				dataSet.appendRow();
			}
			dataSet.putString("hedge_type",hedgeType);
		}
	}
	

	public FuturesEntrustRequest(){
		super(1004);
	}	
	public FuturesEntrustRequest(byte[] buffer) {
		super(buffer);
		// Resets the return code after parsing so a decoded packet reports 1004 like a new one.
		setReturnCode(1004);
	}

}
