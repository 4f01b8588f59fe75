/*
 * Forwards every touch on the view it is attached to into the fliper's gesture detector and
 * reports whether the detector consumed the event.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.MotionEvent;
import android.view.View;

final class FliperTouchListener implements View.OnTouchListener {
    final GestureViewFliper fliper;

    FliperTouchListener(GestureViewFliper fliper) {
        this.fliper = fliper;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return fliper.gestureDetector.onTouchEvent(event);
    }
}
