/*
 * Forwards every click on the view it is attached to straight to the activity's onEntrustClick,
 * passing the clicked view along.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;

/**
 * OTLofFundPurchaseRedeemActivity 的点击监听器
 */
final class FundRedeemClickListener implements View.OnClickListener {
    final OTLofFundPurchaseRedeemActivity activity;

    FundRedeemClickListener(OTLofFundPurchaseRedeemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onEntrustClick(v);
    }
}
