/*
 * Parses function-id 403 responses into a RecordRequest and posts a TitleUpdateTask to the view,
 * so titles and list are rebuilt on the view's UI thread; other ids are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.util.DataResponseHandler;

final class ChiCangMessageHandler extends DataResponseHandler {
    final TradeFenshiChiCangView chiCangView;

    ChiCangMessageHandler(TradeFenshiChiCangView paramTradeFenshiChiCangView) {
        this.chiCangView = paramTradeFenshiChiCangView;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onMessage(Message message) {
        // The cast has no check, so every message sent to this handler must carry a ResponseEvent
        // in obj.
        ResponseEvent response = (ResponseEvent) message.obj;
        if (response.getFunctionId() == 403) {
            RecordRequest record = new RecordRequest(response.getMessageBody());
            TitleUpdateTask task = new TitleUpdateTask(this.chiCangView, record);
            this.chiCangView.post(task);
        }
    }
}
