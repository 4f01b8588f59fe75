/*
 * Builds the OTC deal list page by giving the page a fresh FundAccountMessage as its request
 * packet. handleOtherEvent ignores every response, so the rows depend only on what the page does
 * with that packet.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.fund.message.FundAccountMessage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.OtherEventHandler;

public class SecuritiesTradeDeal extends AbstractEntrustViewBuilder  implements OtherEventHandler {

	public SecuritiesTradeDeal(AbstractTradePage tradePage) {
		super(tradePage);
	}

	@Override
	public void handleOtherEvent(ResponseEvent event) {
	}

	@Override
	public DatasetPacket onCreatePacket() {
		// A new packet is created on each call, so no state from an earlier query carries over.
		return new FundAccountMessage();
	}
}
