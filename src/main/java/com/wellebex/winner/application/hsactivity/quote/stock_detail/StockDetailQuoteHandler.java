/*
 * Feeds single-stock quote replies into a StockDetailView's tick view; messages with no object,
 * objects that are not ResponseEvent, and function ids other than 1539 are dropped.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.chart.indicator.OrderDetailReport;
import com.wellebex.winner.util.DataResponseHandler;

/**
 * 查单只行情详情请求的回调
 */
final class StockDetailQuoteHandler extends DataResponseHandler {
	final StockDetailView detailView;

	StockDetailQuoteHandler(StockDetailView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onComplete() {
	}

	@Override
	public final void onMessage(final Message msg) {
		if (null == msg.obj) {
			return;
		}
		if (msg.obj instanceof ResponseEvent) {
			ResponseEvent packet = (ResponseEvent) msg.obj;
			if (packet.getFunctionId() == 1539) {
				OrderDetailReport quotePacket = new OrderDetailReport(
						packet.getMessageBody());
				// Skipped when the tick view does not exist or the decoded report has no data;
				// otherwise the report is tied to the stock's security before the tick view binds,
				// updates with false and schedules a redraw.
				if (detailView.tickView != null && null != quotePacket.getData()) {
					quotePacket.updatePacket(detailView.stockInfo.getSecurity());
					detailView.tickView.bindQuote(detailView.stockInfo);
					detailView.tickView.updateData(quotePacket,
							detailView.stockInfo.getSecurity(), false);
					detailView.tickView.postInvalidate();
				}
			}
		}
	}

}
