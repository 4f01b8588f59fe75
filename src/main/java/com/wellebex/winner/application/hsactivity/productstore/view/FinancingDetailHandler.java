/*
 * Passes server responses to a financing detail view. A response with function id 720017 has its
 * body wrapped in a DatasetPacket and handed to FinancingDetailView.fillDetail with the view.
 * Other ids are ignored.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.util.DataResponseHandler;

final class FinancingDetailHandler extends DataResponseHandler {
    final FinancingDetailView view;

    FinancingDetailHandler(FinancingDetailView view) {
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
        if(supervicedata.getFunctionId() == 720017) {
            DatasetPacket packet = new DatasetPacket(supervicedata.getMessageBody());
            FinancingDetailView.fillDetail(view, packet);
        }
    }
}
