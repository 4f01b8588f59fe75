/*
 * Forwards each change of the buy amount text to StraitBuyActivity.requestEnableAmount, so the
 * enable amount is asked for again while typing; the before and after callbacks do nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.strait;

import android.text.Editable;
import android.text.TextWatcher;

final class StraitBuyAmountWatcher implements TextWatcher {
    final StraitBuyActivity activity;

    StraitBuyAmountWatcher(final StraitBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Calls requestEnableAmount on every change to the amount text, including deletions and
        // partial input.
        StraitBuyActivity.requestEnableAmount(activity);
    }
}
