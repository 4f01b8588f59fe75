/*
 * Delivers replies to a product list: the message's ResponseEvent is checked against the list's
 * requestId and, on a match, its body is wrapped in a DatasetPacket and passed to the list's
 * onResponse.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.util.DataResponseHandler;

final class ProductBaseHandler extends DataResponseHandler {
    final ProductBaseListView productView;

    ProductBaseHandler(ProductBaseListView productListView) {
        productView = productListView;
    }

    @Override
    public void onComplete() {
    }

    /**
     * 消息处理
     */
    @Override
    public void onMessage(Message msg) {
        ResponseEvent event = (ResponseEvent) msg.obj;
        // requestId starts at -1 and subclasses such as ServiceListView set their own, so replies
        // carrying other function ids are dropped.
        if (event.getFunctionId() == productView.requestId) {
            DatasetPacket response = new DatasetPacket(event.getMessageBody());
            productView.onResponse(response);
        }
    }
}
