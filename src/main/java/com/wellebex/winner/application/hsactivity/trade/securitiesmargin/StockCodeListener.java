package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.winner.net.TradeRequests;

/**
 * Reacts to stock code edits: a six-character code triggers a quote query, and a partial code
 * clears the form.
 */
final class StockCodeListener implements com.wellebex.winner.application.hsactivity.base.spec.CodeInputListener {

    final DanBWDActivity activity;

    StockCodeListener(DanBWDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence code) {
        // The query runs only for six characters that differ from the current stock, so the same
        // code is not fetched again.
        if (code.length() == 6 && (this.activity.currentStock == null || !this.activity.currentStock.getCode().equals(code))) {
            this.activity.clearQuote();
            this.activity.quoteInfo = "";
            this.activity.showProgressDialog();
            TradeRequests.queryByCode(this.activity.queryHandler, 4, code.toString());
            if (this.activity.holdingData != null) {
                // The scan leaves the cursor on the last row. When several rows match, the last
                // match's enable_amount is the one shown.
                for (int row = 0; row < this.activity.holdingData.getRowCount(); ++row) {
                    this.activity.holdingData.setIndex(row);
                    if (code.equals(this.activity.holdingData.getString("stock_code"))) {
                        String amount = this.activity.holdingData.getString("enable_amount");
                        if (!this.activity.amountMode) {
                            this.activity.enableAmountText.setText(amount);
                        }
                    }
                }
            }
        }

        // Empty and complete codes leave the form alone. An empty code resets it only after a
        // partial code was typed.
        if (code.length() == 0 || code.length() == 6) {
            if (this.activity.partialCode && code.length() == 0) {
                this.activity.partialCode = false;
                this.activity.resetForm();
            }

            return;
        }

        // Marked partial so that a later clear triggers resetForm.
        this.activity.partialCode = true;
        this.activity.stockNameText.setText("");
        this.activity.amountEdit.setText("");
        this.activity.clearPrices();
        if (!this.activity.amountMode) {
            this.activity.enableAmountText.setText("");
        }

        this.activity.priceText.setText("");
        this.activity.detailText.setText("");
    }

}
