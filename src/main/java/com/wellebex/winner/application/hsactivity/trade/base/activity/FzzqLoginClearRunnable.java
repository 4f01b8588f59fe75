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
        // With the password emptied, the keyboard's login button follows the fields again.
        this.activity.softKeyBoard.updateButtons(this.activity.softKeyBoard.isAllFilled());
    }
}
