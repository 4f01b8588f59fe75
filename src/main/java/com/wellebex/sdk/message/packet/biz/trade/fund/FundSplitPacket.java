package com.wellebex.sdk.message.packet.biz.trade.fund;

/**
 * 交易类请求消息（7604 基金分拆委托）。应答由 EntrustReply 读取委托号。
 */
public class FundSplitPacket extends FundAmountQueryPacket {

	public FundSplitPacket() {
		setReturnCode(7604);
	}

	public void setAmount(String amount) {
		put("split_amount", amount);
	}
}
