/*
 * Builds the query for an AbstractEntrustViewBuilder page: onCreatePacket returns a new
 * OptionPositionQuery with nothing filled in, and handleOtherEvent takes no action on other
 * responses.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.option.OptionPositionQuery;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.OtherEventHandler;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;

/**
 * 期权合约持仓查询
 * 
 * 
 */
public class OptionContractHold extends AbstractEntrustViewBuilder  implements OtherEventHandler {
	
	public OptionContractHold(AbstractTradePage tradePage){
		super(tradePage);
	}

	@Override
	public void handleOtherEvent(ResponseEvent event) {
		
	}

	@Override
	public DatasetPacket onCreatePacket() {
		// Each call builds a new instance, so one returned packet is never shared with a later
		// call.
		return new OptionPositionQuery();
	}

}
