package com.wellebex.trade.credit.request;

import com.wellebex.trade.message2.TradeRequest;

/**
 * Send-only: there is no byte[] constructor and no getter, so each field set here is written and
 * never read back through this class.
 */
public final class ContractBackRequest extends TradeRequest {
	/**
	 * <pre>
	 * 构造交易类ContractBackRequest请求对象.
	 * 
	 * @返回 交易类的请求对象.
	 * @exception 无异常
	 * 
	 * </pre>
	 */
	public ContractBackRequest() {
		super(7791);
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
			// When dataSet is null the value is dropped without error. The column is added before
			// putString writes into it.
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
}
