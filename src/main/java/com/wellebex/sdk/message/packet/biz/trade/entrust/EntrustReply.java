package com.wellebex.sdk.message.packet.biz.trade.entrust;

import com.wellebex.protocol.message.DatasetPacket;

/**
 * The reply to an entrust (fund merge 7603, fund split 7604): the entrust number it was given.
 */
public class EntrustReply extends DatasetPacket {

	public EntrustReply(byte[] data) {
		super(data);
	}

	public String getEntrustNo() {
		return dataSet != null ? dataSet.getString("entrust_no") : "";
	}
}
