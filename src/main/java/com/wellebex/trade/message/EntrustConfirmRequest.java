/*
 * Builds an order-confirmation request carrying account, client, branch, password, station,
 * entrust and stock fields plus a confirm flag and seat and subsystem numbers, under code 302. The
 * no-arg form starts an outgoing message, while the byte[] form hands the returned bytes to
 * TradeMessage and then sets the return code to 302. Every setter follows one sequence on the
 * inherited dataSet: add its column, append a row if the row count is zero, then putString, so all
 * values share one row. Getters read error_info and entrust_no, falling back to an empty string.
 */
package com.wellebex.trade.message;

/**
 * 委托填单(确认)
 *
 */
public final class EntrustConfirmRequest extends TradeMessage {

	/**
	 * 委托填单(确认)
	 */
	public EntrustConfirmRequest() {
		super(302);
	}

	/**
	 * 委托填单(确认)
	 * 
	 * @param returnMessage
	 */
	public EntrustConfirmRequest(byte[] returnMessage) {
		super(returnMessage);
		// Java requires super() first, so the return code is applied to the already-built message
		// and matches the 302 used by the no-arg constructor.
		setReturnCode(302);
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
				dataSet.appendRow();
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
			// The column key is the mixed-case 'SessionNo', unlike the snake_case keys of the
			// other setters; LoginMessage.getSessionNo reads the same spelling, so the two must
			// stay identical.
			dataSet.addColumn("SessionNo");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("SessionNo", field);
		}
	}

	/**
	 * 设置确认标志
	 *
	 * @param field
	 */
	public final void setConfirmFlag(String field) {
		if (dataSet != null) {
			// confirm_flag is written as given; no check of its value happens here, so any string
			// is passed straight on to dataSet.putString.
			dataSet.addColumn("confirm_flag");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("confirm_flag", field);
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
	 * 设置委托数量
	 *
	 * @param field
	 */
	public final void setEntrustAmount(String field) {
		if (dataSet != null) {
			dataSet.addColumn("entrust_amount");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("entrust_amount", field);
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
				dataSet.appendRow();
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
				dataSet.appendRow();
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
				dataSet.appendRow();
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
				dataSet.appendRow();
			dataSet.putString("fund_account", field);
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
				dataSet.appendRow();
			dataSet.putString("entrust_bs", field);
		}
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
				dataSet.appendRow();
			dataSet.putString("entrust_price", field);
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
				dataSet.appendRow();
			dataSet.putString("op_entrust_way", field);
		}
	}

	/**
	 * 返回字段：委托编号
	 *
	 * @return
	 */
	public final String getEntrustNo() {
		// Returns entrust_no from the dataSet, or an empty string when dataSet is null.
		if (dataSet != null)
			return dataSet.getString("entrust_no");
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
				dataSet.appendRow();
			dataSet.putString("op_station", field);
		}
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
				dataSet.appendRow();
			// The password is stored as an ordinary string column in the same row as the other
			// fields.
			dataSet.putString("password", field);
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
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("entrust_prop", field);
		}
	}

	/**
	 * 设置席位号
	 *
	 * @param field
	 */
	public final void setSeatNo(String field) {
		if (dataSet != null) {
			dataSet.addColumn("seat_no");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("seat_no", field);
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
				dataSet.appendRow();
			dataSet.putString("stock_account", field);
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
				dataSet.appendRow();
			dataSet.putString("stock_code", field);
		}
	}

	/**
	 * subsystem_no, like seat_no, is set by no other message in this package shown here; it
	 * follows the same add-column, first-row, put sequence.
	 */
	public final void setSubsystemNo(String field) {
		if (dataSet != null) {
			dataSet.addColumn("subsystem_no");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("subsystem_no", field);
		}
	}
}
