/*
 * Position query with code 403 that fills position_str, query_direction, query_mode, request_num
 * and stock_account into one row of the inherited dataSet. It has only a no-argument constructor,
 * so it cannot be built from a byte array, and it defines no getters.
 */
package com.wellebex.a.c.a.a.trade.message.request;

import com.wellebex.a.c.a.a.i.futures.FuturesBaseRequest;

/**
 * 持仓查询
 * 
 */
public final class PositionQuery extends FuturesBaseRequest {
	public PositionQuery() {
		super(403);
	}

	public final void setPositionStr(String position_str) {
		// If dataSet is null the value is silently dropped, like in every other setter in this
		// class.
		if (dataSet == null)
			return;
		dataSet.addColumn("position_str");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("position_str", position_str);
	}

	public final void setQueryDirection(String query_direction) {
		if (dataSet == null)
			return;
		// The column is added first, then a row is appended if none exists, and only then is the
		// string put into that row.
		dataSet.addColumn("query_direction");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("query_direction", query_direction);
	}

	public final void setQueryMode(String query_mode) {
		if (dataSet == null)
			return;
		dataSet.addColumn("query_mode");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("query_mode", query_mode);
	}

	public final void setRequestNum(String request_num) {
		if (dataSet == null)
			return;
		dataSet.addColumn("request_num");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("request_num", request_num);
	}

	public final void setStockAccount(String stock_account) {
		if (dataSet == null)
			return;
		dataSet.addColumn("stock_account");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.putString("stock_account", stock_account);
	}

}
