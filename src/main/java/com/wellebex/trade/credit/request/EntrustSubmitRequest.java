package com.wellebex.trade.credit.request;

import com.wellebex.trade.message2.TradeRequest;

/**
 * Send-only: it has only a no-argument constructor and setters, so nothing is read back through
 * this class.
 */
public final class EntrustSubmitRequest extends TradeRequest {
	/**
	 * <pre>
	 * 构造交易类EntrustSubmitRequest请求对象.
	 * 
	 * @返回 交易类的请求对象.
	 * @exception 无异常
	 * 
	 * </pre>
	 */
	public EntrustSubmitRequest() {
		// 7789 belongs to this class. EntrustRequest has nearly the same setters but uses 7790, so
		// the two classes cannot be swapped for one another.
		super(7789);
	}

	/**
	 * <pre>
	 * 市场代码
	 * 
	 * @param exchangeTypeIn
	 *            字段对应的参数值
	 * 
	 * @exception 异常
	 * 
	 * </pre>
	 */
	@Override
	public final void setExchangeType(String exchangeTypeIn) {

	    // 设置请求数据
		if (dataSet != null) {
			dataSet.addColumn("exchange_type");
			if (dataSet.getRowCount() == 0)
				dataSet.getRowCount();
			dataSet.putString("exchange_type", exchangeTypeIn);
		}
	}

	/**
	 * <pre>
	 * 实际还款日
	 * 
	 * @param dateBackIn
	 *            字段对应的参数值
	 * 
	 * @exception 异常
	 * 
	 * </pre>
	 */
	public final void setDateBack(String dateBackIn) {

	    // 设置请求数据
		if (dataSet != null) {
			dataSet.addColumn("date_back");
			if (dataSet.getRowCount() == 0)
				dataSet.getRowCount();
			dataSet.putString("date_back", dateBackIn);
		}
	}

	/**
	 * <pre>
	 * 委托数量
	 * 
	 * @param entrustAmountIn
	 *            字段对应的参数值
	 * 
	 * @exception 异常
	 * 
	 * </pre>
	 */
	public final void setEntrustAmount(String entrustAmountIn) {

	    // 设置请求数据
		if (dataSet != null) {
			// Amounts, balances and dates are all passed as strings. No formatting or range check
			// happens here, so the caller must supply the exact text the field expects.
			dataSet.addColumn("entrust_amount");
			if (dataSet.getRowCount() == 0)
				dataSet.getRowCount();
			dataSet.putString("entrust_amount", entrustAmountIn);
		}
	}

	/**
	 * <pre>
	 * 委托金额
	 * 
	 * @param entrustBalanceIn
	 *            字段对应的参数值
	 * 
	 * @exception 异常
	 * 
	 * </pre>
	 */
	public final void setEntrustBalance(String entrustBalanceIn) {

	    // 设置请求数据
		if (dataSet != null) {
			dataSet.addColumn("entrust_balance");
			if (dataSet.getRowCount() == 0)
				dataSet.getRowCount();
			dataSet.putString("entrust_balance", entrustBalanceIn);
		}
	}

	/**
	 * <pre>
	 * 委托日期
	 * 
	 * @param entrustDateIn
	 *            字段对应的参数值
	 * 
	 * @exception 异常
	 * 
	 * </pre>
	 */
	public final void setEntrustDate(String entrustDateIn) {

	    // 设置请求数据
		if (dataSet != null) {
			dataSet.addColumn("entrust_date");
			if (dataSet.getRowCount() == 0)
				dataSet.getRowCount();
			dataSet.putString("entrust_date", entrustDateIn);
		}
	}

	/**
	 * <pre>
	 * 资金提供方
	 * 
	 * @param funderNoIn
	 *            字段对应的参数值
	 * 
	 * @exception 异常
	 * 
	 * </pre>
	 */
	public final void setFunderNo(String funderNoIn) {

	    // 设置请求数据
		if (dataSet != null) {
			dataSet.addColumn("funder_no");
			if (dataSet.getRowCount() == 0)
				dataSet.getRowCount();
			dataSet.putString("funder_no", funderNoIn);
		}
	}

	/**
	 * <pre>
	 * 资金用途
	 * 
	 * @param fundUsageIn
	 *            字段对应的参数值
	 * 
	 * @exception 异常
	 * 
	 * </pre>
	 */
	public final void setFundUsage(String fundUsageIn) {

	    // 设置请求数据
		if (dataSet != null) {
			dataSet.addColumn("fund_usage");
			if (dataSet.getRowCount() == 0)
				dataSet.getRowCount();
			dataSet.putString("fund_usage", fundUsageIn);
		}
	}

	/**
	 * <pre>
	 * 合约编号
	 * 
	 * @param joinContractIdIn
	 *            字段对应的参数值
	 * 
	 * @exception 异常
	 * 
	 * </pre>
	 */
	public final void setJoinContractId(String joinContractIdIn) {

	    // 设置请求数据
		if (dataSet != null) {
			// "join_contract_id" and the "papercont_id" of setPapercontId are both documented as
			// 合约编号 but are separate columns, and setting one does not fill the other.
			dataSet.addColumn("join_contract_id");
			if (dataSet.getRowCount() == 0)
				dataSet.getRowCount();
			dataSet.putString("join_contract_id", joinContractIdIn);
		}
	}

	/**
	 * <pre>
	 * 合约编号
	 * 
	 * @param papercontIdIn
	 *            字段对应的参数值
	 * 
	 * @exception 异常
	 * 
	 * </pre>
	 */
	public final void setPapercontId(String papercontIdIn) {

	    // 设置请求数据
		if (dataSet != null) {
			dataSet.addColumn("papercont_id");
			if (dataSet.getRowCount() == 0)
				dataSet.getRowCount();
			dataSet.putString("papercont_id", papercontIdIn);
		}
	}

	/**
	 * <pre>
	 * 融资融券类别
	 * 
	 * @param srpKindIn
	 *            字段对应的参数值
	 * 
	 * @exception 异常
	 * 
	 * </pre>
	 */
	public final void setSrpKind(String srpKindIn) {

	    // 设置请求数据
		if (dataSet != null) {
			// "srp_kind" and the "srp_kind_code" written by setSrpKindCode are separate columns,
			// and neither is derived from the other.
			dataSet.addColumn("srp_kind");
			if (dataSet.getRowCount() == 0)
				dataSet.getRowCount();
			dataSet.putString("srp_kind", srpKindIn);
		}
	}

	/**
	 * <pre>
	 * 融资融券类别代码
	 * 
	 * @param srpKindCodeIn
	 *            字段对应的参数值
	 * 
	 * @exception 异常
	 * 
	 * </pre>
	 */
	public final void setSrpKindCode(String srpKindCodeIn) {

	    // 设置请求数据
		if (dataSet != null) {
			dataSet.addColumn("srp_kind_code");
			if (dataSet.getRowCount() == 0)
				dataSet.getRowCount();
			dataSet.putString("srp_kind_code", srpKindCodeIn);
		}
	}

	/**
	 * <pre>
	 * 股东账号
	 * 
	 * @param stockAccountIn
	 *            字段对应的参数值
	 * 
	 * @exception 异常
	 * 
	 * </pre>
	 */
	public final void setStockAccount(String stockAccountIn) {

	    // 设置请求数据
		if (dataSet != null) {
			dataSet.addColumn("stock_account");
			if (dataSet.getRowCount() == 0)
				dataSet.getRowCount();
			dataSet.putString("stock_account", stockAccountIn);
		}
	}

	/**
	 * <pre>
	 * 证券代码
	 * 
	 * @param stockCodeIn
	 *            字段对应的参数值
	 * 
	 * @exception 异常
	 * 
	 * </pre>
	 */
	public final void setStockCode(String stockCodeIn) {

	    // 设置请求数据
		if (dataSet != null) {
			dataSet.addColumn("stock_code");
			if (dataSet.getRowCount() == 0)
				dataSet.getRowCount();
			dataSet.putString("stock_code", stockCodeIn);
		}
	}
}
