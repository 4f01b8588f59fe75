package com.wellebex.trade.credit.request;

import com.wellebex.trade.message2.TradeRequest;

/**
 * Send-only: there is no byte[] constructor and no getter.
 */
public final class ContractRemarkRequest extends TradeRequest {
	/**
	 * <pre>
	 * 构造交易类ContractRemarkRequest请求对象.
	 * 
	 * @返回 交易类的请求对象.
	 * @exception 无异常
	 * 
	 * </pre>
	 */
	public ContractRemarkRequest() {
		super(28538);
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
	 * 合约编号
	 * 
	 * @param contractIdIn
	 *            字段对应的参数值
	 * 
	 * @exception 异常
	 * 
	 * </pre>
	 */
	public final void setContractId(String contractIdIn) {

	    // 设置请求数据
		if (dataSet != null) {
			// Writes "contract_id", not the "join_contract_id" that ContractBackRequest and
			// EntrustRequest set for their 合约编号.
			dataSet.addColumn("contract_id");
			if (dataSet.getRowCount() == 0)
				dataSet.getRowCount();
			dataSet.putString("contract_id", contractIdIn);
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
			// The amount is passed as a string and stored as given, with no numeric check.
			dataSet.addColumn("entrust_balance");
			if (dataSet.getRowCount() == 0)
				dataSet.getRowCount();
			dataSet.putString("entrust_balance", entrustBalanceIn);
		}
	}

	/**
	 * <pre>
	 * 备注
	 * 
	 * @param remarkIn
	 *            字段对应的参数值
	 * 
	 * @exception 异常
	 * 
	 * </pre>
	 */
	public final void setRemark(String remarkIn) {

	    // 设置请求数据
		if (dataSet != null) {
			// The remark is stored unchanged, with no length or content check in this method.
			dataSet.addColumn("remark");
			if (dataSet.getRowCount() == 0)
				dataSet.getRowCount();
			dataSet.putString("remark", remarkIn);
		}
	}

	/**
	 * <pre>
	 * 融资融券业务类型
	 * 
	 * @param srpApplyTypeIn
	 *            字段对应的参数值
	 * 
	 * @exception 异常
	 * 
	 * </pre>
	 */
	public final void setSrpApplyType(String srpApplyTypeIn) {

	    // 设置请求数据
		if (dataSet != null) {
			dataSet.addColumn("srp_apply_type");
			if (dataSet.getRowCount() == 0)
				dataSet.getRowCount();
			dataSet.putString("srp_apply_type", srpApplyTypeIn);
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
				dataSet.getRowCount();
			dataSet.putString("srp_kind", srpKindIn);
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
