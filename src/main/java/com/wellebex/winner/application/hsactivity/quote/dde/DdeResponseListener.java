/*
 * Forwards push responses to StockDDEActivity's handler as Message objects. Null responses and
 * nonzero return codes are dropped here, so the handler never sees them.
 */
package com.wellebex.winner.application.hsactivity.quote.dde;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.sdk.net.channel.listener.PushListener;

final class DdeResponseListener extends PushListener {
    final StockDDEActivity activity;
    
    DdeResponseListener(StockDDEActivity activity){
        this.activity=activity;
    }
    @Override
    public final void onResponse(ResponseEvent response) {
        if(response==null || response.getReturnCode()!=0){
            return;
        }
        // obtainMessage returns a Message already targeted at this handler, so sendMessage
        // delivers it to onMessage.
        Message msg = activity.handler.obtainMessage( );
        msg.obj = response;
        activity.handler.sendMessage(msg);
       
    }
}
