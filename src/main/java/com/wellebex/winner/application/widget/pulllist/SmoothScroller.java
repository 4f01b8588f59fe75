/*
 * Runnable that scrolls a PullToRefreshBase vertically from startY to endY over about 190 ms,
 * re-posting itself on the given Handler every 16 ms. The first run only records the start time.
 * Each later run computes a position and calls scrollTo(0, y). Posting ends once y reaches endY or
 * after stop() clears running and removes pending posts. startTime is never reset, so an instance
 * animates once.
 */
package com.wellebex.winner.application.widget.pulllist;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

final class SmoothScroller implements Runnable {

    final PullToRefreshBase refreshBase;
    private final Handler handler;
    private final Interpolator interpolator;
    private final int startY;
    private final int endY;
    private boolean running;
    private long startTime = -1;
    private int currentY = -1;

    public SmoothScroller(PullToRefreshBase refreshBase, Handler handler, int startY, int endY) {
        super();
        this.refreshBase = refreshBase;
        this.running = true;
        this.handler = handler;
        this.startY = startY;
        this.endY = endY;
        this.interpolator = new AccelerateDecelerateInterpolator();
    }

    public final void stop() {
        this.running = false;
        this.handler.removeCallbacks(this);
    }

    public final void run() {
        if (this.startTime == -1) {
            this.startTime = System.currentTimeMillis();
        } else {
            // Elapsed time is scaled to 0..1000 over 190 ms and clamped. Example: startY 100, endY
            // 0 and 95 ms elapsed give 500, the interpolator maps 0.5 to 0.5, and delta is 50, so
            // y is 50. At 190 ms or later the fraction is 1 and y equals endY, which ends the
            // posting.
            long interval = Math.max(
                    Math.min(((System.currentTimeMillis() - this.startTime) * 1000) / 190, 1000L), 0L);
            int delta = Math.round((this.startY - this.endY)
                    * this.interpolator.getInterpolation(((float) interval) / 1000f));
            this.currentY = this.startY - delta;
            this.refreshBase.scrollTo(0, this.currentY);
        }
        if ((!this.running) || (this.endY == this.currentY)) {
            return;
        }
        this.handler.postDelayed(this, 16L);
    }
}
