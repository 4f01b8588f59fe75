package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

/**
 * Submits the form: in submit mode 3 the pledge first freezes the guarantee (the transfer follows
 * its serial number), every other case sends the transfer directly. Both validate the inputs.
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
            if (this.activity.isPledge && this.activity.guaranteeSubmitMode == 3) {
                DanBWDActivity.submitGuarantee(this.activity);
                return;
            }

            DanBWDActivity.submitTransfer(this.activity);
        }

    }
}
