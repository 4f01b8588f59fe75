package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.base.spec.CodeInputListener;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;

/**
 * Handles code text changes: triggers stock lookup or resets state.
 */
final class TradeNormalEntrustTextChangeListener implements CodeInputListener {
    private final TradeNormalEntrustProtocolView view;

    TradeNormalEntrustTextChangeListener(TradeNormalEntrustProtocolView view) {
        this.view = view;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence) {
        // Skipped while busy. Also skipped when the text equals the current stock's security name,
        // so writing that name into the field starts no lookup.
        if (this.view.busy || (this.view.stockInfo != null && this.view.stockInfo.getSecurityName().equals(charSequence.toString()))) {
            return;
        }
        // Trimmed length is checked here, but untrimmed length below. With codeMaxLength 6, a
        // trimmed text of 7 characters is ignored.
        if (charSequence.toString().trim().length() > this.view.codeMaxLength) {
            return;
        }
        // At exactly full length the next reply is read as a lookup of this code, and the
        // drop-down and the state are cleared. Shorter text gets a
        // drop-down a quarter of the screen height, so 1920 gives 480.
        if (charSequence.length() == this.view.codeMaxLength) {
            this.view.setSelectionMode(true);
            this.view.codeEdit.setAdapter(null);
            this.view.codeEdit.setDropDownHeight(0);
            this.view.reset(false);
            this.view.productCode = "";
        } else {
            this.view.codeEdit.setDropDownHeight(SplashActivity.screenHeight / 4);
        }
        // Full-length text still sends a request. Empty text sends none but still reaches
        // listener.reset.
        if (charSequence.length() > 0) {
            this.view.sendRequest(charSequence);
        }
        if (this.view.listener != null) {
            this.view.listener.onStockReset();
        }
    }
}
