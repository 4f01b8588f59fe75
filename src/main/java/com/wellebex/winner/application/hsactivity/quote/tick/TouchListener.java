/*
 * Forwards every touch event on the attached view to the activity's gesture detector and returns
 * its result, so the detector's listener decides whether the touch is consumed.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.view.MotionEvent;
import android.view.View;

final class TouchListener implements View.OnTouchListener {
    final ChengjiaomingxiActivity activity;

    TouchListener(ChengjiaomingxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return activity.gestureDetector.onTouchEvent(event);
    }
}
