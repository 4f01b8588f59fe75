package com.wellebex.winner.application.hsactivity.quote.tick;

/**
 * Told by the tick chart when the user pages: each call carries the end row of the page to load.
 */
interface StepListener {
	void onLatestPage(short pageEnd);

	void onPreviousPage(short pageEnd);
}
