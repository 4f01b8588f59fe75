/*
 * Builds the function 1004 request that places a futures order. The contract code, quantity,
 * entrust_bs, price, futures account, buy/sell direction and hedge flag go in, and the entrust
 * number plus error_no and error_info come back. Each setter adds its column and, on the first
 * call, the single row of the inherited dataSet, so call order does not matter. The byte
 * constructor parses a reply and stamps return code 1004, and the getters read that reply.
 */
package com.wellebex.a.c.a.a.i.futures;

/**
 * 期货委托下单
 * 		功能号：1004
 */
public final class FuturesEntrustRequest extends FuturesBaseRequest {
	
	public FuturesEntrustRequest() {
		super(1004);
	}
	
	public FuturesEntrustRequest(byte[] data) {
		super(data);
		setReturnCode(1004);
	}

	/**
	 * 字段名称:合约代码
	 * 字段标识:contract_code
	 */
	public final void setContractCode(String contractCode) {
		if (dataSet != null) {
			dataSet.addColumn("contract_code");
			// The row is created only while the dataset is empty. Later setters find one row and
			// skip the append.
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("contract_code", contractCode);
		}
	}
	
	/**
	 * 字段名称:委托数量
	 * 字段标识:entrust_amount
	 */
	public final void setEntrustAmount(String entrustAmount) {
		// The quantity travels as text, and no numeric check happens here.
		if (dataSet != null) {
			dataSet.addColumn("entrust_amount");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("entrust_amount", entrustAmount);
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
	 * 字段名称:错误信息
	 * 字段标识:error_info
	 */
	@Override
	public final String getErrorInfo() {
		// Reads error_info from the reply's dataset, or returns an empty string when no dataset
		// exists.
		if (dataSet != null) {
            return dataSet.getString("error_info");
        }
		return "";
	}
	
	/**
	 * 字段名称:委托价格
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
	 * 字段名称:委托编号
	 * 字段标识:entrust_no
	 */
	public final String getEntrustNo() {
		// Uses the same entrust_no column name that FuturesEntrustCancelRequest.setEntrustNo
		// writes.
		if (dataSet != null) {
            return dataSet.getString("entrust_no");
        }
		return "";
	}
	
	/**
	 * 字段名称:错误代码
	 * 字段标识:error_no
	 */
	public final String getErrorNo() {
		if (dataSet != null) {
            return dataSet.getString("error_no");
        }
		return "";
	}	

}
