/*
 * Handles the clear button on the entrust view. It empties the code field when it holds text and
 * resets the amount buttons helper, but unlike the protocol view's clear it calls no reset on the
 * view.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.text.TextUtils;
import android.view.View;

/**
 * Clears the code input and the amount buttons helper.
 */
final class TradeNormalEntrustViewClearClickListener implements View.OnClickListener {
    private final TradeNormalEntrustView view;

    TradeNormalEntrustViewClearClickListener(TradeNormalEntrustView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // An already empty field is skipped, which avoids a setText call and the text listeners it
        // would fire.
        if (!TextUtils.isEmpty(this.view.codeEdit.getText())) {
            this.view.codeEdit.setText("");
        }
        this.view.amountButtonsHelper.reset();
    }
}
