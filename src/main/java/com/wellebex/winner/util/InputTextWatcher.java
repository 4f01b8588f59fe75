/*
 * Recomputes the result each time the input text changes, using the stored divisor of the
 * currently selected amount button. With no button selected, the result is left as it is. Only
 * afterTextChanged does any work.
 */
package com.wellebex.winner.util;

import android.text.Editable;
import android.text.TextWatcher;

final class InputTextWatcher implements TextWatcher {
    final AmountSelector amountSelector;

    InputTextWatcher(AmountSelector amountSelector) {
        this.amountSelector = amountSelector;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (amountSelector.selectedButton != null) {
            AmountSelector.updateResult(amountSelector, amountSelector.buttonValues.get(amountSelector.selectedButton.getId()));
        }
    }
}
