/*
 * Builds an entrust view whose request packet is a RecordRequest built from 103 and 7737.
 * handleOtherEvent has an empty body, so any other response event passed to it has no effect.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.OtherEventHandler;

public class UnfinishCashBusiness extends AbstractEntrustViewBuilder implements OtherEventHandler {

	public UnfinishCashBusiness(AbstractTradePage page)
	{
		super(page);
	}

	@Override
	public DatasetPacket onCreatePacket() {
		// A new packet is returned on each call.
		return new RecordRequest(103, 7737);
	}

	@Override
	public void handleOtherEvent(ResponseEvent event) {
		
	}
}
