package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.application.hsactivity.trade.items.EntrustSelectionCallback;

/**
 * Fills the protocol entrust view from a selected entry: it turns on selection mode and sets the
 * code and the price, then hands the position list's selected item to onRecordSelected. The unit
 * argument is not used.
 */
final class EntrustProtocolSubmitCallback implements EntrustSelectionCallback {
    final EntrustProtocolActivity activity;

    EntrustProtocolSubmitCallback(EntrustProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEntrustSelected(String stockCode, String price, String unit) {
        this.activity.entrustView.setSelectionMode(true);
        this.activity.entrustView.setCode(stockCode);
        this.activity.entrustView.setPrice(price);
        this.activity.onRecordSelected(this.activity.positionListView.getSelectedItem());
    }
}
