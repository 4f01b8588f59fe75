package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

/**
 * Base of the query and history businesses of a trade page.
 */
public abstract class TradeBusiness {

	protected final AbstractTradePage page;

	public TradeBusiness(AbstractTradePage page) {
		this.page = page;
	}
}
