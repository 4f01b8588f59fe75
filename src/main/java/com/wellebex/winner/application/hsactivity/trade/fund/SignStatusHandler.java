/*
 * Stores the signing status from a 28594 reply in the user session under etcconvention_rights.
 * Replies with any other function id are ignored. onComplete is empty, so this handler never
 * closes a progress dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.util.DataResponseHandler;

final class SignStatusHandler extends DataResponseHandler {
    final AbstractFundActivity activity;

    SignStatusHandler(AbstractFundActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMessage(Message msg) {
        ResponseEvent event = (ResponseEvent) msg.obj;
        if (event.getFunctionId() == 28594) {
            // No setIndex call comes before the getString read, so sign_status is taken from the
            // response's default position.
            TradeRequest response = new TradeRequest(event.getMessageBody());
            // Overwrites any earlier value under "etcconvention_rights" in the session's attributes.
            String status = response.getString("sign_status");
            WinnerApplication.getInstance().getCacheManager()
                    .getUserSession().setAttribute("etcconvention_rights", status);
        }
    }

    @Override
    public final void onComplete() {
    }
}
