package com.wellebex.winner.application.hsactivity.trade.base.common;

/**
 * Shows the summed sellable amount on the entrust view. Does nothing if startSell received no
 * view.
 */
final class ViewRefreshTask implements Runnable {
    final EntrustSellHelper owner;
    final String message;

    ViewRefreshTask(EntrustSellHelper entrustSellHelper, String msg1) {
        this.owner = entrustSellHelper;
        this.message = msg1;
    }

    @Override
    public final void run() {
        if (this.owner.entrustView != null) {
            this.owner.entrustView.setEnableAmount(this.message);
        }
    }
}
