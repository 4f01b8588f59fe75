/*
 * Builds the entrust view for a trade page that loads ProdPreRatioQuery data. AffianceSubscription
 * uses the same packet type to read its 8100 product responses.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.i.fund.ProdPreRatioQuery;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.OtherEventHandler;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

public class AffianceInfo extends AbstractEntrustViewBuilder implements
		OtherEventHandler {
	public AffianceInfo(AbstractTradePage page) {
		super(page);
	}

	@Override
	public void handleOtherEvent(ResponseEvent event) {

	}

	/**
	 * A new query is returned on each call, so repeated loads never reuse an earlier packet.
	 */
	@Override
	public DatasetPacket onCreatePacket() {
		return new ProdPreRatioQuery();
	}

}
