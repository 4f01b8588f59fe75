/*
 * Handles replies to FenshiMainView's compare requests, feeding the chart's compare series and
 * base price and caching index data in FenshiMainView's static fields. Failed replies only show a
 * toast. Single trend replies of either kind go straight to the chart, and combined replies are
 * parsed part by part.
 */
package com.wellebex.winner.application.hsactivity.quote.trend;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.chart.indicator.CombinedPacket;
import com.wellebex.chart.indicator.LeadIndexTimeSharingReport;
import com.wellebex.chart.indicator.QuoteMessage;
import com.wellebex.chart.indicator.StockTimeSharingResponse;
import com.wellebex.quote.net.protocol.market.message.factory.MessageFactory;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.winner.util.StringUtils;

final class MainViewResponseHandler extends Handler {

	final FenshiMainView	view;

	MainViewResponseHandler(FenshiMainView mainView) {
		view = mainView;
	}

	/**
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public final void handleMessage(Message msg) {
		if (msg.obj == null) {
			return;
		}

		if (msg.obj instanceof ResponseEvent) {
			ResponseEvent pck = (ResponseEvent) msg.obj;
			// Unlike the activity's handler, there is no progress dialog to close here.
			if (pck.getReturnCode() != 0) {
				String errMsg = pck.getErrorInfo();
				if (errMsg != null && errMsg.length() > 0) {
					StringUtils.showToast(errMsg);
				}
				return;
			}

			int funcId = pck.getFunctionId();

			switch (funcId) {

			case 769: {
				StockTimeSharingResponse qb = new StockTimeSharingResponse(pck.getMessageBody());
				if (view.fenshiView != null) {
					view.fenshiView.setCompareData(qb);
				}
				break;
			}
			case 36862:
				// Each part is parsed by MessageFactory and handled in the order it was received.
				CombinedPacket combinedPacket = new CombinedPacket(pck.getMessageBody());
				if (combinedPacket.getItems() != null) {
					int count = combinedPacket.getItemCount();

					for (int i = 0; i < count; ++i) {
						QuoteMessage msgByte = MessageFactory.create(combinedPacket.getItemBytes(i));
						if (msgByte instanceof HoldingMessage) {
							HoldingMessage holdingMessage = (HoldingMessage) msgByte;
							// Holding data counts only when currentKey is set and present in it.
							// Its price becomes the chart's base price for the compare line.
							if (null != view.currentKey && holdingMessage.selectSecurity(view.currentKey)) {
								float price = holdingMessage.getPrice();
								if (null != view.fenshiView) {
									view.fenshiView.setBasePrice(price);
								}

								// The static price cache is written only when currentKey matches
								// one of the two index keys. A stock compare leaves the caches
								// unchanged.
								if (view.currentKey.matches(FenshiMainView.shIndexKey)) {
									FenshiMainView.shIndexPrice = price;
								} else if (view.currentKey.matches(FenshiMainView.szIndexKey)) {
									FenshiMainView.szIndexPrice = price;
								}
							}
						} else if (msgByte instanceof StockTimeSharingResponse) {
							StockTimeSharingResponse qb = (StockTimeSharingResponse) msgByte;
							if (null != view.fenshiView) {
								view.fenshiView.setCompareData(qb);
							}

							// Trend parts of either kind are stored under whichever index key
							// currentKey matches, so each index cache holds the last series
							// received for it.
							if (view.currentKey.matches(FenshiMainView.shIndexKey)) {
								FenshiMainView.shIndexData = qb;
							} else if (view.currentKey.matches(FenshiMainView.szIndexKey)) {
								FenshiMainView.szIndexData = qb;
							}
						} else if (msgByte instanceof LeadIndexTimeSharingReport) {
							LeadIndexTimeSharingReport ld = (LeadIndexTimeSharingReport) msgByte;
							if (null != view.fenshiView) {
								view.fenshiView.setCompareData(ld);
							}

							if (view.currentKey.matches(FenshiMainView.shIndexKey)) {
								FenshiMainView.shIndexData = ld;
							} else if (view.currentKey.matches(FenshiMainView.szIndexKey)) {
								FenshiMainView.szIndexData = ld;
							}
						}

					}

				}
				break;
			// Single replies update only the chart and are never cached, unlike the same types
			// inside a combined reply.
			case 1794: {
				LeadIndexTimeSharingReport ld = new LeadIndexTimeSharingReport(pck.getMessageBody());
				if (view.fenshiView != null) {
					view.fenshiView.setCompareData(ld);
				}
				break;
			}

			default:
				break;
			}

		}
	}
}
