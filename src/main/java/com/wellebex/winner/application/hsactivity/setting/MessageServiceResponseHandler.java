/*
 * Handles replies to message-service requests for the settings screen. handleResponse first runs
 * the base handling, then finds the disable_message_service checkbox and posts
 * MessageServiceToggleRunnable with the same response to the UI thread. That runnable shows a
 * toast and resets the box for ids 731001 and 731002. Separately, onMessage calls
 * MessageCenterHelper.bindMobileNumber for id 731001.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.os.Message;
import android.preference.CheckBoxPreference;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.hsactivity.message.MessageCenterHelper;
import com.wellebex.winner.util.DataResponseHandler;

final class MessageServiceResponseHandler extends DataResponseHandler {
    MessageServiceResponseHandler(UserSetActivity usersetactivity) {
        this.activity = usersetactivity;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onMessage(Message message) {
        ResponseEvent responseevent = (ResponseEvent) message.obj;
        if (responseevent.getFunctionId() == 731001) {
            MessageCenterHelper.bindMobileNumber();
        }
    }

    @Override
    public final void handleResponse(ResponseEvent responseevent) {
        super.handleResponse(responseevent);
        CheckBoxPreference checkboxpreference = (CheckBoxPreference) activity.findPreference("disable_message_service");
        activity.runOnUiThread(new MessageServiceToggleRunnable(this, responseevent, checkboxpreference));
    }

    final UserSetActivity activity;
}
