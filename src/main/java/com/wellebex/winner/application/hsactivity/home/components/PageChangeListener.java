package com.wellebex.winner.application.hsactivity.home.components;

/**
 * Told the index of the page a GestureViewFliper shows after each flip.
 */
interface PageChangeListener {
	void onPageChanged(int currPage);
}
