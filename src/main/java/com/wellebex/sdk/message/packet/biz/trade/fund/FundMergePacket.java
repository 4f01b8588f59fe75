package com.wellebex.sdk.message.packet.biz.trade.fund;

/**
 * 交易类请求消息（7603 基金合并委托）。应答由 EntrustReply 读取委托号。
 */
public class FundMergePacket extends FundAmountQueryPacket {

	public FundMergePacket() {
		setReturnCode(7603);
	}

	public void setMergeAmount(String amount) {
		put("merge_amount", amount);
	}
}
