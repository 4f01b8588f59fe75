package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

final class FzzqTokenViewsRunnable implements Runnable {
    final FzzqLoginActivity activity;

    FzzqTokenViewsRunnable(FzzqLoginActivity activity) {
        this.activity = activity;
    }

    /** Shows the token row while the token step is on, for the safety type the server asked for. */
    @Override
    public final void run() {
        if (!this.activity.tokenEnabled) {
            this.activity.tokenLayout.setVisibility(View.GONE);
            return;
        }
        this.activity.tokenLayout.setVisibility(View.VISIBLE);
        this.activity.tokenEdit.setText("");
        this.activity.tokenEdit.setHint(FzzqLoginActivity.getSafetyTypeName(this.activity.tokenType));
        this.activity.softKeyBoard.addEditText(this.activity.tokenEdit);
        this.activity.tokenEdit.requestFocus();
    }
}
