/*
 * Builds an order request that adds a debit source and credit type to the usual order fields, sent
 * under code 704 and also built from returned bytes. Each setter adds its column to the inherited
 * dataSet and appends a row only when it has none, so every field shares a single row. Getters
 * read error_info and entrust_no, returning an empty string when no dataSet is present.
 */
package com.wellebex.trade.message;

/**
 * 带负债来源的委托请求
 *
 */
public final class DebitRequest extends TradeMessage {

	/**
	 * 带负债来源的委托请求
	 */
	public DebitRequest() {
		super(704);
	}

	/**
	 * 带负债来源的委托请求
	 * 
	 * @param returnMessage
	 */
	public DebitRequest(byte[] returnMessage) {
		super(returnMessage);
		// Java requires super() first, so the code is applied after the base constructor has taken
		// the bytes; it is 704, the same value the no-arg constructor passes, so both paths carry
		// one code.
		setReturnCode(704);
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
			// Only the first setter on a fresh dataSet appends a row; later setters see a count
			// above zero and skip it, so these setters never grow the request past one row.
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("exchange_type", field);
		}
	}

	/**
	 * 设置负债来源
	 *
	 * @param field
	 */
	public final void setDebitSource(String field) {
		if (dataSet != null) {
			dataSet.addColumn("debit_source");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("debit_source", field);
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
		// An empty string, not null, comes back when dataSet is null.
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
	 * 返回字段：委托编号
	 *
	 * @return
	 */
	public final String getEntrustNo() {
		if (dataSet != null)
			return dataSet.getString("entrust_no");
		return "";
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
	 * 设置委托类别
	 *
	 * @param field
	 */
	public final void setEntrustType(String field) {
		if (dataSet != null) {
			dataSet.addColumn("entrust_type");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("entrust_type", field);
		}
	}

	/**
	 * 设置流水号
	 *
	 * @param field
	 */
	public final void setSerialNo(String field) {
		if (dataSet != null) {
			dataSet.addColumn("serial_no");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("serial_no", field);
		}
	}

	/**
	 * 设置证券账号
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
	 * Writes credit_type with the same add-column, first-row, put sequence as the other setters;
	 * the value is passed through unchecked.
	 */
	public final void setCreditType(String field) {
		if (dataSet != null) {
			dataSet.addColumn("credit_type");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("credit_type", field);
		}
	}
}
