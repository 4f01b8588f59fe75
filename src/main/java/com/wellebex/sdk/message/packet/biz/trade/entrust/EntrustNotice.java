package com.wellebex.sdk.message.packet.biz.trade.entrust;

import com.wellebex.protocol.message.DatasetPacket;

/**
 * The reply to the 7610 amount query: how many fund shares may be merged or split.
 */
public class EntrustNotice extends DatasetPacket {

	public EntrustNotice(byte[] data) {
		super(data);
	}

	public String getMergeAmount() {
		return dataSet != null ? dataSet.getString("merge_amount") : "";
	}

	public String getSplitAmount() {
		return dataSet != null ? dataSet.getString("split_amount") : "";
	}
}
