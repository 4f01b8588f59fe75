/*
 * Runs on the UI thread for MessageServiceResponseHandler and reflects a bind or unbind response
 * in the checkbox preference.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.preference.CheckBoxPreference;
import android.widget.Toast;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;

final class MessageServiceToggleRunnable implements Runnable {
    MessageServiceToggleRunnable(MessageServiceResponseHandler messageserviceresponsehandler, ResponseEvent responseevent, CheckBoxPreference checkboxpreference) {
        this.handler = messageserviceresponsehandler;
        this.response = responseevent;
        this.preference = checkboxpreference;
    }

    @Override
    public final void run() {
        // For 731001 it shows msg_bind_failed and checks the box. For 731002 it shows
        // msg_unbind_failed and unchecks it. Any other id shows nothing and leaves the box as it
        // is.
        if (response.getFunctionId() == 731001) {
            Toast.makeText(handler.activity, com.wellebex.stockwinner.hbtjs.R.string.msg_bind_failed, Toast.LENGTH_SHORT).show();
            preference.setChecked(true);
        } else if (response.getFunctionId() == 731002) {
            Toast.makeText(handler.activity, com.wellebex.stockwinner.hbtjs.R.string.msg_unbind_failed, Toast.LENGTH_SHORT).show();
            preference.setChecked(false);
        }
    }

    final CheckBoxPreference preference;
    final MessageServiceResponseHandler handler;
    final ResponseEvent response;
}
