/*
 * Turns horizontal scrolls on a stock page into switches to a neighbouring sibling page. Switches
 * are throttled to one per 500 ms through the static lastSwitchTime, which all stock pages share.
 * Flings are not used for switching.
 */
package com.wellebex.winner.application.hsactivity.quote.base.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class StockGestureListener extends GestureDetector.SimpleOnGestureListener {
	final AbstractStockActivity activity;

	/**
	 * Limits on the scroll distance reported by each onScroll callback, in pixels.
	 */
	private float swipeThreshold = 30;
	private float verticalTolerance = 10;
	private float diagonalTolerance = 120.F;

	StockGestureListener(AbstractStockActivity activity) {
		this.activity = activity;
	}

	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return super.onFling(e1, e1, velocityX, velocityX);
	}

	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (!activity.isSwitchEnabled())
			return false;

		long now = System.currentTimeMillis();
		if (now - AbstractStockActivity.lastSwitchTime < 500)
			return false;

		// Rejects mostly vertical and near-diagonal moves: dx 50, dy 15 fails because dy exceeds
		// 10 and 50 - 15 = 35 is under 120, while dx 50, dy 5 passes.
		if (Math.abs(distanceX) < Math.abs(distanceY) || Math.abs(distanceY) > verticalTolerance && Math.abs(Math.abs(distanceX) - Math.abs(distanceY)) < diagonalTolerance)
			return false;

		// Android reports distanceX as previous minus current x, so a positive value means the
		// finger moves left, which opens the right page. getLeftId and getRightId return null in
		// the same case, so either null check guards both.
		if (distanceX > swipeThreshold) {
			if (activity.getLeftId() == null) {
				return false;
			}
			// In landscape (orientation 2) a swipe into page 1-6-1 is refused.
			if (activity.getRightId() != null && activity.getResources().getConfiguration().orientation == 2 && activity.getRightId().equals("1-6-1"))return false;
			System.err.println("right " + distanceX + " y: " + distanceY);
			activity.openRightStock();
		} else if (distanceX < -swipeThreshold) {
			if (activity.getRightId() == null) {
				return false;
			}
			if (activity.getLeftId() != null && activity.getResources().getConfiguration().orientation == 2 && activity.getLeftId().equals("1-6-1"))return false;
			System.err.println("left " + distanceX + " y: " + distanceY);
			activity.openLeftStock();
		} else {
			return false;
		}

		AbstractStockActivity.lastSwitchTime = System.currentTimeMillis();
		return true;
	}
}
