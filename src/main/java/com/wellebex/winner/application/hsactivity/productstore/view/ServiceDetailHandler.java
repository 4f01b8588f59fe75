/*
 * Passes server responses to a service detail view. A response with function id 729002 has its
 * body wrapped in a DatasetPacket and handed to ServiceDetailView.fillDetail. Other ids are
 * ignored.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.util.DataResponseHandler;

final class ServiceDetailHandler extends DataResponseHandler {
    final ServiceDetailView view;

    ServiceDetailHandler(ServiceDetailView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onMessage(Message info) {
        // info.obj must hold a ResponseEvent, or the cast throws ClassCastException.
        ResponseEvent event = (ResponseEvent)info.obj;
        if(event.getFunctionId() == 729002) {
            ServiceDetailView.fillDetail(view, new DatasetPacket(event.getMessageBody()));
        }
    }
}
