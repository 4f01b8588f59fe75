/*
 * Decodes responses for StockDDEActivity by function id. DDX and fund-flow bodies are wrapped in
 * Runnables and posted with runOnUiThread, while combined quote packets update the header and the
 * current stock inside onMessage itself. Every message, whatever its id, ends by dismissing the
 * progress dialog that requestDdeData shows.
 */
package com.wellebex.winner.application.hsactivity.quote.dde;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.chart.indicator.CombinedPacket;
import com.wellebex.chart.indicator.DdxReport;
import com.wellebex.chart.indicator.FundFlowMessage;
import com.wellebex.chart.indicator.QuoteMessage;
import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.quote.net.protocol.market.message.factory.MessageFactory;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.winner.util.DataResponseHandler;

final class DdeMessageHandler extends DataResponseHandler {
    final StockDDEActivity activity;
    
    DdeMessageHandler(StockDDEActivity activity){
        this.activity=activity;
    }
    @Override
    public final void onComplete() {
    }
    
    /**
     * msg.obj holds the ResponseEvent put there by DdeResponseListener, or the reply to a
     * ConnectionManager.sendAsync call made with this handler.
     */
    @Override
    public final void onMessage(Message msg) {
        ResponseEvent response = (ResponseEvent) msg.obj;
        switch (response.getFunctionId()) {
        case 5008: // DDX values
            final DdxReport ddx = new DdxReport(response.getMessageBody());
            activity.runOnUiThread(new DdxUpdateTask(activity, ddx));
            break;
        case 105: // fund flow
            FundFlowMessage flow = new FundFlowMessage(response.getMessageBody());
            // selectRecord picks the current stock's record from the flow body and returns false
            // when it is absent, in which case nothing is redrawn.
            if (flow.selectRecord(activity.currentStock.getSecurity())) {
                activity.runOnUiThread(new FlowUpdateTask(activity, flow));
            }
            break;
        case 36862: // combined quote packet
            CombinedPacket packet = new CombinedPacket(response.getMessageBody());
            // A packet without items skips the loop but still reaches the dialog dismissal below.
            if (packet.getItems() == null)
                break;
            for (int i = 0, n = packet.getItemCount(); i < n; i++) {
                // MessageFactory picks the message type from each item's bytes, and items of any
                // other type are ignored.
                QuoteMessage m = MessageFactory.create(packet.getItemBytes(i));
                if (m instanceof HoldingMessage) {
                    HoldingMessage message = (HoldingMessage) m;
                    if (message.selectSecurity(activity.currentStock.getSecurity())) {
                        // Only a message matching the current security changes the stock. The code
                        // takes the message name and prevClose takes its price, and then the
                        // header and the title are redrawn.
                        activity.currentStock.setCode(message.getName());
                        activity.currentStock.setPrevClose(message.getPrice());
                        activity.currentStock.setCachedPercent(null);
                        activity.headView.updateQuote(activity.currentStock, message);
                        activity.updateTitleViews();
                    }
                } else if (m instanceof RealtimeQuote) {
                    RealtimeQuote realtimeQuote = (RealtimeQuote) m;
                    if (realtimeQuote.loadSecurity(activity.currentStock.getSecurity())) {
                        // The quote's open price becomes the stock price before the cached percent
                        // is cleared and the header detail is redrawn.
                        activity.currentStock.setPrice(realtimeQuote.getOpenPrice());
                        activity.currentStock.setCachedPercent(null);
                        activity.headView.updateDetail(activity.currentStock, realtimeQuote);
                    }
                }
            }
        default:
            break;
        }
        // Runs for unknown ids too, so any response that reaches this handler closes the dialog.
        activity.dismissProgressDialog();
    }
}
