/*
 * Builds the function 28368 request that queries currency account information, and extends
 * TradeRequest rather than the futures base. Besides money_type and money_type_q, it overrides the
 * inherited branch, client, fund account, entrust way, station and password setters so each writes
 * its own column into the inherited dataSet. Replies parsed by the byte constructor, which stamps
 * return code 28368, expose the exchange rate and both currency fields.
 */
package com.wellebex.a.c.a.a.i.stocktrade;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 币种-帐户查询
 *	    功能：查询币种帐户信息
 *		功能号：28368
 */
public final class CurrencyAccountRequest extends TradeRequest {
	
	public CurrencyAccountRequest() {
		super(28368);
	}
	
	public CurrencyAccountRequest(byte[] data) {
		super(data);
		setReturnCode(28368);
	}

	/**
	 * 字段名称:币种
	 * 字段标识:money_type
	 */
	public final void setMoneyType(String moneyType) {
		if (dataSet != null) {
			dataSet.addColumn("money_type");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("money_type", moneyType);
		}
	}
	
	/**
	 * 字段名称:币种(查询)
	 * 字段标识:money_type_q
	 */
	public final void setMoneyTypeQ(String moneyTypeQ) {
		// money_type_q is a separate column from money_type, so the two are set and read
		// independently.
		if (dataSet != null) {
			dataSet.addColumn("money_type_q");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("money_type_q", moneyTypeQ);
		}
	}
	
	/**
	 * 字段名称:营业部代码
	 * 字段标识:branch_no
	 */
	@Override
	public final void setBranchNo(String branchNo) {
		// This override follows the same steps as the other setters: skip without a dataset, add
		// the column, append a row only if none exists, then write.
		if (dataSet != null) {
			dataSet.addColumn("branch_no");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("branch_no", branchNo);
		}
	}
	
	/**
	 * 字段名称:客户编号
	 * 字段标识:client_id
	 */
	@Override
	public final void setClientId(String clientId) {
		if (dataSet != null) {
			dataSet.addColumn("client_id");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("client_id", clientId);
		}
	}
	
	/**
	 * 字段名称:资金帐号
	 * 字段标识:fund_account
	 */
	@Override
	public final void setFundAccount(String fundAccount) {
		// As with the other setters here, only the first call on an empty dataset appends a row,
		// and later calls skip it.
		if (dataSet != null) {
			dataSet.addColumn("fund_account");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("fund_account", fundAccount);
		}
	}
	
	/**
	 * 字段名称:操作方式
	 * 字段标识:op_entrust_way
	 */
	@Override
	public final void setOpEntrustWay(String opEntrustWay) {
		if (dataSet != null) {
			dataSet.addColumn("op_entrust_way");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("op_entrust_way", opEntrustWay);
		}
	}
	
	/**
	 * 字段名称:汇率
	 * 字段标识:exchange_rate
	 */
	public final String getExchangeRate() {
		// exchange_rate is returned as text and not parsed. An empty string is returned when no
		// dataset exists.
		if (dataSet != null) {
            return dataSet.getString("exchange_rate");
        }
		return "";
	}
	
	/**
	 * 字段名称:委托站点
	 * 字段标识:op_station
	 */
	@Override
	public final void setOpStation(String opStation) {
		if (dataSet != null) {
			dataSet.addColumn("op_station");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("op_station", opStation);
		}
	}
	
	/**
	 * 字段名称:密码
	 * 字段标识:password
	 */
	@Override
	public final void setPassword(String password) {
		if (dataSet != null) {
			dataSet.addColumn("password");
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString("password", password);
		}
	}
	
	/**
	 * 字段名称:币种
	 * 字段标识:money_type
	 */
	public final String getMoneyType() {
		if (dataSet != null) {
            return dataSet.getString("money_type");
        }
		return "";
	}
	
	/**
	 * 字段名称:币种(查询)
	 * 字段标识:money_type_q
	 */
	public final String getMoneyTypeQ() {
		// Returns an empty string when no dataset is attached.
		if (dataSet != null) {
            return dataSet.getString("money_type_q");
        }
		return "";
	}	
	
}
