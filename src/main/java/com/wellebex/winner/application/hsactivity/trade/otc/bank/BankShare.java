/*
 * Acts as the money-page strategy for bank product holdings. Its only behaviour beyond
 * construction is handing the base builder a new ProdEnableAmountRequest, the same packet type
 * BankEarmarkRedeem uses for its table.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.i.product.ProdEnableAmountRequest;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.MoneyPageStrategy;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

public class BankShare extends AbstractEntrustViewBuilder implements MoneyPageStrategy {

	public BankShare(AbstractTradePage page) {
		super(page);
	}

	/**
	 * A fresh packet is created on every call rather than reused.
	 */
	@Override
	public DatasetPacket onCreatePacket() {
		return new ProdEnableAmountRequest();
	}
}
