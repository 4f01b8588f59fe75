package com.wellebex.sdk.message.packet.biz.trade.fund;

import com.wellebex.trade.message2.TradeRequest;

/**
 * 交易类请求消息（7610 基金分拆/合并可用数量查询）。应答由 EntrustNotice 读取。
 */
public class FundAmountQueryPacket extends TradeRequest {

	public FundAmountQueryPacket() {
		super(7610);
	}

	public void setFundCode(String fundCode) {
		put("fund_code", fundCode);
	}

	public void setStockAccount(String stockAccount) {
		put("stock_account", stockAccount);
	}

	/**
	 * Writes one field into the single request row, appending that row on the first write.
	 */
	protected final void put(String key, String value) {
		if (dataSet != null) {
			dataSet.addColumn(key);
			if (dataSet.getRowCount() == 0) {
				dataSet.appendRow();
			}
			dataSet.putString(key, value);
		}
	}
}
