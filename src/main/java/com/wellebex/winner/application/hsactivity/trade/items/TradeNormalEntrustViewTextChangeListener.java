package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.base.spec.CodeInputListener;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;

/**
 * Handles code text changes: resets state once the full code length is reached
 * and requests data for non-empty text.
 */
final class TradeNormalEntrustViewTextChangeListener implements CodeInputListener {
    private final TradeNormalEntrustView view;

    TradeNormalEntrustViewTextChangeListener(TradeNormalEntrustView view) {
        this.view = view;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence) {
        // Skipped during an update. Also skipped when the text equals the current stock's security
        // name, so writing that name into the field starts no lookup.
        if (this.view.inUpdate || (this.view.stockInfo != null && this.view.stockInfo.getSecurityName().equals(charSequence.toString()))) {
            return;
        }
        // priceDecimals is the length limit for the code here. Text whose trimmed length exceeds
        // it is ignored.
        if (charSequence.toString().trim().length() > this.view.priceDecimals) {
            return;
        }
        // At exactly that length the next reply is read as a lookup of this code, and the
        // drop-down and the state are cleared. Shorter text gets a
        // drop-down a quarter of the screen height, so 1920 gives 480.
        if (charSequence.length() == this.view.priceDecimals) {
            this.view.setSelectionMode(true);
            this.view.codeEdit.setAdapter(null);
            this.view.codeEdit.setDropDownHeight(0);
            this.view.reset(false);
            this.view.productCode = "";
        } else {
            this.view.codeEdit.setDropDownHeight(SplashActivity.screenHeight / 4);
        }
        // Full-length text still refreshes limits. Empty text does not, but still reaches
        // callback.reset.
        if (charSequence.length() > 0) {
            this.view.refreshLimits(charSequence);
        }
        if (this.view.callback != null) {
            this.view.callback.reset();
        }
    }
}
