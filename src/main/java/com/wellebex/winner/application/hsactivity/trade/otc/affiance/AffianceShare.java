package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.i.fund.FundAccountSetRequest;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.MoneyPageStrategy;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

public class AffianceShare extends AbstractEntrustViewBuilder implements
		MoneyPageStrategy {

	public AffianceShare(AbstractTradePage page) {
		super(page);
	}

	/**
	 * Each call returns a new FundAccountSetRequest with nothing filled in here.
	 */
	@Override
	public DatasetPacket onCreatePacket() {
		return new FundAccountSetRequest();
	}

}
