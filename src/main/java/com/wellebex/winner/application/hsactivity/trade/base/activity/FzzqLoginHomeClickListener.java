package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

/**
 * Click listener that hands every click to the login activity's handleRightHomeButton, without
 * checking which view was clicked.
 */
final class FzzqLoginHomeClickListener implements View.OnClickListener {
    final FzzqLoginActivity activity;

    FzzqLoginHomeClickListener(FzzqLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.handleRightHomeButton();
    }
}
