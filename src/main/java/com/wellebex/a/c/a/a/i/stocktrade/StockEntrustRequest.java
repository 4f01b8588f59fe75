/*
 * Builds the function 13001 stock entrust request. The exchange type, price, entrust property,
 * stock account and stock code go in, and enable_amount and prev_balance come back. Setters add
 * their column and append a row only when the dataset is empty. The byte constructor parses a
 * reply and stamps return code 13001.
 */
package com.wellebex.a.c.a.a.i.stocktrade;

import com.wellebex.trade.message2.TradeRequest;

/**
 *		功能号：13001
 */
public final class StockEntrustRequest extends TradeRequest {
	
	public StockEntrustRequest() {
		super(13001);
	}
	
	public StockEntrustRequest(byte[] data) {
		super(data);
		setReturnCode(13001);
	}

	/**
	 * 字段名称:交易所代码
	 * 字段标识:exchange_type
	 */
	@Override
	public final void setExchangeType(String exchangeType) {
		// Because the append waits for an empty dataset, only the first setter adds a row. A
		// setter called again skips the append and adds no second row.
		if (dataSet != null) {
			dataSet.addColumn("exchange_type");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("exchange_type", exchangeType);
		}
	}
	
	/**
	 * 字段名称:可用金额
	 * 字段标识:enable_amount
	 */
	public final String getEnableAmount() {
		// Returns an empty string when no dataset exists, and otherwise the enable_amount column
		// as text.
		if (dataSet != null) {
            return dataSet.getString("enable_amount");
        }
		return "";
	}
	
	/**
	 * 字段名称:委托价格
	 * 字段标识:entrust_price
	 */
	public final void setEntrustPrice(String entrustPrice) {
		if (dataSet != null) {
			dataSet.addColumn("entrust_price");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("entrust_price", entrustPrice);
		}
	}
	
	/**
	 * 字段名称:委托属性
	 * 字段标识:entrust_prop
	 */
	public final void setEntrustProp(String entrustProp) {
		if (dataSet != null) {
			dataSet.addColumn("entrust_prop");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("entrust_prop", entrustProp);
		}
	}
	
	/**
	 * 字段名称:上次余额
	 * 字段标识:prev_balance
	 */
	public final String getPrevBalance() {
		// prev_balance is returned unparsed, as text.
		if (dataSet != null) {
            return dataSet.getString("prev_balance");
        }
		return "";
	}
	
	/**
	 * 字段名称:股东帐号
	 * 字段标识:stock_account
	 */
	public final void setStockAccount(String stockAccount) {
		if (dataSet != null) {
			dataSet.addColumn("stock_account");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("stock_account", stockAccount);
		}
	}
		
	/**
	 * 字段名称:证券代码
	 * 字段标识:stock_code
	 */
	public final void setStockCode(String stockCode) {
		if (dataSet != null) {
			dataSet.addColumn("stock_code");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("stock_code", stockCode);
		}
	}
	
}
