/*
 * Builds an order request under code 301 whose result is read for an enable_amount value and an
 * error_no, alongside error_info. The no-arg constructor starts an outgoing message; the byte[]
 * constructor hands returned bytes to TradeMessage and then sets the return code to 301. Each
 * setter adds its column to the inherited dataSet and then writes the value with putString, doing
 * nothing when dataSet is null. The getters read enable_amount, error_no and error_info, each
 * returning an empty string when there is no dataSet.
 */
package com.wellebex.trade.message;

/**
 * 委托请求，返回可委托数量
 *
 */
public final class EntrustOrderRequest2 extends TradeMessage {

	/**
	 * 委托请求
	 */
	public EntrustOrderRequest2() {
		super(301);
	}

	/**
	 * 委托请求
	 * 
	 * @param returnMessage
	 */
	public EntrustOrderRequest2(byte[] returnMessage) {
		super(returnMessage);
		// Runs after super() has taken the bytes, so the 301 matches the code the no-arg
		// constructor uses.
		setReturnCode(301);
	}

	/**
	 * 设置交易所代码
	 *
	 * @param field
	 */
	@Override
	public final void setExchangeType(String field) {
		if (dataSet != null) {
			dataSet.addColumn("exchange_type");
			if (dataSet.getRowCount() == 0)
				dataSet.getRowCount();
			dataSet.putString("exchange_type", field);
		}
	}

	/**
	 * 用户会话编号
	 *
	 * @param field
	 */
	@Override
	public final void setSessionNo(String field) {
		if (dataSet != null) {
			// The key is the mixed-case 'SessionNo', the same spelling LoginMessage reads back,
			// unlike the snake_case keys used elsewhere.
			dataSet.addColumn("SessionNo");
			if (dataSet.getRowCount() == 0)
				dataSet.getRowCount();
			dataSet.putString("SessionNo", field);
		}
	}

	/**
	 * 设置委托方向(买卖方向)
	 *
	 * @param field
	 */
	public final void setEntrustBs(String field) {
		if (dataSet != null) {
			dataSet.addColumn("entrust_bs");
			if (dataSet.getRowCount() == 0)
				dataSet.getRowCount();
			dataSet.putString("entrust_bs", field);
		}
	}

	/**
	 * 返回字段：失败信息
	 *
	 * @return
	 */
	@Override
	public final String getErrorInfo() {
		if (dataSet != null)
			return dataSet.getString("error_info");
		return "";
	}

	/**
	 * 设置委托价格
	 *
	 * @param field
	 */
	public final void setEntrustPrice(String field) {
		if (dataSet != null) {
			dataSet.addColumn("entrust_price");
			if (dataSet.getRowCount() == 0)
				dataSet.getRowCount();
			dataSet.putString("entrust_price", field);
		}
	}

	/**
	 * 设置网点
	 *
	 * @param field
	 */
	@Override
	public final void setBranchNo(String field) {
		if (dataSet != null) {
			dataSet.addColumn("branch_no");
			if (dataSet.getRowCount() == 0)
				dataSet.getRowCount();
			dataSet.putString("branch_no", field);
		}
	}

	/**
	 * 设置客户号
	 *
	 * @param field
	 */
	@Override
	public final void setClientId(String field) {
		if (dataSet != null) {
			dataSet.addColumn("client_id");
			if (dataSet.getRowCount() == 0)
				dataSet.getRowCount();
			dataSet.putString("client_id", field);
		}
	}

	/**
	 * 设置委托安全标志
	 *
	 * @param field
	 */
	@Override
	public final void setEntrustSafety(String field) {
		if (dataSet != null) {
			dataSet.addColumn("entrust_safety");
			if (dataSet.getRowCount() == 0)
				dataSet.getRowCount();
			dataSet.putString("entrust_safety", field);
		}
	}

	/**
	 * 资金账号(交易账户)
	 *
	 * @param field
	 */
	@Override
	public final void setFundAccount(String field) {
		if (dataSet != null) {
			dataSet.addColumn("fund_account");
			if (dataSet.getRowCount() == 0)
				dataSet.getRowCount();
			dataSet.putString("fund_account", field);
		}
	}

	/**
	 * 设置委托属性
	 *
	 * @param field
	 */
	public final void setEntrustProp(String field) {
		if (dataSet != null) {
			dataSet.addColumn("entrust_prop");
			// entrust_prop is passed through unchanged; no value is checked here.
			if (dataSet.getRowCount() == 0)
				dataSet.getRowCount();
			dataSet.putString("entrust_prop", field);
		}
	}

	/**
	 * 证券账号
	 *
	 * @param field
	 */
	public final void setStockAccount(String field) {
		if (dataSet != null) {
			dataSet.addColumn("stock_account");
			if (dataSet.getRowCount() == 0)
				dataSet.getRowCount();
			dataSet.putString("stock_account", field);
		}
	}

	/**
	 * 设置委托方式
	 *
	 * @param field
	 */
	@Override
	public final void setOpEntrustWay(String field) {
		if (dataSet != null) {
			dataSet.addColumn("op_entrust_way");
			if (dataSet.getRowCount() == 0)
				dataSet.getRowCount();
			dataSet.putString("op_entrust_way", field);
		}
	}

	/**
	 * 返回字段：可委托数量
	 *
	 * @return
	 */
	public final String getEnableAmount() {
		// Reads enable_amount as a string; callers must convert it themselves, and get an empty
		// string rather than null when dataSet is missing.
		if (dataSet != null)
			return dataSet.getString("enable_amount");
		return "";
	}

	/**
	 * 设置操作站点
	 *
	 * @param field
	 */
	@Override
	public final void setOpStation(String field) {
		if (dataSet != null) {
			dataSet.addColumn("op_station");
			if (dataSet.getRowCount() == 0)
				dataSet.getRowCount();
			dataSet.putString("op_station", field);
		}
	}

	/**
	 * 返回字段：错误号
	 *
	 * @return
	 */
	public final String getEntrustErrorNo() {
		// Named getEntrustErrorNo but reads the error_no column, the same key
		// LoginMessage.getLoginErrorNo reads.
		if (dataSet != null)
			return dataSet.getString("error_no");
		return "";
	}

	/**
	 * 设置交易密码
	 *
	 * @param field
	 */
	@Override
	public final void setPassword(String field) {
		if (dataSet != null) {
			dataSet.addColumn("password");
			if (dataSet.getRowCount() == 0)
				dataSet.getRowCount();
			// The password is written into the dataSet as an ordinary string column alongside the
			// other fields.
			dataSet.putString("password", field);
		}
	}

	/**
	 * 设置股票代码
	 *
	 * @param field
	 */
	public final void setStockCode(String field) {
		if (dataSet != null) {
			dataSet.addColumn("stock_code");
			if (dataSet.getRowCount() == 0)
				dataSet.getRowCount();
			// stock_code is written as given; none of the setters here checks format or length.
			dataSet.putString("stock_code", field);
		}
	}
}
