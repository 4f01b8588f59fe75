/*
 * A Refreshable hook that resets its FzzqLoginActivity's login views when refreshed, doing the
 * same work as FzzqLoginCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.util.Refreshable;

final class FzzqReloadCallback implements Refreshable {

    final FzzqLoginActivity activity;

    FzzqReloadCallback(FzzqLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void refresh() {
        activity.resetLoginViews();
    }

}
