/*
 * Handles a tap on an amount button bound by AmountSelector. It first restores the previous
 * selection's normal background. Then, if the tapped button has a nonzero stored value, it
 * recomputes the result and highlights the tapped button as the new selection.
 */
package com.wellebex.winner.util;

import android.view.View;
import android.widget.Button;

import com.wellebex.stockwinner.hbtjs.R;

final class AmountButtonClickListener implements View.OnClickListener {
    final AmountSelector amountSelector;

    AmountButtonClickListener(AmountSelector amountSelector) {
        this.amountSelector = amountSelector;
    }

    @Override
    public final void onClick(View view) {
        if (amountSelector.selectedButton != null && amountSelector.selectedButton != view) {
            amountSelector.selectedButton.setBackgroundResource(R.drawable.btn_quanchang);
        }
        // SparseIntArray.get returns 0 for an id that was never put, so a view that was not bound
        // only un-highlights the old button.
        if (amountSelector.buttonValues.get(view.getId()) != 0) {
            AmountSelector.updateResult(amountSelector, amountSelector.buttonValues.get(view.getId()));
            // The selection is assigned after updateResult because writing the result text fires
            // ResultTextWatcher, which resets selectedButton to null; in the reverse order the new
            // selection would be wiped at once.
            amountSelector.selectedButton = (Button) view;
            amountSelector.selectedButton.setBackgroundResource(R.drawable.btn_quanchang_h);
        }
    }
}
