/*
 * Clears the amount-button selection whenever the result view's text changes, restoring that
 * button's normal background. Because AmountSelector.updateResult writes the result text itself,
 * each computed result also drops the selection unless the caller sets it again afterward.
 */
package com.wellebex.winner.util;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.stockwinner.hbtjs.R;

final class ResultTextWatcher implements TextWatcher {
    final AmountSelector amountSelector;

    ResultTextWatcher(AmountSelector amountSelector) {
        this.amountSelector = amountSelector;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (amountSelector.selectedButton != null) {
            amountSelector.selectedButton.setBackgroundResource(R.drawable.btn_quanchang);
        }
        amountSelector.selectedButton = null;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
