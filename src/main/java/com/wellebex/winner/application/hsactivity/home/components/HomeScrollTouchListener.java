/*
 * Listens to touches on the index scroll view. When the finger lifts, it records the scroll offset
 * and schedules the shared HomeScrollSettleTask after 100 ms, which then waits for the scroll to
 * settle.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

final class HomeScrollTouchListener implements View.OnTouchListener {

    final HomeIndexComponent homeComponent;

    int lastScrollX;
    Runnable settleTask;

    HomeScrollTouchListener(HomeIndexComponent homeComponent) {
        this.homeComponent = homeComponent;
        this.settleTask = new HomeScrollSettleTask(this);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP: {
                lastScrollX = homeComponent.scrollView.getScrollX();
                Handler handler = new Handler();
                handler.postDelayed(settleTask, 100L);
                break;
            }
        }
        // Returning false leaves the event to the scroll view, so scrolling itself still works.
        return false;
    }
}
