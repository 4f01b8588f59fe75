/*
 * Posted after splash_out_time seconds, it marks every part loaded so enterMain passes its check
 * and leaves the splash screen.
 */
package com.wellebex.winner.application.hsactivity.splash;

/**
 * 初始化数据超时，进入主页
 */
final class TimeoutRunnable implements Runnable {
    final SplashActivity activity;

    TimeoutRunnable(SplashActivity act) {
        this.activity = act;
    }

    public final void run() {
        activity.app.markAllLoaded();
        activity.enterMain();
    }
}
