/*
 * Handles query responses for a LinkageViewGroup, accepting only the one whose request id equals
 * filterResult. A function-217 response is parsed as a StockInfoRequest and posted to
 * QueryResponseRunnable, and a function-6304 response is parsed as a StockRecord and posted to
 * StockCodeRunnable, each positioned on its first record. If there are no records, 217 resends the
 * last typed text, and 6304 resets the listener and shows a toast.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.os.Message;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.fund.StockInfoRequest;
import com.wellebex.a.c.a.a.i.trade.StockRecord;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

final class QuoteResponseHandler extends DataResponseHandler {
    final LinkageViewGroup group;

    QuoteResponseHandler(LinkageViewGroup group) {
        super();
        this.group = group;
    }

    /**
     * Left empty; all handling happens in onMessage.
     */
    @Override
    public final void onComplete() {
    }

    @Override
    public final void onMessage(Message msg) {
        // msg.obj must be a ResponseEvent, or this cast throws ClassCastException.
        ResponseEvent event = (ResponseEvent)msg.obj;
        // responses to other requests are ignored
        if (this.group.filterResult != event.getRequestId()) {
        }
        else {
            // A matching response whose function id is neither 6304 nor 217 is ignored.
            if (event.getFunctionId() != 6304) {
                if (event.getFunctionId() == 217) {
                    StockInfoRequest packet = new StockInfoRequest(event.getMessageBody());
                    if (packet.getRecordCount() > 0) {
                        // Selects the first record so getStockCode and the runnable read that row.
                        packet.setIndex(0);
                        this.post(new QueryResponseRunnable(this, packet, packet.getStockCode()));
                    }
                    else {
                        // With no remembered input there is nothing to retry, so an empty 217
                        // result ends here.
                        if (LinkageViewGroup.lastInput == null) {
                            return;
                        }
                        // Retries the remembered typed text as a text request on the group's
                        // handler.
                        TradeRequests.sendTextRequest(LinkageViewGroup.lastInput, this.group.handler);
                    }
                }
            }
            else {
                StockRecord record = new StockRecord(event.getMessageBody());
                if (record.getRecordCount() > 0) {
                    record.setIndex(0);
                    this.post(new StockCodeRunnable(this, record, record.getStockCode()));
                }
                else {
                    // An empty 6304 result resets the listener through postListener and shows a
                    // toast message.
                    this.group.postListener(this.group.listener);
                    StringUtils.showToast("\u8f93\u5165\u7684\u80a1\u7968\u4ee3\u7801\u4e0d\u5b58\u5728\uff01");
                }
            }
        }
    }
}
