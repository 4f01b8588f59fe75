/*
 * Builds the function 13008 request that queries shareholder accounts by exchange type, stock
 * account and stock code, and reads back fund_account and enable_amount. Setters fill the
 * inherited dataSet and append its row on the first call. The byte constructor parses a reply and
 * stamps return code 13008.
 */
package com.wellebex.a.c.a.a.i.stocktrade;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 股东账户查询
 * 	功能：查询股东帐号信息
 * 	功能号：13008
 */
public final class StockAccountRequest extends TradeRequest {
	
	public StockAccountRequest() {
		super(13008);
	}
	
	public StockAccountRequest(byte[] data) {
		super(data);
		setReturnCode(13008);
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
	 * 字段名称:资金帐号
	 * 字段标识:fund_account
	 */
	@Override
	public final String getFundAccount() {
		// Overrides the inherited getter to read fund_account from the dataset, falling back to an
		// empty string.
		if (dataSet != null) {
            return dataSet.getString("fund_account");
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
	
	/**
	 * 字段名称:可用金额
	 * 字段标识:enable_amount
	 */
	public final String getEnableAmount() {
		// enable_amount is returned as text, unparsed.
		if (dataSet != null) {
            return dataSet.getString("enable_amount");
        }
		return "";
	}
	
}
