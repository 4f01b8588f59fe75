/*
 * Decides at the first scroll of a gesture whether the movement is vertical or horizontal, and
 * stores the result in the scroll view's touchReleased flag, which is also the return value of
 * onScroll.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    final HomeScrollView scrollView;

    ScrollGestureListener(HomeScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onScroll(MotionEvent e1,
                            MotionEvent e2, float distanceX, float distanceY) {

        // Once the flag is false, onScroll keeps returning false without re-measuring until other
        // code sets it back to true.
        if (!scrollView.touchReleased) {// 已判定为横向滚动时不再重新判断
            return scrollView.touchReleased;
        }

        // Ties count as vertical: with distanceX 5 and distanceY 5 the flag becomes true.
        if (Math.abs(distanceY) >= Math.abs(distanceX)) {
            scrollView.touchReleased = true;// 纵向位移不小于横向位移时视为竖直滚动
        } else {
            scrollView.touchReleased = false;
        }
        return scrollView.touchReleased;
    }
}
