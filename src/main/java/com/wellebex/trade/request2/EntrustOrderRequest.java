/*
 * Fills an order message with code 7763 by writing exchange type, price, property, account and
 * code as strings into the inherited dataSet. Every setter follows the same steps: add the column,
 * append a row only when none exists, then put the value, so the calls share one row whatever
 * their order.
 */
package com.wellebex.trade.request2;

import com.wellebex.trade.message2.TradeRequest;

public final class EntrustOrderRequest extends TradeRequest {
	public EntrustOrderRequest() {
		super(7763);
	}

	@Override
	public final void setExchangeType(String value)	{
		// 交易市场
		if (dataSet != null) {
			dataSet.addColumn("exchange_type");
			// Without this guard each setter call would add another row; with it, whichever setter
			// runs first creates the only row.
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("exchange_type", value);
		}
	}

	public final void setEntrustPrice(String value) {
		// 委托价格
		if (dataSet != null) {
			dataSet.addColumn("entrust_price");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("entrust_price", value);
		}
	}

	public final void setEntrustProp(String value) {
		// 委托属性
		if (dataSet != null) {
			dataSet.addColumn("entrust_prop");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("entrust_prop", value);
		}
	}

	public final void setStockAccount(String value) {
		// 股东代码
		if (dataSet != null) {
			dataSet.addColumn("stock_account");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("stock_account", value);
		}
	}

	public final void setStockCode(String value) {
		// 证券代码
		if (dataSet != null) {
			dataSet.addColumn("stock_code");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("stock_code", value);
		}
	}

}
