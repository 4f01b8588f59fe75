/*
 * Gesture listener that finishes InfoSerialsActivity on a rightward fling: more than 100 px right,
 * faster than 100 px/s, and under 40 px of vertical drift. Returning true consumes that fling.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class InfoSerialsFlingListener extends GestureDetector.SimpleOnGestureListener {
    final InfoSerialsActivity activity;

     InfoSerialsFlingListener(InfoSerialsActivity activity) {
        super();
        this.activity = activity;
    }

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
}
