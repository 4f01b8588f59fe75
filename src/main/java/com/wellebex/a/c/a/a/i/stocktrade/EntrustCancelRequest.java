/*
 * Builds an outgoing function 13004 request that cancels a stock order by exchange type and
 * entrust number, written into the inherited dataSet. It has no constructor for parsing received
 * bytes.
 */
package com.wellebex.a.c.a.a.i.stocktrade;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 股票撤单
 *		功能号：13004
 */
public final class EntrustCancelRequest extends TradeRequest {
	
	public EntrustCancelRequest() {
		super(13004);
	}

	/**
	 * 字段名称:交易所代码
	 * 字段标识:exchange_type
	 */
	@Override
	public final void setExchangeType(String exchangeType) {
		if (dataSet != null) {
			dataSet.addColumn("exchange_type");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("exchange_type", exchangeType);
		}
	}
	
	/**
	 * 字段名称:委托编号
	 * 字段标识:entrust_no
	 */
	public final void setEntrustNo(String entrustNo) {
		if (dataSet != null) {
			dataSet.addColumn("entrust_no");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("entrust_no", entrustNo);
		}
	}
	
}
