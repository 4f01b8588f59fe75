package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.util.Refreshable;

final class FzzqMarginLoginCallback implements Refreshable {
    final FzzqLoginActivity activity;

    FzzqMarginLoginCallback(FzzqLoginActivity activity) {
        this.activity = activity;
    }

    /** Once the account data has loaded, the page the login was opened for opens and this page closes. */
    @Override
    public final void refresh() {
        FzzqLoginActivity.openNextActivity(this.activity);
        FzzqLoginActivity.postLoginStateUpdate(this.activity);
    }
}
