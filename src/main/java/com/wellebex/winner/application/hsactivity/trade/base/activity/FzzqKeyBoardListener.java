package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

final class FzzqKeyBoardListener implements View.OnClickListener {
    final FzzqLoginActivity activity;

    FzzqKeyBoardListener(FzzqLoginActivity activity) {
        this.activity = activity;
    }

    /** The keyboard's login key submits the login like the title bar's button. */
    @Override
    public final void onClick(View v) {
        this.activity.handleRightHomeButton();
    }
}
