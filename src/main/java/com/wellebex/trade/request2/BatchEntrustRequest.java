/*
 * Builds an order message with code 7764 by writing string fields into the inherited dataSet. Each
 * setter adds its column, appends a row only if the data set is empty, and then stores the value,
 * so the setters can be called in any order and never add more than one row. Every setter does
 * nothing when dataSet is null.
 */
package com.wellebex.trade.request2;

import com.wellebex.trade.message2.TradeRequest;

public final class BatchEntrustRequest extends TradeRequest {
	public BatchEntrustRequest() {
		super(7764);
	}

	@Override
	public final void setExchangeType(String value)	{
		// 交易市场
		if (dataSet != null) {
			dataSet.addColumn("exchange_type");
			// The row-count check means only the first setter call appends a row: for example,
			// setStockCode followed by setEntrustPrice leaves one row, not two.
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("exchange_type", value);
		}
	}

	public final void setEntrustAmount(String value) {
		// 委托数量
		if (dataSet != null) {
			dataSet.addColumn("entrust_amount");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("entrust_amount", value);
		}
	}

	public final void setEntrustBs(String value) {
		// 买卖方向
		if (dataSet != null) {
			dataSet.addColumn("entrust_bs");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("entrust_bs", value);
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
