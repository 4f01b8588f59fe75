/*
 * Feeds each touch on the view to the activity's gestureDetector. Returning true stops the view's
 * own touch handling for that event.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.view.MotionEvent;
import android.view.View;

final class RealtimeTouchListener implements View.OnTouchListener {

    final InfoRealtimeActivity activity;

    RealtimeTouchListener(InfoRealtimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return activity.gestureDetector.onTouchEvent(event);
    }

}
