package com.wellebex.winner.application.hsactivity.trade.fund;

final class ShowDialogRunnable2 implements Runnable {
    final FundOpenAccountHandler host;

    ShowDialogRunnable2(FundOpenAccountHandler paramFundOpenAccountHandler) {
        this.host = paramFundOpenAccountHandler;
    }

    @Override
    public final void run() {
        // Id 3 must match a dialog id that the activity builds in onCreateDialog.
        this.host.activity.showDialog(3);
    }
}
