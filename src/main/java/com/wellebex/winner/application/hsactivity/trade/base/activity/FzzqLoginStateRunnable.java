package com.wellebex.winner.application.hsactivity.trade.base.activity;

final class FzzqLoginStateRunnable implements Runnable {
    final FzzqLoginActivity activity;

    FzzqLoginStateRunnable(FzzqLoginActivity activity) {
        this.activity = activity;
    }

    /** The login is done and the next page is open: the login page closes. */
    @Override
    public final void run() {
        this.activity.finish();
    }
}
