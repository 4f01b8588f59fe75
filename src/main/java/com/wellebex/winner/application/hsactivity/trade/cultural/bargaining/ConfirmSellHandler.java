/*
 * Routes response messages for ConfirmSellActivity. The ResponseEvent in message.obj goes to the
 * activity's handleOtherMessage when its return code is 0, and to the inherited onError for any
 * other code. A null object is dropped, the boolean from handleOtherMessage is discarded, and
 * onComplete does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.bargaining;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.DataResponseHandler;

final class ConfirmSellHandler extends DataResponseHandler {
    final ConfirmSellActivity confirmSellActivity;

    ConfirmSellHandler(ConfirmSellActivity father) {
        this.confirmSellActivity = father;
    }

    @Override  
    public final void onComplete() {
    }

    @Override  
    public final void onMessage(Message message) {
        ResponseEvent responseEvent = (ResponseEvent)message.obj;
        if (responseEvent == null) {
            return;
        }
        switch (responseEvent.getReturnCode()) {
            case 0: {
                this.confirmSellActivity.handleOtherMessage(responseEvent);
                return;
            }
            default: {
                onError(responseEvent);
                return;
            }
        }
    }
}
