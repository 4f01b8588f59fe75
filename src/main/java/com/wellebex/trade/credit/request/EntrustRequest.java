package com.wellebex.trade.credit.request;

import com.wellebex.trade.message2.TradeRequest;

/**
 * Used both ways: setters fill the outgoing fields, while getExpireYearRate, getFare0 and
 * getSdcfare read reply fields from an instance built with the byte[] constructor.
 */
public final class EntrustRequest extends TradeRequest {
	/**
	 * <pre>
	 * 构造交易类EntrustRequest请求对象.
	 * 
	 * @返回 交易类的请求对象.
	 * @exception 无异常
	 * 
	 * </pre>
	 */
	public EntrustRequest() {
		super(7790);
	}

	/**
	 * <pre>
	 * 构造交易类EntrustRequest响应对象.
	 * 
	 * @param content
	 *            接收报文数据
	 * @返回 交易类的响应对象.
	 * @exception 无异常
	 * 
	 * </pre>
	 */
	public EntrustRequest(byte[] content) {
		super(content);
		// Keep equal to the 7790 in the no-argument constructor.
		setReturnCode(7790);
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
				dataSet.appendRow();
			dataSet.putString("exchange_type", exchangeTypeIn);
		}
	}

	/**
	 * <pre>
	 * 还款日期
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
				dataSet.appendRow();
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
			// "entrust_amount" and "entrust_balance" are separate columns, and this class does not
			// derive one from the other.
			dataSet.addColumn("entrust_amount");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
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
				dataSet.appendRow();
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
				dataSet.appendRow();
			dataSet.putString("entrust_date", entrustDateIn);
		}
	}

	/**
	 * <pre>
	 * 逾期年化利率
	 * 
	 * @返回 字段对应的参数值
	 * @exception 异常
	 * 
	 * </pre>
	 */
	public final String getExpireYearRate() {

	    // 获取请求数据
		if (dataSet != null) {
			// This getter sits among the setters but reads the same dataSet, and it returns ""
			// when dataSet is null.
			return dataSet.getString("expire_year_rate");
		} else
			return "";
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
				dataSet.appendRow();
			dataSet.putString("funder_no", funderNoIn);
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
			// Unlike EntrustSubmitRequest, this class sets only "join_contract_id" and has no
			// "papercont_id" setter.
			dataSet.addColumn("join_contract_id");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
			dataSet.putString("join_contract_id", joinContractIdIn);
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
			dataSet.addColumn("srp_kind");
			if (dataSet.getRowCount() == 0)
				dataSet.appendRow();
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
				dataSet.appendRow();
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
				dataSet.appendRow();
			dataSet.putString("stock_account", stockAccountIn);
		}
	}

	/**
	 * <pre>
	 * 应收费用0
	 * 
	 * @返回 字段对应的参数值
	 * @exception 异常
	 * 
	 * </pre>
	 */
	public final String getFare0() {

	    // 获取请求数据
		if (dataSet != null) {
			// Fees come back as text. "" means no dataSet, not a zero fee.
			return dataSet.getString("fare0");
		} else
			return "";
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
				dataSet.appendRow();
			dataSet.putString("stock_code", stockCodeIn);
		}
	}

	/**
	 * <pre>
	 * 费用
	 * 
	 * @返回 字段对应的参数值
	 * @exception 异常
	 * 
	 * </pre>
	 */
	public final String getSdcfare() {

	    // 获取请求数据
		if (dataSet != null) {
			return dataSet.getString("sdcfare");
		} else
			return "";
	}

}
