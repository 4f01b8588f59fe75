/*
 * Gesture listener that closes the DisplayContent screen on a quick rightward swipe.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class DisplayContentFlingListener extends GestureDetector.SimpleOnGestureListener {

    DisplayContentFlingListener(DisplayContent activity) {
        super();
        this.activity = activity;
    }

    /**
     * Closes only when the finger moved more than 100 px right, faster than 100 px/s, with under
     * 40 px of vertical drift. For example, a 150 px swipe with 50 px drift is ignored.
     */
    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2,
                                 float velocityX, float velocityY) {
        // 向右快速横向滑动时关闭页面
        if ((e2.getX() - e1.getX() > 100.0F && velocityX > 100.0F && Math.abs(e2.getY() - e1.getY()) < 40.0F)) {
            activity.finish();
            return true;
        }
        return false;
    }

    final DisplayContent activity;
}
