/*
 * Runnable posted to the UI-thread handler so background code can set the splash loading text; the
 * text is fixed when the runnable is constructed.
 */
package com.wellebex.winner.application.hsactivity.splash;

/**
 * 显示版本正在启动
 */
final class SetTextRunnable implements Runnable {
    final SplashActivity activity;
    final String text;

    SetTextRunnable(SplashActivity act, String text) {
        this.activity = act;
        this.text = text;
    }

    public final void run() {
        activity.loadingText.setText(text);
    }
}
