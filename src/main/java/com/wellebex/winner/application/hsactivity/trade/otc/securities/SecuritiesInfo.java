/*
 * Supplies a new ProdInfoMessage as the request packet for an info page. It reacts to no other
 * response event.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.fund.message.ProdInfoMessage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.OtherEventHandler;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

public class SecuritiesInfo extends AbstractEntrustViewBuilder implements OtherEventHandler {

	public SecuritiesInfo(AbstractTradePage page) {
		super(page);
	}

	@Override
	public DatasetPacket onCreatePacket() {
		// A new, empty ProdInfoMessage is built on each call, so no request state carries over
		// between loads.
		return new ProdInfoMessage();
	}

	/**
	 * The body is empty, so every other event is dropped here.
	 */
	@Override
	public void handleOtherEvent(ResponseEvent event) {
	}
}
