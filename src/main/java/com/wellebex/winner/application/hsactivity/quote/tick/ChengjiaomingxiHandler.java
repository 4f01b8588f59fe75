/*
 * Dispatches server responses that arrive on the UI thread to the tick-detail screen. A return
 * code of 1 shows the error text as a toast. Otherwise the body is routed by function id: 1539
 * goes to the order-detail callback and 1554 to the tick-list callback. 36862 is a combined packet
 * whose items are each decoded and routed by type. Holding and realtime items update the
 * activity's current stock and header, while detail and list items reuse the two callbacks. The
 * progress dialog is dismissed after each ResponseEvent, unless its body is empty.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.chart.indicator.CombinedPacket;
import com.wellebex.chart.indicator.OrderDetailReport;
import com.wellebex.chart.indicator.QuoteMessage;
import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.chart.indicator.TransactionDetailReport;
import com.wellebex.quote.net.protocol.market.message.factory.MessageFactory;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.winner.util.StringUtils;

final class ChengjiaomingxiHandler extends Handler {
    final ChengjiaomingxiActivity activity;

    ChengjiaomingxiHandler(ChengjiaomingxiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages whose obj is not a ResponseEvent are ignored entirely, including the dialog
        // dismissal.
        if (msg.obj != null && (msg.obj instanceof ResponseEvent)) {
            ResponseEvent event = (ResponseEvent) msg.obj;
            int error = event.getReturnCode();
            if (error == 1) {
                StringUtils.showToast(event.getErrorInfo());
            } else {
                // An empty body returns before the switch, so the progress dialog stays up.
                if (event.getMessageBody() == null) {
                    return;
                }
                switch (event.getFunctionId()) {
                    case 1539:
                        ChengjiaomingxiActivity.onTickDetail(activity, new OrderDetailReport(event.getMessageBody()));
                        break;
                    case 1554:
                        ChengjiaomingxiActivity.onTickList(activity, new TransactionDetailReport(event.getMessageBody()));
                        break;
                    case 36862:
                        CombinedPacket ms = new CombinedPacket(event.getMessageBody());
                        // A packet with no data contributes nothing. The loop decodes each item by
                        // index, from 0 to getItemCount() - 1.
                        if (ms.getData() != null) {
                            int c = ms.getItemCount();
                            for (int i = 0; i < c; i++) {
                                QuoteMessage stock = MessageFactory.create(ms.getItemBytes(i));
                                // Items of any other type match no branch and are skipped.
                                if (stock instanceof HoldingMessage) {
                                    HoldingMessage byq = (HoldingMessage) stock;
                                    if (byq != null && byq.getData() != null) {
                                        // Name and price are read only after selectSecurity is
                                        // given the current stock's security. The name becomes the
                                        // stock code and the price becomes its previous close.
                                        byq.selectSecurity(activity.currentStock.getSecurity());
                                        activity.currentStock.setCode(byq.getName());
                                        activity.currentStock.setPrevClose(byq.getPrice());
                                        activity.updateTitleViews();
                                    }
                                    // The header quote is updated even when the holding message
                                    // has no data.
                                    activity.headView.updateQuote(activity.currentStock, byq);
                                } else if (stock instanceof RealtimeQuote) {
                                    RealtimeQuote pushm = (RealtimeQuote) stock;
                                    // loadSecurity runs only when data is present, and the header
                                    // is refreshed only if it returns true.
                                    if (pushm != null && pushm.getData() != null && pushm.loadSecurity(activity.currentStock.getSecurity())) {
                                        activity.currentStock.setPrice(pushm.getNewPrice());
                                        // The cached percent is cleared whenever a push changes
                                        // the price here.
                                        activity.currentStock.setCachedPercent(null);
                                        activity.headView.updateDetail(activity.currentStock, pushm);
                                    }
                                } else if (stock instanceof OrderDetailReport) {
                                    ChengjiaomingxiActivity.onTickDetail(activity, (OrderDetailReport) stock);
                                } else if (stock instanceof TransactionDetailReport) {
                                    ChengjiaomingxiActivity.onTickList(activity, (TransactionDetailReport) stock);
                                }
                            }
                            break;
                        }
                        break;
                }
            }
            activity.dismissProgressDialog();
        }
    }
}
