/*
 * Shows the transfer screen's result dialog with the reply's error info as its text. The response
 * callback runs it on the UI thread for 7405 replies passed to handleResponse.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;

final class ShowEntrustResultRunnable implements Runnable {
    final ResponseEvent response;
    final PanHouResponseCallback owner;

    ShowEntrustResultRunnable(PanHouResponseCallback owner,
                              ResponseEvent response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void run() {
        FundPanHouZhuanHuanActivity.showResultDialog(this.response.getErrorInfo(),
                this.owner.activity);
    }
}
