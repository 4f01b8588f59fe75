package com.wellebex.winner.application.hsactivity.trade.base.activity;

final class FzzqLoginClearRunnable implements Runnable {
    final FzzqLoginActivity activity;

    FzzqLoginClearRunnable(FzzqLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.captchaView.invalidate();
        this.activity.captchaEdit.setText("");
        this.activity.passwordEdit.setText("");
        // Re-applies the current input target rather than changing it, after both fields are
        // emptied.
        this.activity.softKeyBoard.setInputTarget(this.activity.softKeyBoard.getInputTarget());
    }
}
