/*
 * A pattern-1548 trade detail message: setPacket adds a security to the outgoing TickRequest, and
 * setRawData parses the reply as a TickIndexFile whose entries fill the inherited items list.
 */
package com.wellebex.chart.indicator;

import com.wellebex.core.packet.FieldId;
import com.wellebex.a.b.tick.TickIndexFile;
import com.wellebex.quote.packet.tick.TickRequest;

public final class TradeDetailMessage extends TradeDetailResponse {
	public TradeDetailMessage() {
		super(1548, 1548);
		builder = new TickRequest();
		addRequestPart(builder);
	}

	public TradeDetailMessage(byte[] raw) {
		super(raw);
		setReturnCode(1548);
		setRawData(raw);
	}

	@Override
	public final void setPacket(FieldId field) {
		builder.addField(field);
	}

	@Override
	public final boolean setRawData(byte[] raw) {
		try {
			// No price scale is applied after parsing; on a failure, items keeps its previous
			// value and the method returns false.
			packet = new TickIndexFile(raw);
			items = ((TickIndexFile) packet).getEntries();
			return true;
		} catch (Exception e) {
			setErrorInfo("成交明细报文解包失败！");
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Null on reply instances, so setPacket only works on request instances.
	 */
	protected TickRequest builder;
}
