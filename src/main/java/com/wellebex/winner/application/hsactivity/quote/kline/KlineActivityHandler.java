/*
 * Dispatches all messages for the K-line activity on the handler's thread. The what codes
 * 9994–9999 are local commands: quote refresh, swapping the settings and history buttons,
 * history-trend requests, indicator operations and chart reset. Any other message whose obj is a
 * ResponseEvent is a network reply, routed by function id. Combined replies (36862) are split into
 * sub-messages and applied in packet order to activity.currentStock, the head view and the chart.
 * Standalone K-line, time-sharing, chip and cost replies go straight to the chart.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.wellebex.chart.indicator.CombinedPacket;
import com.wellebex.chart.indicator.ExRightsResponse;
import com.wellebex.chart.indicator.QuoteMessage;
import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.chart.indicator.StockIndicator;
import com.wellebex.chart.indicator.TimeSharingReport;
import com.wellebex.quote.net.protocol.market.message.factory.MessageFactory;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.StringUtils;

/**
 *	K线消息处理handler
 */
final class KlineActivityHandler extends Handler {
    /**
     * Last real-time quote taken from a combined reply. It is kept even when it did not match the
     * current security, so that message 9998 can re-apply its price later.
     */
    private RealtimeQuote pendingRequest;
    final KlineActivity activity;

    KlineActivityHandler(KlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // 9999 carries a quote refresh that the activity applies itself.
        if (msg.what == 9999) {
            KlineActivity.handleQuoteMessage(activity, msg);
        } else if (msg.what == 9998) {
            activity.settingsButton.setVisibility(View.VISIBLE);
            activity.historyButton.setVisibility(View.GONE);

            // loadSecurity must succeed for the current security before the stored quote is used,
            // so a quote for another stock never overwrites the price. The cached percent is
            // cleared so that a value computed from the old price is not reused.
            if (pendingRequest != null && pendingRequest.loadSecurity(activity.currentStock.getSecurity())) {
                activity.currentStock.setPrice(pendingRequest.getNewPrice());
                activity.currentStock.setPrevClose(activity.prevClose);
                activity.currentStock.setCachedPercent(null);
                activity.headView.updateDetail(activity.currentStock, pendingRequest);
            }
        } else if (msg.what == 9997) {
            activity.settingsButton.setVisibility(View.GONE);
            activity.historyButton.setVisibility(View.VISIBLE);
        } else if (msg.what == 9996) {
            // arg1 carries the bar offset whose historical trend the chart should request.
            int offset = msg.arg1;
            KlineView view = activity.chartView;
            short period = activity.period;
            view.requestTrendDate(offset);
        } else if (msg.what == 9995) {
            // arg1 and arg2 go unchanged to the chart's indicator operation.
            activity.chartView.runIndicatorOp(msg.arg1, msg.arg2);
        } else if (msg.what == 9994) {
            activity.chartView.reset();
            activity.chartView.postInvalidate();
        } else {
        // Every other code is treated as a network reply. A message with no payload returns here
        // and never reaches super.
        if (msg.obj == null)// 处理消息(网络消息)
            return;
        if (msg.obj instanceof ResponseEvent) {
            ResponseEvent event = (ResponseEvent) msg.obj;
            // A non-zero return code goes to the error branch at the end.
            if (event.getReturnCode() == 0) {
                if (event.getFunctionId() == 36862) {// 综合消息
                    // Replies to an earlier request id are dropped, so a slow answer for a
                    // previous stock or period cannot overwrite the current one. This return also
                    // skips dismissing the progress dialog.
                    if (activity.requestId != event.getRequestId())
                        return;
                    CombinedPacket response = new CombinedPacket(event.getMessageBody());
                    if (response.getData() != null) {
                        int count = response.getItemCount();
                        for (int i = 0; i < count; i++) {
                            // Each item is decoded on its own. The order of items in the packet
                            // therefore decides the order in which the head and the chart are
                            // updated.
                            QuoteMessage quoteMessage = MessageFactory.create(response.getItemBytes(i));
                            if (quoteMessage instanceof HoldingMessage) {
                                HoldingMessage holdingMsg = (HoldingMessage) quoteMessage;
                                if (holdingMsg != null && holdingMsg.getData() != null) {
                                    holdingMsg.selectSecurity(activity.currentStock.getSecurity());
                                    activity.currentStock.setCode(holdingMsg.getName());
                                    // activity.prevClose is seeded only while it is still zero,
                                    // whereas the stock's own previous close is overwritten on
                                    // every holding message.
                                    if (StringUtils.isZero(activity.prevClose))
                                        activity.prevClose = holdingMsg.getPrice();
                                    activity.currentStock.setPrevClose(holdingMsg.getPrice());
                                    activity.updateTitleViews();
                                }
                                // The head view takes this reply only during the first load; the
                                // chart is given the quote every time.
                                if (activity.firstTime) {
                                    activity.headView.updateQuote(activity.currentStock, holdingMsg);
                                }
                                activity.chartView.updateQuote(activity.currentStock, holdingMsg);
                            } else if (quoteMessage instanceof StockIndicator) {
                                // Drawing stays paused while the bars are applied only if a period
                                // request is pending. Afterwards it is always resumed and a redraw
                                // is posted.
                                activity.loading = activity.hasPeriodRequest;
                                activity.chartView.setDrawingPaused(activity.loading);
                                StockIndicator kline = (StockIndicator) quoteMessage;
                                KlineActivity.showKlineData(activity, kline);
                                activity.loading = false;
                                activity.chartView.setDrawingPaused(activity.loading);
                                activity.chartView.postInvalidate();
                            } else if (quoteMessage instanceof RealtimeQuote) {
                                // Stored before the security check so that 9998 can still try it
                                // later.
                                pendingRequest = (RealtimeQuote) quoteMessage;

                                if (pendingRequest != null && pendingRequest.getData() != null &&
                                    pendingRequest.loadSecurity(activity.currentStock.getSecurity())) {
                                    activity.currentStock.setPrice(pendingRequest.getNewPrice());
                                    activity.currentStock.setCachedPercent(null);

                                    if (activity.firstTime) {
                                        activity.headView.updateDetail(activity.currentStock, pendingRequest);
                                    }
                                }
                            } else if (quoteMessage != null && quoteMessage.getFunctionId() == 518) {
                                activity.chartView.reset();
                                activity.chartView.postInvalidate();
                            }
                        }
                    }
                    // Dismissed once per combined reply, after all items are handled, and also
                    // when the packet carried no data.
                    activity.dismissProgressDialog();
                } else if (event.getFunctionId() == 1026) {// K线消息
                    // Same pause, apply, resume and redraw sequence as the K-line item inside a
                    // combined reply.
                    activity.loading = activity.hasPeriodRequest;
                    activity.chartView.setDrawingPaused(activity.loading);
                    StockIndicator kline = new StockIndicator(event.getMessageBody());
                    KlineActivity.showKlineData(activity, kline);
                    activity.loading = false;
                    activity.chartView.setDrawingPaused(activity.loading);
                    activity.chartView.postInvalidate();
                } else if (event.getFunctionId() == 772) {// 分时消息
                    // Time-sharing replies are used only while a bar is selected. Otherwise they
                    // are ignored and the progress dialog is left as it is.
                    if (activity.chartView.isSelecting()) {
                        TimeSharingReport response = new TimeSharingReport(event.getMessageBody());
                        if (response.loadSecurity( activity.currentStock.getSecurity())) {
                            activity.chartView.forwardRequest(response);
                        }
                        activity.dismissProgressDialog();
                    }
                } else if (event.getFunctionId() == 1037) {
                    // 1037 carries chip data and 5014 carries cost data. The two classes share the
                    // name ExRightsResponse but come from different packages, hence the fully
                    // qualified name below.
                    ExRightsResponse costResponse = new ExRightsResponse(event.getMessageBody());
                    activity.chartView.setChipData(costResponse);
                    activity.dismissProgressDialog();
                } else if (event.getFunctionId() == 5014) {
                    com.wellebex.quote.net.protocol.core.message.exrights.ExRightsResponse costResponse =
                        new com.wellebex.quote.net.protocol.core.message.exrights.ExRightsResponse(event.getMessageBody());
                    activity.chartView.setCostData(costResponse);
                    activity.dismissProgressDialog();
                }
            } else {
                activity.dismissProgressDialog();
                String error = event.getErrorInfo();
                if (error != null && error.length() > 0)
                    StringUtils.showToast(error);
                return;
            }
        }
        }
        // Reached after local codes and after successful replies.
        super.handleMessage(msg);
    }
}
