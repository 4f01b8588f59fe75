package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

/**
 * Click listener that invalidates the login screen's captcha view on any click, which asks that
 * view to redraw.
 */
final class FzzqLoginRefreshClickListener implements View.OnClickListener {
    final FzzqLoginActivity activity;

    FzzqLoginRefreshClickListener(FzzqLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.captchaView.invalidate();
    }
}
