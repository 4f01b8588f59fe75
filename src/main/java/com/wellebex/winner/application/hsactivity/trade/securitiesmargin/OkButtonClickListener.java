package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

/**
 * Submits the entrust, validating and parsing the quantity first in amount mode.
 */
final class OkButtonClickListener implements View.OnClickListener {
    final DanBWDActivity activity;

    OkButtonClickListener(DanBWDActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only the ok button is handled, and other ids do nothing.
        if (view.getId() == R.id.ok_button) {
            if (this.activity.amountMode) {
                if (!this.activity.checkInput()) {
                    return;
                }

                this.activity.entrustAmount = 0;

                // A non-numeric or out-of-range amount shows a toast and stops, leaving
                // entrustAmount at 0.
                try {
                    this.activity.entrustAmount = Integer.parseInt(this.activity.amountEdit.getText().toString());
                } catch (Exception e) {
                    this.activity.showToast("输入的数量不正确！");
                    return;
                }

                // Zero and negative amounts are rejected with a toast.
                if (this.activity.entrustAmount > 0) {
                    if (this.activity.amountMode && this.activity.needsConfirm()) {
                        this.activity.showConfirmDialog();
                    } else {
                        this.activity.submitEntrust();
                    }
                } else {
                    this.activity.showToast(R.string.amountiszero);
                }

                // Cleared after any parsed amount, whether it was confirmed, submitted or
                // rejected.
                this.activity.confirmMessage = "";
                return;
            }

            this.activity.submitEntrust();
        }

    }
}
