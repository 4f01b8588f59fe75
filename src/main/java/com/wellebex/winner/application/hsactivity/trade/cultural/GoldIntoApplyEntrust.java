/*
 * Builds the query packet for today's entrusts of transaction type "01", the code
 * GoldIntoApplyActivity submits with; other response events are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.sdk.protocol.packet.message.trade.request.DateRangeRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.OtherEventHandler;
import com.wellebex.winner.util.StringUtils;

import java.util.Calendar;

public class GoldIntoApplyEntrust extends AbstractEntrustViewBuilder implements OtherEventHandler {
	public GoldIntoApplyEntrust(AbstractTradePage tradePage) {
		super(tradePage);
	}

	@Override
	public void handleOtherEvent(ResponseEvent event) {
	}

	@Override
	public DatasetPacket onCreatePacket() {
		DateRangeRequest packet = new DateRangeRequest();
		packet.setTransType("01");
		// The same formatted current date is used for start and end, so the query covers only the
		// day the packet is built.
		String date = StringUtils.formatDateYyyymmdd(Calendar.getInstance());
		packet.setStartDate(date);
		packet.setEndDate(date);
		return packet;
	}
}
