/*
 * Passes server responses to a finance detail view. A response with function id 721002 has its
 * body wrapped in a DatasetPacket and handed to FinanceDetailView.fillDetail with the view. Any
 * other id is ignored.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.util.DataResponseHandler;

final class FinanceDetailHandler extends DataResponseHandler {
    final FinanceDetailView view;

    FinanceDetailHandler(FinanceDetailView view) {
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
        if(supervicedata.getFunctionId() == 721002) {
            DatasetPacket packet = new DatasetPacket(supervicedata.getMessageBody());
            FinanceDetailView.fillDetail(view, packet);
        }
    }
}
