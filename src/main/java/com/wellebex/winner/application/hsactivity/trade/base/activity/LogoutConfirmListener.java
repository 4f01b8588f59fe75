/*
 * Confirms a logout from the lock screen. The left dialog button opens page "1-4", clears the
 * cached accounts, opens page "1-21-1" and finishes the lock activity, which it reaches through
 * the LockClickListener it was built with.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.application.widget.DialogClickListener;

final class LogoutConfirmListener implements DialogClickListener {

    final LockClickListener activity;

    LogoutConfirmListener(LockClickListener listener) {
        super();
        this.activity = listener;
    }

    @Override
    public final void onLeftClick() {
        ActivityNavigator.startPage(activity.activity, "1-4");
        WinnerApplication.getInstance().getCacheManager().clearAccounts();
        ActivityNavigator.startPage(activity.activity, "1-21-1");
        activity.activity.finish();
    }

}
