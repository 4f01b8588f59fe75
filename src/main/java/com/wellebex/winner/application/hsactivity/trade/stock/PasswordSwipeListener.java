/*
 * Turns mostly horizontal scroll gestures on the password screen into switching to the next or
 * previous function. It fires at most once per 500 ms, timed through PasswordActivity.lastTime.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * PasswordActivity 的滑动监听器
 */
final class PasswordSwipeListener extends GestureDetector.SimpleOnGestureListener {
    final PasswordActivity activity;

    private float swipeThreshold = 30.0F;
    private float verticalLimit = 10.0F;
    private float diagonalLimit = 120.0F;

    PasswordSwipeListener(PasswordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // 防抖处理
        if (System.currentTimeMillis() - PasswordActivity.lastTime < 500) {
            return false;
        }

        // 垂直滚动优先
        if (Math.abs(distanceX) < Math.abs(distanceY)) {
            return false;
        }

        // 对角线排除
        if (Math.abs(distanceY) > verticalLimit
                && Math.abs(Math.abs(distanceX) - Math.abs(distanceY)) < diagonalLimit) {
            return false;
        }

        // Android reports distanceX as old minus new position, so a positive value means the
        // finger moved left. A value of 40 shows the next function and -40 the previous one.
        if (distanceX > swipeThreshold) {
            activity.swipeTriggered = true;
            PasswordActivity.lastTime = System.currentTimeMillis();
            return PasswordActivity.showNextFunction(activity);
        }

        if (distanceX < -swipeThreshold) {
            activity.swipeTriggered = true;
            PasswordActivity.lastTime = System.currentTimeMillis();
            return PasswordActivity.showPreviousFunction(activity);
        }

        return false;
    }
}
