/*
 * Tapping the result view deselects the current amount button: its normal background comes back
 * and AmountSelector's selection is cleared, so later input edits no longer recompute the result.
 */
package com.wellebex.winner.util;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

final class ClearClickListener implements View.OnClickListener {
    final AmountSelector amountSelector;

    ClearClickListener(AmountSelector amountSelector) {
        this.amountSelector = amountSelector;
    }

    @Override
    public final void onClick(View view) {
        if (amountSelector.selectedButton != null) {
            amountSelector.selectedButton.setBackgroundResource(R.drawable.btn_quanchang);
        }
        amountSelector.selectedButton = null;
    }
}
