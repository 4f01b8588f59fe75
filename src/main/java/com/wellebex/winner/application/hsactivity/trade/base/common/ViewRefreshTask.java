/*
 * Carries a sellable total to the entrust view when posted; if the helper has no view yet, nothing
 * happens.
 */
package com.wellebex.winner.application.hsactivity.trade.base.common;

final class ViewRefreshTask implements Runnable {
    final EntrustSellHelper owner;
    final String amount;

    ViewRefreshTask(EntrustSellHelper entrustSellHelper, String amount) {
        this.owner = entrustSellHelper;
        this.amount = amount;
    }

    @Override
    public final void run() {
        if (this.owner.entrustView != null) {
            this.owner.entrustView.setEnableAmount(this.amount);
        }
    }
}
