package com.wellebex.winner.application.hsactivity.quote.stockblock;

/**
 * Told when the block list moves to another page and must be loaded again.
 */
interface ReloadListener {
	void reload();
}
