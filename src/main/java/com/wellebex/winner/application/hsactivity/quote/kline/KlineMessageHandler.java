/*
 * Dispatches messages for the K-line screen. A few fixed what codes swap buttons, toggle head-view
 * refreshing and run chart operations. Messages carrying a ResponseEvent are decoded by function
 * id into K-line, trend, chip or cost data for the chart. It keeps no state of its own: everything
 * it reads or changes lives on the owning KlineViewMain and its inner chart view. The no-argument
 * Handler constructor binds it to the Looper of the creating thread, so handleMessage runs on that
 * thread.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.wellebex.chart.indicator.CombinedPacket;
import com.wellebex.chart.indicator.ExRightsResponse;
import com.wellebex.chart.indicator.QuoteMessage;
import com.wellebex.chart.indicator.StockIndicator;
import com.wellebex.chart.indicator.TimeSharingReport;
import com.wellebex.quote.net.protocol.market.message.factory.MessageFactory;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;

final class KlineMessageHandler extends Handler {
	final KlineViewMain klineView;

	KlineMessageHandler(KlineViewMain klinecontroller) {
		super();
		this.klineView = klinecontroller;
	}

	@Override
	public final void handleMessage(Message message) {
		// The what codes are checked before message.obj, so these control messages need no
		// payload.
		if (message.what == 9999) {
			KlineViewMain.handleQuoteMessage(this.klineView, message);
			return;
		}
		if (message.what == 9998) {
			// 9997 swaps the two buttons back.
			this.klineView.settingsButton.setVisibility(View.VISIBLE);
			this.klineView.historyButton.setVisibility(View.GONE);
			// Restores the stock's previous close and price from the saved request and last price
			// and clears its cached percent. The head detail is redrawn only when a request was
			// saved.
			if (this.klineView.lastRequest != null) {
				this.klineView.stock
						.setPrevClose(this.klineView.lastRequest
								.getPreClose());
				this.klineView.stock
						.setPrice(this.klineView.lastPrice);
				this.klineView.stock
						.setCachedPercent(null);
				if (this.klineView.headView != null) {
					this.klineView.headView
							.updateDetail(
									this.klineView.stock,
									this.klineView.lastRequest);
				}
			}
			// Refreshing is turned back on even when no request was saved.
			if (this.klineView.headView != null) {
				this.klineView.headView
						.setRefreshEnabled(true);
			}
			return;
		}
		if (message.what == 9997) {
			this.klineView.settingsButton.setVisibility(View.GONE);
			this.klineView.historyButton.setVisibility(View.VISIBLE);
			if (this.klineView.headView != null) {
				this.klineView.headView
						.setRefreshEnabled(false);
			}
			return;
		}
		// The chart operations take their operands from arg1 and arg2 of the message.
		if (message.what == 9996) {
			this.klineView.klineView.requestTrendDate(message.arg1);
			return;
		}
		if (message.what == 9995) {
			this.klineView.klineView.runIndicatorOp(message.arg1, message.arg2);
			return;
		}
		if (message.what == 9994) {
			this.klineView.klineView.reloadIndicatorParams();
			this.klineView.klineView.postInvalidate();
			return;
		}
		// From here on only messages whose obj is a ResponseEvent are handled. Others, and
		// function ids not listed below, are dropped.
		if (message.obj == null) {
			return;
		}
		if ((message.obj instanceof ResponseEvent)) {
			ResponseEvent event = (ResponseEvent) message.obj;
			switch (event.getFunctionId()) {
			// Trend data is parsed only while the chart is in selection mode. It is forwarded only
			// if the report loads the current stock's security.
			case 772:
				if (this.klineView.klineView.isSelecting()) {
					TimeSharingReport indicator = new TimeSharingReport(event
							.getMessageBody());
					if (indicator.loadSecurity(this.klineView.stock
							.getSecurity())) {
						this.klineView.klineView.forwardRequest(indicator);
					}
				}
				break;
			// Two classes share the simple name ExRightsResponse. This fully qualified one feeds
			// setCostData, and the imported one (1037) feeds setChipData.
			case 5014:
				com.wellebex.quote.net.protocol.core.message.exrights.ExRightsResponse detail = new com.wellebex.quote.net.protocol.core.message.exrights.ExRightsResponse(
						event.getMessageBody());
				this.klineView.klineView
						.setCostData(detail);
				break;
			case 1026:
				StockIndicator indicator = new StockIndicator(event.getMessageBody());
				this.klineView.applyKlineResponse(indicator);
				break;
			case 1037:
				ExRightsResponse exRights = new ExRightsResponse(event.getMessageBody());
				this.klineView.klineView.setChipData(exRights);
				break;
			// A combined packet bundles several replies. Each item is decoded by MessageFactory
			// and sent to the same handler its own function id would use. Items of other types are
			// skipped, and a packet with null items is skipped whole.
			case 36862:
				CombinedPacket packet = new CombinedPacket(event.getMessageBody());
				if (packet.getItems() != null) {
					int i = 0;
					int count = packet.getItemCount();
					while (i < count) {
						QuoteMessage qm = MessageFactory.create(packet
								.getItemBytes(i));
						if ((qm instanceof StockIndicator)) {
							StockIndicator response = (StockIndicator) qm;
							this.klineView.applyKlineResponse(response);
						} else if ((qm instanceof ExRightsResponse)) {
							ExRightsResponse response = (ExRightsResponse) qm;
							this.klineView.klineView
									.setChipData(response);
						} else if ((qm instanceof com.wellebex.quote.net.protocol.core.message.exrights.ExRightsResponse)) {
							com.wellebex.quote.net.protocol.core.message.exrights.ExRightsResponse response = (com.wellebex.quote.net.protocol.core.message.exrights.ExRightsResponse) qm;
							this.klineView.klineView.setCostData(response);
						}
						i++;
					}
				}
				break;
			}
		}
	}
}
