package com.wellebex.chart.indicator;

import com.wellebex.sdk.common.protocol.packet.quote.RealtimePacket;
import com.wellebex.quote.message.SnapshotPacket;

/**
 * Return code 527. entries are read from the parsed packet through its SnapshotPacket view.
 */
public final class RealtimeMessage extends RealtimeQuote {
	public RealtimeMessage() {
		super(527, 527);
	}

	public RealtimeMessage(byte[] raw) {
		super(raw);
		setReturnCode(527);
		setRawData(raw);
	}

	@Override
	public final boolean setRawData(byte[] raw) {
		try {
			packet = new RealtimePacket(raw);
			entries = ((SnapshotPacket) packet).getRecords();
			selectCurrentRow();
			return true;
		} catch (Exception e) {
			setErrorInfo("实时数据报文解包失败！");
			e.printStackTrace();
		}
		return false;
	}
}
