/*
 * Backs a list page for fund account records. onCreatePacket supplies a new FundAccountRequest
 * each time it is called. handleOtherEvent has an empty body, so other responses are dropped.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.i.product.FundAccountRequest;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.OtherEventHandler;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

public class BankPREntrust extends AbstractEntrustViewBuilder implements
		OtherEventHandler {

	public BankPREntrust(AbstractTradePage page) {
		super(page);
	}

	/**
	 * No function id is handled here. BankPRWithdraw uses the same packet type and reacts to
	 * 10012.
	 */
	@Override
	public void handleOtherEvent(ResponseEvent event) {

	}

	@Override
	public DatasetPacket onCreatePacket() {
		return new FundAccountRequest();
	}

}
