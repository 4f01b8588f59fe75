/*
 * Turns vertical drags on the tick list into page changes. onDown records the starting Y, and
 * onScroll compares each new Y against it, acting only when the finger has moved more than 50
 * pixels since the last step. A downward drag asks the view for the previous page and an upward
 * drag for the latest page, each followed by a redraw. Every callback returns false, so the
 * detector never reports these gestures as consumed.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ChengjiaomingxiGestureListener implements GestureDetector.OnGestureListener {
    final ChengjiaomingxiView view;
    /**
     * Y of the point that began the drag or last triggered a step. It is reset after each step, so
     * one long drag can move several pages.
     */
    private float lastY;

    ChengjiaomingxiGestureListener(ChengjiaomingxiView view) {
        this.view = view;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        lastY = e.getY();
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float newY = e2.getY();
        // A downward move of over 50 steps back. For example, lastY 100 and newY 160 give 60.
        // Nothing happens when only one page end is stored or the data is not ready.
        if (newY - lastY > 50.0f) {
            // lastY is updated before the checks, so a blocked step needs another 50 pixels of
            // movement before it is tried again.
            lastY = newY;
            if (view.pageEnds.size() == 1) {
                return false;
            }
            if (!view.dataReady) {
                return false;
            }
            view.notifyPrevPage();
            view.invalidate();
            return false;
        } else if (!(newY - lastY < -50.0f)) {
            return false;
        } else {
            lastY = newY;
            if (!view.dataReady) {
                return false;
            }
            if (!view.hasMore) {
                return false;
            }
            view.notifyLatestPage();
            view.invalidate();
            return false;
        }
    }

    @Override
    public final void onShowPress(MotionEvent e) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
}
