/*
 * Builds or parses a message with code 7765 that carries the exchange type and the entrust number.
 * Each value is written into the inherited dataSet by adding the column, making sure one row
 * exists and then putting the value, and the setters do nothing when dataSet is null.
 */
package com.wellebex.trade.request2;

import com.wellebex.trade.message2.TradeRequest;

public final class EntrustCancelRequest extends TradeRequest {
	public EntrustCancelRequest() {
		super(7765);
	}

	public EntrustCancelRequest(byte[] data) {
		super(data);
		setReturnCode(7765);
	}

	@Override
	public final void setExchangeType(String value)	{
		// 交易市场
		if (dataSet != null) {
			dataSet.addColumn("exchange_type");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("exchange_type", value);
		}
	}

	public final void setEntrustNo(String value) {
		// 委托号
		if (dataSet != null) {
			dataSet.addColumn("entrust_no");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("entrust_no", value);
		}
	}

}
