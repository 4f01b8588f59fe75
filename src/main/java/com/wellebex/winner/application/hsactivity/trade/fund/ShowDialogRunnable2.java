/*
 * When run, shows the DIALOG_WARNING dialog through showDialog on the activity reached via the
 * host handler.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

final class ShowDialogRunnable2 implements Runnable {
    final FundOpenAccountHandler host;

    ShowDialogRunnable2(FundOpenAccountHandler host) {
        this.host = host;
    }

    @Override
    public final void run() {
        this.host.activity.showDialog(AbstractActivity.DIALOG_WARNING);
    }
}
