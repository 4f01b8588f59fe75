package com.wellebex.trade.credit.request;

import com.wellebex.trade.message2.TradeRequest;

/**
 * Used both ways: the no-argument constructor builds the request for the setters, and the byte[]
 * one wraps received data for getExFarex and getExpireYearRate.
 */
public final class FareRateRequest extends TradeRequest {
	/**
	 * <pre>
	 * 构造交易类FareRateRequest请求对象.
	 * 
	 * @返回 交易类的请求对象.
	 * @exception 无异常
	 * 
	 * </pre>
	 */
	public FareRateRequest() {
		super(7792);
	}

	/**
	 * <pre>
	 * 构造交易类FareRateRequest响应对象.
	 * 
	 * @param content
	 *            接收报文数据
	 * @返回 交易类的响应对象.
	 * @exception 无异常
	 * 
	 * </pre>
	 */
	public FareRateRequest(byte[] content) {
		super(content);
		// Must match the 7792 passed by the no-argument constructor.
		setReturnCode(7792);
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
			dataSet.addColumn("join_contract_id");
			if (dataSet.getRowCount() == 0)
				dataSet.getRowCount();
			dataSet.putString("join_contract_id", joinContractIdIn);
		}
	}

	/**
	 * <pre>
	 * 逾期日期资金年化利率
	 * 
	 * @返回 字段对应的参数值
	 * @exception 异常
	 * 
	 * </pre>
	 */
	public final String getExFarex() {

	    // 获取请求数据
		if (dataSet != null) {
			// The rate comes back as text, or "" when dataSet is null, so callers must check for
			// "" before parsing.
			return dataSet.getString("ex_farex");
		} else
			return "";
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
			return dataSet.getString("expire_year_rate");
		} else
			return "";
	}

}
