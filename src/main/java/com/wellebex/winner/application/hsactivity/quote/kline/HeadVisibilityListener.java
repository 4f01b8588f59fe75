package com.wellebex.winner.application.hsactivity.quote.kline;

/**
 * Told by the K-line chart when its cross-hair selection starts or ends, so that the quote head
 * stops or resumes its refresh.
 */
interface HeadVisibilityListener {
	void onSelectionChanged(boolean selecting);
}
