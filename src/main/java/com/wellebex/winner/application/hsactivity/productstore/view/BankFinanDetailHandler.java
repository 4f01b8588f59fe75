/*
 * Passes server responses to a bank finance detail view. A response with function id 729002 has
 * its body wrapped in a DatasetPacket and handed to BankFinanDetailView.fillDetail with the view.
 * Responses with any other id are dropped.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.util.DataResponseHandler;

final class BankFinanDetailHandler extends DataResponseHandler {
    final BankFinanDetailView view;

    BankFinanDetailHandler(BankFinanDetailView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onMessage(Message info) {
        // info.obj must hold a ResponseEvent, or the cast throws ClassCastException.
        ResponseEvent supervicedata = (ResponseEvent)info.obj;
        if(supervicedata.getFunctionId() == 729002) {
            DatasetPacket packet = new DatasetPacket(supervicedata.getMessageBody());
            BankFinanDetailView.fillDetail(view, packet);
        }
    }
}
