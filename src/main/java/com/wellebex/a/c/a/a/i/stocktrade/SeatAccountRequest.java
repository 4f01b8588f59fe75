/*
 * Builds the function 13016 request that queries seat information for an exchange type. It then
 * reads the reply's fund account, exchange type, main_flag, seat number, stock account and holder
 * name. The byte constructor parses a reply and stamps return code 13016. Every getter returns an
 * empty string when there is no dataset.
 */
package com.wellebex.a.c.a.a.i.stocktrade;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 席位信息查询
 * 	功能：查询席位信息
 * 	功能号：13016
 */
public final class SeatAccountRequest extends TradeRequest {
	
	public SeatAccountRequest() {
		super(13016);
	}
	
	public SeatAccountRequest(byte[] data) {
		super(data);
		setReturnCode(13016);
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
		if (dataSet != null) {
            return dataSet.getString("fund_account");
        }
		return "";
	}
	
	/**
	 * 字段名称:交易所代码
	 * 字段标识:exchange_type
	 */
	public final String getExchangeType() {
		// Reads the same exchange_type column that setExchangeType writes.
		if (dataSet != null) {
            return dataSet.getString("exchange_type");
        }
		return "";
	}
	
	/**
	 * 字段名称:主席位标志
	 * 字段标识:main_flag
	 */
	public final String getMainFlag() {
		// main_flag comes back as raw text, and its values are not interpreted here.
		if (dataSet != null) {
            return dataSet.getString("main_flag");
        }
		return "";
	}
	
	/**
	 * 字段名称:席位编码
	 * 字段标识:seat_no
	 */
	public final String getSeatNo() {
		if (dataSet != null) {
            return dataSet.getString("seat_no");
        }
		return "";
	}
	
	/**
	 * 字段名称:股东帐号
	 * 字段标识:stock_account
	 */
	public final String getStockAccount() {
		if (dataSet != null) {
            return dataSet.getString("stock_account");
        }
		return "";
	}
	

	/**
	 * 股东姓名; "" without a dataset.
	 */
	public final String getHolderName() {
		if (dataSet != null) {
			return dataSet.getString("holder_name");
		}
		return "";
	}
}
