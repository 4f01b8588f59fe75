/*
 * Wraps a prepared dialog builder in a Runnable, so the dialog is built and shown later, on
 * whatever thread or queue runs it.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.app.AlertDialog;

final class DelayedDialogShowRunnable implements Runnable {
    final SplashHandler handler;
    final AlertDialog.Builder builder;

    DelayedDialogShowRunnable(SplashHandler handler, AlertDialog.Builder builder) {
        this.handler = handler;
        this.builder = builder;
    }

    @Override
    public final void run() {
        this.builder.show();
    }
}
