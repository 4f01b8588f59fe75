/*
 * Turns horizontal scroll gestures on the trading main screen into moves to the next or previous
 * function. Scrolls that are mostly vertical, close to diagonal or too short are ignored, and
 * after a switch further scrolls are ignored for 500 ms via the static lastTouchTime shared with
 * TradeMainActivity. A switch also sets closeOnExit so the menu's item click handler skips the
 * same touch.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class TradeSwipeListener
extends GestureDetector.SimpleOnGestureListener {
    /**
     * Largest gap between horizontal and vertical distance that still counts as diagonal once the
     * vertical part is over verticalThreshold.
     */
    private float diagonalThreshold = 120.0f;
    final TradeMainActivity activity;
    private float swipeThreshold = 30.0f;
    private float verticalThreshold = 10.0f;

    TradeSwipeListener(TradeMainActivity tradeMainActivity) {
        this.activity = tradeMainActivity;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // ignore scrolls within 500 ms of the last handled swipe
        if (System.currentTimeMillis() - TradeMainActivity.lastTouchTime < 500L) {
            return false;
        }
        // Gestures where vertical movement is larger are left for normal scrolling.
        if (Math.abs(distanceX) < Math.abs(distanceY)) {
            return false;
        }
        // Example: distanceX 50 and distanceY 20 is ignored, since 20 is over 10 and the gap of 30
        // is under 120; distanceX 40 and distanceY 5 passes, since 5 is not over 10.
        if (Math.abs(distanceY) > this.verticalThreshold && Math.abs(Math.abs(distanceX) - Math.abs(distanceY)) < this.diagonalThreshold) {
            return false;
        }
        // In Android's onScroll, distanceX is the previous x minus the current x, so a value above
        // 30 means the finger moved left, which here selects the next function.
        if (distanceX > this.swipeThreshold) {
            this.activity.closeOnExit = true;
            TradeMainActivity.lastTouchTime = System.currentTimeMillis();
            return TradeMainActivity.switchToNextFunction(this.activity);
        }
        // Below -30 the finger moved right, which selects the previous function; values from -30
        // to 30 do nothing.
        if (distanceX < - this.swipeThreshold) {
            this.activity.closeOnExit = true;
            TradeMainActivity.lastTouchTime = System.currentTimeMillis();
            return TradeMainActivity.switchToPreviousFunction(this.activity);
        }
        return false;
    }
}
