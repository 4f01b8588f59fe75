/*
 * Sends a registration SMS when one of four carrier buttons on an SMSRegisterView is clicked. It
 * reads the view's code arrays directly, so a non-null array must hold at least two entries,
 * because elements 0 and 1 are read.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

final class SMSSendClickListener implements View.OnClickListener {
    final SMSRegisterView view;

    SMSSendClickListener(final SMSRegisterView view) {
        this.view = view;
    }

    @Override
    public final void onClick(final View v) {
        // Each carrier button uses its own array, passing elements 0 and 1 to sendSms. A null
        // array makes that button do nothing, and startSendCountdown is skipped too.
        switch (v.getId()) {
            // An id outside these four cases does nothing, since the switch has no default branch.
            case R.id.all_send_btn:
                if (this.view.allCodes == null) {
                    break;
                }
                // The countdown starts before sendSms, so it is already running even if sending
                // then throws.
                SMSRegisterView.startSendCountdown(this.view);
                this.view.sendSms(this.view.allCodes[0], this.view.allCodes[1]);
                break;
            case R.id.dx_send_btn:
                if (this.view.dxCodes == null) {
                    break;
                }
                SMSRegisterView.startSendCountdown(this.view);
                this.view.sendSms(this.view.dxCodes[0], this.view.dxCodes[1]);
                break;
            case R.id.lt_send_btn:
                if (this.view.ltCodes == null) {
                    break;
                }
                SMSRegisterView.startSendCountdown(this.view);
                this.view.sendSms(this.view.ltCodes[0], this.view.ltCodes[1]);
                break;
            case R.id.yd_send_btn:
                if (this.view.ydCodes == null) {
                    break;
                }
                SMSRegisterView.startSendCountdown(this.view);
                this.view.sendSms(this.view.ydCodes[0], this.view.ydCodes[1]);
                break;
        }
    }
}
