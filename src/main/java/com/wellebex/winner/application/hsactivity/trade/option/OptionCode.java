/*
 * Builds the query for an AbstractEntrustViewBuilder page: each onCreatePacket call returns a new
 * OptionContractInfo with no fields set by this class, and handleOtherEvent takes no action on any
 * response.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.OtherEventHandler;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message2.option.OptionContractInfo;

/**
 * 查询期权标的代码
 * 
 */
public class OptionCode extends AbstractEntrustViewBuilder  implements OtherEventHandler {
	
	public OptionCode(AbstractTradePage tradePage){
		super(tradePage);
	}

	@Override
	public void handleOtherEvent(ResponseEvent event) {
		
	}

	@Override
	public DatasetPacket onCreatePacket() {
		// This class sets no fields, so the query carries only the packet's own defaults.
		return new OptionContractInfo();
	}

}
