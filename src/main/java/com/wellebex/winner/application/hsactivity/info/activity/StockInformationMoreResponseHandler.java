/*
 * Handles StockInformationMoreActivity replies. A 1039 reply is parsed as a HoldingMessage and
 * positioned on the current stock's security. Its name is then stored as the stock's code before
 * the title views are refreshed. Other function ids and completion do nothing.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.winner.util.DataResponseHandler;

final class StockInformationMoreResponseHandler extends DataResponseHandler {

    /**
     * 股票信息更多查询，接收响应
     */
    StockInformationMoreResponseHandler(
            StockInformationMoreActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onMessage(Message msg) {
        ResponseEvent response = (ResponseEvent) msg.obj;
        byte[] data = response.getMessageBody();
        switch (response.getFunctionId()) {
            case 1039:
                HoldingMessage holdingMessage = new HoldingMessage(data);
                // A reply without data leaves the stock and the titles untouched.
                if (holdingMessage.getData() == null)
                    return;
                holdingMessage.selectSecurity(activity.currentStock.getSecurity());
                activity.currentStock.setCode(holdingMessage.getName());
                activity.updateTitleViews();
                break;
        }
    }

    final StockInformationMoreActivity activity;
}
