/*
 * Supplies a new FundAccountQuery as the request packet for an entrust list page. It handles no
 * other events.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.fund.message.FundAccountQuery;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.OtherEventHandler;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

public class SecuritiesPREntrust extends AbstractEntrustViewBuilder implements OtherEventHandler {
	
	public SecuritiesPREntrust(AbstractTradePage page) {
		super(page);
	}

	@Override
	public DatasetPacket onCreatePacket() {
		// A fresh FundAccountQuery is returned on each call, with no fields set here.
		return new FundAccountQuery();
	}

	@Override
	public void handleOtherEvent(ResponseEvent event) {
	}

}
