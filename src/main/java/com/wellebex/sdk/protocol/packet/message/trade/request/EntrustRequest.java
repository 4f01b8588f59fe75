/*
 * Request packet for function 13019. It carries exchange type, stock account, stock code, entrust
 * amount, price and property, and two promise-number fields, all passed as strings. Each setter
 * adds its column, appends a row only if the dataset is empty and writes the value, so the fields
 * can be set in any order. The byte-array constructor instead wraps a received packet and sets its
 * return code to 13019.
 */
package com.wellebex.sdk.protocol.packet.message.trade.request;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 委托买入
 * 
 * 功能号：13019
 */
public final class EntrustRequest extends TradeRequest {
	/**
	 * 委托买入的请求
	 */
	public EntrustRequest() {
		super(13019);
	}

	/**
	 * 本构造函数用于根据收到的结果，构造委托的响应对象
	 * 
	 * @param responsePacket 结果
	 */
	public EntrustRequest(byte[] responsePacket) {
		super(responsePacket);
		setReturnCode(13019);
	}

	/**
	 * @param exchange_type 交易类别
	 */
	@Override
	public final void setExchangeType(String exchange_type) {
		// Replaces the deprecated base setExchangeType, which writes exchange_type directly, with
		// the null check and the column and row steps used by the other setters.
		if (this.dataSet != null) {
			dataSet.addColumn("exchange_type");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("exchange_type", exchange_type);
		}
	}

	/**
	 * @param stock_account 股东帐号
	 */
	public final void setStockAccount(String stock_account) {
		if (this.dataSet != null) {
			dataSet.addColumn("stock_account");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("stock_account", stock_account);
		}
	}

	/**
	 * @param stock_code 证券代码
	 */
	public final void setStockCode(String stock_code) {
		if (this.dataSet != null) {
			dataSet.addColumn("stock_code");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("stock_code", stock_code);
		}
	}

	/**
	 * @param entrust_amount 委托数量
	 */
	public final void setEntrustAmount(String entrust_amount) {
		if (this.dataSet != null) {
			dataSet.addColumn("entrust_amount");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("entrust_amount", entrust_amount);
		}
	}

	/**
	 * @param entrust_price 委托价格
	 */
	public final void setEntrustPrice(String entrust_price) {
		// The price is stored as the caller's string with no parsing or range check, so its format
		// is whatever the caller passes.
		if (this.dataSet != null) {
			dataSet.addColumn("entrust_price");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("entrust_price", entrust_price);
		}
	}

	/**
	 * @param entrust_prop 委托属性
	 */
	public final void setEntrustProp(String entrust_prop) {
		if (this.dataSet != null) {
			dataSet.addColumn("entrust_prop");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("entrust_prop", entrust_prop);
		}
	}

	/**
	 * @param inv_promise_no inv_promise_no字段
	 */
	public final void setInvPromiseNo(String inv_promise_no) {
		// inv_promise_no and otc_promise_no are separate columns with separate setters; setting
		// one does not touch the other.
		if (this.dataSet != null) {
			dataSet.addColumn("inv_promise_no");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("inv_promise_no", inv_promise_no);
		}
	}

	/**
	 * @param otc_promise_no otc_promise_no字段
	 */
	public final void setOtcPromiseNo(String otc_promise_no) {
		if (this.dataSet != null) {
			dataSet.addColumn("otc_promise_no");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("otc_promise_no", otc_promise_no);
		}
	}

}
