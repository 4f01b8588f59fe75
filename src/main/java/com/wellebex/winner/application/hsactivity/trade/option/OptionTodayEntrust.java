/*
 * Builds the option today-entrust page around a FundAccountQuery packet and ignores every other
 * event.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.option.FundAccountQuery;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.OtherEventHandler;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

public class OptionTodayEntrust extends AbstractEntrustViewBuilder implements OtherEventHandler {

	public OptionTodayEntrust(AbstractTradePage tradePage) {
		super(tradePage);
	}

	/**
	 * Events passed here are discarded, so this page reacts only to the packet it creates.
	 */
	@Override
	public void handleOtherEvent(ResponseEvent event) {

	}

	/**
	 * A new packet is built on each call.
	 */
	@Override
	public DatasetPacket onCreatePacket() {
		return new FundAccountQuery();
	}

}
