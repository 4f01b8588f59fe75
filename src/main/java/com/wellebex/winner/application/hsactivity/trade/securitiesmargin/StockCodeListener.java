/*
 * Drives DanBWDActivity's form from the code field using three pieces of activity state.
 * accountItem stops a repeat query for the code already loaded. recordRequest's rows supply the
 * enable amount for a matching code. partialCode remembers that an incomplete code was typed.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.winner.net.TradeRequests;

/**
 * Reacts to stock code edits: a six-character code triggers a stock query, and a partial code
 * clears the form.
 */
final class StockCodeListener implements com.wellebex.winner.application.hsactivity.base.spec.CodeInputListener {

    final DanBWDActivity activity;

    StockCodeListener(DanBWDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence code) {
        // A six-character code that differs from accountItem's code sends a query whose reply goes
        // to responseHandler. Outside pledge mode, it also fills the amount from matching records,
        // and when several rows match, the last one wins.
        if (code.length() == 6 && (this.activity.accountItem == null || !this.activity.accountItem.getCode().equals(code.toString()))) {
            this.activity.showProgressDialog();
            TradeRequests.queryByCode(this.activity.responseHandler, 4, code.toString());
            if (this.activity.recordRequest != null) {
                for (int row = 0; row < this.activity.recordRequest.getRecordCount(); ++row) {
                    this.activity.recordRequest.setIndex(row);
                    if (code.toString().equals(this.activity.recordRequest.getString("stock_code"))) {
                        String amount = this.activity.recordRequest.getString("enable_amount");
                        if (!this.activity.isPledge) {
                            this.activity.buySellAmountView.setText(amount);
                        }
                    }
                }
            }
        }

        // An empty or complete code leaves the fields alone. For example, typing "60" sets
        // partialCode and clears the stock info; deleting back to "" then resets the inputs once
        // and clears the flag.
        if (code.length() == 0 || code.length() == 6) {
            if (this.activity.partialCode && code.length() == 0) {
                this.activity.partialCode = false;
                this.activity.resetInputs();
            }

            return;
        }

        // Marked partial so that a later clear triggers resetInputs.
        this.activity.partialCode = true;
        DanBWDActivity.clearStockInfo(this.activity);
        if (!this.activity.isPledge) {
            this.activity.buySellAmountView.setText("");
        }
    }

}
