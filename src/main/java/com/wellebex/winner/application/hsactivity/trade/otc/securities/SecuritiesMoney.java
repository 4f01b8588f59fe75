/*
 * Supplies a new EnableAmountQuery as the request packet for a money page.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.fund.message.EnableAmountQuery;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.MoneyPageStrategy;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

public class SecuritiesMoney extends AbstractEntrustViewBuilder implements
		MoneyPageStrategy {

	public SecuritiesMoney(AbstractTradePage page) {
		super(page);
	}

	@Override
	public DatasetPacket onCreatePacket() {
		// A fresh, unfilled EnableAmountQuery is built on each call.
		return new EnableAmountQuery();
	}
}
