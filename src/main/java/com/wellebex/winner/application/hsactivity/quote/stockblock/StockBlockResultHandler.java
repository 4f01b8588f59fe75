/*
 * Handles response messages for the stock block screen. A ResponseEvent with function id 36862 is
 * unpacked as a CombinedPacket, and each item is built into a quote message. Holding or realtime
 * quotes then update the activity's current stock, title and header view. Every message, handled
 * or not, ends by dismissing the progress dialog.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import android.os.Message;

import com.wellebex.chart.indicator.CombinedPacket;
import com.wellebex.chart.indicator.QuoteMessage;
import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.quote.net.protocol.market.message.factory.MessageFactory;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.DataResponseHandler;

final class StockBlockResultHandler extends DataResponseHandler {
    final StockBlockActivity activity;

    StockBlockResultHandler(StockBlockActivity stockBlockActivity) {
        this.activity = stockBlockActivity;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onMessage(Message msg) {
        if (!(msg.obj == null || !(msg.obj instanceof ResponseEvent) || ((ResponseEvent) msg.obj).getFunctionId() != 36862)) {
            CombinedPacket packet = new CombinedPacket(((ResponseEvent) msg.obj).getMessageBody());
            if (packet.getItems() != null) {
                int itemCount = packet.getItemCount();
                // Items are parsed one by one, so one packet can carry both a holding and a
                // realtime part; item types other than these two are skipped.
                for (int offset = 0; offset < itemCount; offset++) {
                    QuoteMessage quote = MessageFactory.create(packet.getItemBytes(offset));
                    if (quote instanceof HoldingMessage) {
                        HoldingMessage holding = (HoldingMessage) quote;
                        if (holding != null && holding.getData() != null) {
                            // The message is pointed at the current security before its price and
                            // name are copied into the current stock and the titles are redrawn.
                            holding.selectSecurity(this.activity.currentStock.getSecurity());
                            this.activity.currentStock.setPrevClose(holding.getPrice());
                            this.activity.currentStock.setCode(holding.getName());
                            this.activity.updateTitleViews();
                        }
                        // The header update runs even when the holding message has no data.
                        this.activity.headView.updateQuote(this.activity.currentStock, holding);
                    } else if (quote instanceof RealtimeQuote) {
                        RealtimeQuote realtime = (RealtimeQuote) quote;
                        // Realtime values apply only when loadSecurity accepts the current
                        // security; the cached percent is cleared after the price changes.
                        if (!(realtime == null || realtime.getData() == null || !realtime.loadSecurity(this.activity.currentStock.getSecurity()))) {
                            this.activity.currentStock.setPrice(realtime.getOpenPrice());
                            this.activity.currentStock.setCachedPercent(null);
                            this.activity.headView.updateDetail(this.activity.currentStock, realtime);
                        }
                    }
                }
            }
        }
        this.activity.dismissProgressDialog();
    }
}
