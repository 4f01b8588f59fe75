/*
 * Builds the entrust view for a trade page whose data request is a FundAccountInfoQuery.
 * AffianceWithdraw returns the same packet type from its own onCreatePacket.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.i.fund.FundAccountInfoQuery;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.OtherEventHandler;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

public class AffianceEntrust extends AbstractEntrustViewBuilder implements
		OtherEventHandler {

	public AffianceEntrust(AbstractTradePage page) {
		super(page);
	}

	@Override
	public void handleOtherEvent(ResponseEvent event) {

	}

	/**
	 * A fresh query object is created on every call, so no request state carries over between
	 * loads.
	 */
	@Override
	public DatasetPacket onCreatePacket() {
		return new FundAccountInfoQuery();
	}

}
