/*
 * Gesture callbacks that move and reset the cursor of one FenshiView. Press, scroll and tap
 * positions go through view.indexAt to become cursorIndex, and each change is followed by
 * postInvalidate so the view redraws from the new index. A tap on the red point while the cursor
 * is shown resets cursorIndex to 0 and clears the view's red point, override, extended and
 * hold-tick data.
 */
package com.wellebex.winner.application.hsactivity.quote.trend;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.wellebex.winner.cache.SecurityQuote;

final class FenshiGestureListener implements GestureDetector.OnGestureListener {

    FenshiGestureListener(FenshiView view) {
        this.view = view;
    }

    public final boolean onDown(MotionEvent e) {
        // Returning true from onDown lets GestureDetector go on to report scroll, fling and tap
        // for this gesture.
        pressed = false;
        return true;
    }

    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A fling counts as handled only while cursorIndex is nonzero.
        return view.cursorIndex != 0;
    }

    public final void onLongPress(MotionEvent motionevent) {
    }

    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (view.stock == null)
            return true;

        float x = e2.getX();
        SecurityQuote stock = view.stock;
        if (view.isCursorVisible()) {
            view.cursorIndex = view.indexAt(x);
            view.postInvalidate();
        }

        return true;
    }

    public final void onShowPress(MotionEvent event) {
        pressed = true;
        float x = event.getX();
        if (view.isCursorVisible()) {
            view.cursorIndex = view.indexAt(x);
            view.postInvalidate();
        }
    }

    public final boolean onSingleTapUp(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        if (!FenshiView.hitTest(view, x, y))
            return false;

        // The first tap only places the cursor and returns false; true comes back only when the
        // cursor was already shown.
        if (!view.isCursorVisible()) {
            view.cursorIndex = view.indexAt(x);
            view.postInvalidate();
        } else if (view.isCursorVisible()) {
            if (view.hitTestRedPoint(x, y)) {
                view.cursorIndex = 0;
                view.clearRedPoint();
                view.clearOverrideData();
                view.clearExtendedData();
                view.clearHoldTicks();
            } else {
                view.cursorIndex = view.indexAt(x);
            }

            view.postInvalidate();
            return true;
        }
        return false;
    }

    final FenshiView view;
    private boolean pressed;
}
