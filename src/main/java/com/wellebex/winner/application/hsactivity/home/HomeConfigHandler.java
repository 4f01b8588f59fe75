/*
 * Routes messages for the home screen. A ResponseEvent payload is passed to onMessage of every
 * component in list order. Any other message only dismisses the progress dialog, and an exception
 * from that call is ignored.
 */
package com.wellebex.winner.application.hsactivity.home;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.hsactivity.home.components.HomeComponent;

import java.util.Iterator;

final class HomeConfigHandler extends Handler {

    HomeConfigHandler(HomeConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.obj instanceof ResponseEvent) {
            ResponseEvent event = (ResponseEvent) msg.obj;
            Iterator<HomeComponent> it = activity.components.iterator();
            while (it.hasNext()) {
                it.next().onMessage(event);
            }
        } else {
            try {
                activity.dismissProgressDialog();
            } catch (Exception e) {
                return;
            }
        }
    }

    /**
     * Strong reference to the owning activity, whose components list is read on every message.
     */
    final HomeConfigActivity activity;
}
