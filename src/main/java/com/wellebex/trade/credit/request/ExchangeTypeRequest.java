package com.wellebex.trade.credit.request;

import com.wellebex.trade.message2.TradeRequest;

/**
 * Only a no-argument constructor exists, so this class builds outgoing requests and cannot be
 * built from received bytes.
 */
public final class ExchangeTypeRequest extends TradeRequest {
	/**
	 * <pre>
	 * 构造交易类ExchangeTypeRequest请求对象.
	 * 
	 * @返回 交易类的请求对象.
	 * @exception 无异常
	 * 
	 * </pre>
	 */
	public ExchangeTypeRequest() {
		super(28539);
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
}
