/*
 * A Runnable that records the login just used. It joins the typed account, the current config's
 * level and the selected account type item with commas, then passes the record, the LocalStore and
 * the flag to AccountUtils.saveAccountHistory.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.util.AccountUtils;
import com.wellebex.winner.util.LocalStore;

final class SaveLoginInfoTask implements Runnable {

    final LoginActivity activity;
    final LocalStore callback;
    final boolean flag;

    SaveLoginInfoTask(LoginActivity activity, LocalStore store, boolean flag) {
        super();
        this.activity = activity;
        this.callback = store;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int tradeType = activity.currentConfig.getLevel();
        // Example: account "123", level 2 and an account type item whose toString is "X" give the
        // record "123,2,X".
        String record = new StringBuilder(activity.accountEdit.getText().toString()).append(",").append(tradeType)
                .append(",")
                .append(activity.accountTypeSpinner.getAdapter().getItem(activity.accountTypeSpinner.getSelectedItemPosition()))
                .toString();
        AccountUtils.saveAccountHistory(callback, record, flag);
    }

}
