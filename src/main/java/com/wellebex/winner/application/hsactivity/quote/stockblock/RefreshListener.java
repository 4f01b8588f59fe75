package com.wellebex.winner.application.hsactivity.quote.stockblock;

/**
 * Told when the block list must be requested again, such as after a sort header click.
 */
interface RefreshListener {
	void onRefresh();
}
