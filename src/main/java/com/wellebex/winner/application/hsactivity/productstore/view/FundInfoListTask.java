package com.wellebex.winner.application.hsactivity.productstore.view;

/**
 * Shows the fund's notice list that FundDetailHandler has just built.
 */
final class FundInfoListTask implements Runnable {
    final FundDetailHandler handler;

    FundInfoListTask(FundDetailHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.view.fundList.setAdapter(handler.view.fundInfoSource);
    }
}
