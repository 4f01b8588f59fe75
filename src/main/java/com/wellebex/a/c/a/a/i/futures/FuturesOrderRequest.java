/*
 * Builds the function 1003 request that trials a futures order. It takes the same contract,
 * entrust_bs, price, account, direction and hedge fields as FuturesEntrustRequest, but no
 * quantity. It returns enable_amount, the quantity that may be opened. Setters fill the inherited
 * dataSet, and the byte constructor parses a reply and stamps return code 1003.
 */
package com.wellebex.a.c.a.a.i.futures;

/**
 * 期货委托试算
 *		功能号：1003
 */
public final class FuturesOrderRequest extends FuturesBaseRequest {
	
	public FuturesOrderRequest() {
		super(1003);
	}
	
	public FuturesOrderRequest(byte[] data) {
		super(data);
		setReturnCode(1003);
	}

	/**
	 * 字段名称:合约代码
	 * 字段标识:contract_code
	 */
	public final void setContractCode(String contractCode) {
		if (dataSet != null) {
			dataSet.addColumn("contract_code");
			// The append runs only for an empty dataset, so the first setter called creates the
			// row and later setters skip the append.
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("contract_code", contractCode);
		}
	}
	
	/**
	 * 字段名称:委托方向
	 * 字段标识:entrust_bs
	 */
	public final void setEntrustBs(String entrustBs) {
		if (dataSet != null) {
			dataSet.addColumn("entrust_bs");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("entrust_bs", entrustBs);
		}
	}
	
	/**
	 * 字段名称:期货委托价格
	 * 字段标识:futu_entrust_price
	 */
	public final void setFutuEntrustPrice(String futuEntrustPrice) {
		if (dataSet != null) {
			dataSet.addColumn("futu_entrust_price");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("futu_entrust_price", futuEntrustPrice);
		}
	}
	
	/**
	 * 字段名称:错误信息
	 * 字段标识:error_info
	 */
	@Override
	public final String getErrorInfo() {
		// Without a dataset this returns an empty string.
		if (dataSet != null) {
            return dataSet.getString("error_info");
        }
		return "";
	}
	
	/**
	 * 字段名称:期货账户
	 * 字段标识:futures_account
	 */
	public final void setFuturesAccount(String futuresAccount) {
		if (dataSet != null) {
			dataSet.addColumn("futures_account");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("futures_account", futuresAccount);
		}
	}
	
	/**
	 * 字段名称:买卖方向
	 * 字段标识:futures_direction
	 */
	public final void setFuturesDirection(String futuresDirection) {
		if (dataSet != null) {
			dataSet.addColumn("futures_direction");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("futures_direction", futuresDirection);
		}
	}
	
	/**
	 * 字段名称:套保标志
	 * 字段标识:hedge_type
	 */
	public final void setHedgeType(String hedgeType) {
		if (dataSet != null) {
			dataSet.addColumn("hedge_type");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("hedge_type", hedgeType);
		}
	}
	
	/**
	 * 字段名称:可开仓数量
	 * 字段标识:enable_amount
	 */
	public final String getEnableAmount() {
		// Returns an empty string when there is no dataset, which is not the same as a quantity of
		// zero.
		if (dataSet != null) {
            return dataSet.getString("enable_amount");
        }
		return "";
	}	

}
