/*
 * Handles NewF10QuoteActivity replies and tab clicks. A 501 reply becomes a FileDownload directory
 * and a 502 reply becomes a FileChunk of content. Each is shown only if its request id matches the
 * one the activity is waiting for. Every response is also reported to onStatus after the base
 * handling. A tab-click message (what 99999) requests the clicked item's file path, offset and
 * length.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.fund.FileChunk;
import com.wellebex.fund.FileDownload;
import com.wellebex.winner.application.hsactivity.info.adapter.F10InfoItem;
import com.wellebex.winner.util.DataResponseHandler;

final class NewF10QuoteResponseHandler extends DataResponseHandler {
     NewF10QuoteResponseHandler(
            NewF10QuoteActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onMessage(Message msg) {
        ResponseEvent response = (ResponseEvent) msg.obj;
        byte[] byteArray = response.getMessageBody();
        switch (response.getFunctionId()) {
            default:
                break;

            case 501:
                // Directory replies carrying any other request id are dropped.
                if (response.getRequestId() == activity.requestId)
                    activity.showDirectory(new FileDownload(byteArray));
                break;

            case 502:
                // Content replies are matched against requestHandle, a separate field from the
                // directory's requestId.
                if (response.getRequestId() == activity.requestHandle)
                    activity.showContent(new FileChunk(byteArray));
                break;
        }
    }

    @Override
    public final void handleResponse(ResponseEvent response) {
        super.handleResponse(response);
        int funcationId = response.getFunctionId();
        // onStatus runs only after super.handleResponse has returned.
        activity.onStatus(funcationId);
    }

    @Override
    public final void handleMessage(Message msg) {
        // 99999 为页签点击通知
        if (msg != null && msg.what == 99999) {
            if (msg.obj != null && (msg.obj instanceof F10InfoItem)) {
                F10InfoItem item = (F10InfoItem) msg.obj;
                if (item != null)
                    activity.requestDetail(item.getFilePath(), item.getOffset(), item.getLength(), activity.responseListener, activity.quoteInfo);
            }
            return;
        }
        super.handleMessage(msg);
    }

    final NewF10QuoteActivity activity;
}
