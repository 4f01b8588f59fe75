/*
 * Builds the function 13003 stock order request. The exchange type, quantity, price, entrust
 * property, holder account and stock code each go into their own column of the inherited dataSet.
 * The first setter called on an empty dataset appends the single row and later setters skip the
 * append, so they may run in any order. The byte constructor parses a reply and stamps return code
 * 13003, and no getters are declared here.
 */
package com.wellebex.a.c.a.a.i.stocktrade;

import com.wellebex.trade.message2.TradeRequest;

/**
 *		功能号：13003
 */
public final class EntrustOrderRequest extends TradeRequest {
	
	public EntrustOrderRequest() {
		super(13003);
	}
	
	public EntrustOrderRequest(byte[] data) {
		super(data);
		setReturnCode(13003);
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
	 * 字段名称:委托数量
	 * 字段标识:entrust_amount
	 */
	public final void setEntrustAmount(String entrustAmount) {
		if (dataSet != null) {
			dataSet.addColumn("entrust_amount");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("entrust_amount", entrustAmount);
		}
	}
	
	/**
	 * 字段名称:委托价格
	 * 字段标识:entrust_price
	 */
	public final void setEntrustPrice(String password) {
		// The argument is written to entrust_price as text, and no price format check is done.
		if (dataSet != null) {
			dataSet.addColumn("entrust_price");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("entrust_price", password);
		}
	}
	
	/**
	 * 字段名称:委托属性
	 * 字段标识:entrust_prop
	 */
	public final void setEntrustProp(String entrustProp) {
		// entrust_prop is passed through unchecked.
		if (dataSet != null) {
			dataSet.addColumn("entrust_prop");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("entrust_prop", entrustProp);
		}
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
