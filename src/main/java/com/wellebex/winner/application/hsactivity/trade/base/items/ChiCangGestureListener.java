/*
 * Switches the position view between its two panes on horizontal flings, calling showFenshi for a
 * fling to the right and showChicang for one to the left; every other gesture is left unhandled.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ChiCangGestureListener extends GestureDetector.SimpleOnGestureListener {
    final TradeFenshiChiCangView chiCangView;

    ChiCangGestureListener(TradeFenshiChiCangView chiCangView) {
        this.chiCangView = chiCangView;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Returning true marks the gesture as taken, so a caller that returns this result from its
        // touch handler keeps receiving the moves that make up a fling.
        return true;
    }

    // 横向滑动：向右切换到分时，向左切换到持仓
    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Mostly vertical flings are left alone; for example, velocityX 300 with velocityY -500
        // returns false.
        if (Math.abs(velocityX) < Math.abs(velocityY))
            return false;
        if (velocityX > 20.0F) {
            TradeFenshiChiCangView.showFenshi(this.chiCangView);
            return true;
        }
        if (velocityX < -20.0F) {
            this.chiCangView.showChicang();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }
}
