/*
 * Resets the entrust form when the clear button is tapped. It empties the code field if needed,
 * resets the percent buttons, then calls the view's reset with true; the view itself does the rest
 * of the reset.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.text.TextUtils;
import android.view.View;

/**
 * Handles clear button click, clearing the code input and resetting the view.
 */
final class TradeNormalEntrustClearClickListener implements View.OnClickListener {
    private final TradeNormalEntrustProtocolView view;

    TradeNormalEntrustClearClickListener(TradeNormalEntrustProtocolView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // Only a non-empty field is cleared, which avoids a setText call, and the text listeners
        // it would trigger, when there is nothing to clear.
        if (!TextUtils.isEmpty(this.view.codeEdit.getText())) {
            this.view.codeEdit.setText("");
        }
        this.view.percentButtons.reset();
        this.view.reset(true);
    }
}
