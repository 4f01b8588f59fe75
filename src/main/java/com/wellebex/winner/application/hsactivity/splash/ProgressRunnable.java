/*
 * Self-rescheduling tick that advances the splash progress bar by one every 100 ms while
 * progressRunning is true. At 99 or above it wraps first, so 99 becomes 1 and then 2.
 */
package com.wellebex.winner.application.hsactivity.splash;

/**
 * 进度条刷新
 */
final class ProgressRunnable implements Runnable {
    final SplashActivity activity;

    ProgressRunnable(SplashActivity act) {
        this.activity = act;
    }

    public final void run() {
        if (activity.progressBar.getProgress() >= 99) {
            activity.progressBar.setProgress(1);
        }
        activity.progressBar.incrementProgressBy(1);
        if (activity.progressRunning) {
            activity.handler.postDelayed(activity.progressTask, 100);
        }
    }
}
