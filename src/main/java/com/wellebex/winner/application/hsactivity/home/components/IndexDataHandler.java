/*
 * Handles network replies for IndexWidgetSetting. Any ResponseEvent closes the progress dialog, an
 * error code shows the server's message as a toast, and replies for an older request id are
 * dropped. For function id 1039 the body is read as a HoldingMessage, and each listed
 * SecurityQuote it selects gets the holding name as its code. IndexAdapterRefresher then redraws
 * the list on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.StringUtils;

final class IndexDataHandler extends Handler {

    final IndexWidgetSetting owner;

    IndexDataHandler(IndexWidgetSetting indexWidgetSetting) {
        super();
        this.owner = indexWidgetSetting;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.obj == null) {
            return;
        }

        if (!(msg.obj instanceof ResponseEvent)) {
            return;
        }

        ResponseEvent response = (ResponseEvent) msg.obj;
        // The dialog is closed before the error and request id checks, so it is dismissed even for
        // replies that are then ignored.
        owner.dismissProgressDialog();

        if (response != null && response.getReturnCode() != 0) {
            String info = response.getErrorInfo();
            if (info != null && info.length() > 0)
                StringUtils.showToast(info);
            return;
        }
        // Compared with owner.requestId so that only the reply to the latest request changes the
        // list.
        if (response.getRequestId() != owner.requestId) {
            return;
        }

        switch (response.getFunctionId()) {
            case 1039:
                HoldingMessage holding = new HoldingMessage(
                        response.getMessageBody());
                for (int i = 0; i < owner.stockList.size(); i++) {
                    SecurityQuote quote = owner.stockList.get(i);
                    if (quote != null) {
                        if (holding.selectSecurity(quote.getSecurity())) {
                            quote.setCode(holding
                                    .getName());
                        }
                    }
                }
                owner.runOnUiThread(new IndexAdapterRefresher(this));
                break;
            default:
                break;
        }
    }
}
