/*
 * Builds the entrust view for a trade page whose data request is a ProdEmptyRequest; the
 * constructor hands the page to the base builder, and the other-event hook has an empty body.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.i.fund.ProdEmptyRequest;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.OtherEventHandler;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

public class AffianceDelivery extends AbstractEntrustViewBuilder implements
		OtherEventHandler {

	public AffianceDelivery(AbstractTradePage page) {
		super(page);
	}

	@Override
	public void handleOtherEvent(ResponseEvent event) {

	}

	/**
	 * Each call builds a new ProdEmptyRequest, so every caller receives its own packet instead of
	 * a shared instance.
	 */
	@Override
	public DatasetPacket onCreatePacket() {
		return new ProdEmptyRequest();
	}

}
