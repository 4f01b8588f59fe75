/*
 * Turns network replies for FenshiActivity into updates of its current stock, header and trend
 * chart. Each ResponseEvent is dispatched on its function id. A failed reply closes the progress
 * dialog and shows the server's error text. A single trend reply of either kind sets the price and
 * the chart, and a combined reply is split into parts that are handled one by one. Every branch
 * edits the activity's currentStock in place, then passes it back through setCurrentStock so the
 * chart views pick up the new price.
 */
package com.wellebex.winner.application.hsactivity.quote.trend;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.chart.indicator.CombinedPacket;
import com.wellebex.chart.indicator.LeadIndexTimeSharingReport;
import com.wellebex.chart.indicator.QuoteMessage;
import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.chart.indicator.StockTimeSharingResponse;
import com.wellebex.quote.net.protocol.market.message.factory.MessageFactory;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.winner.util.StringUtils;

import java.text.DecimalFormat;

/**
 * Created with the no-argument Handler constructor as a field of the activity, so messages run on
 * the Looper of the thread that builds the activity.
 */
final class ActivityResponseHandler extends Handler {

	/**
	 * Holds the snapshot part found in the latest combined reply. It is reset to null at the start
	 * of each combined reply, so a reply without such a part causes no header detail update.
	 */
	private RealtimeQuote	lastQuote;
	final FenshiActivity	activity;

	ActivityResponseHandler(FenshiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Messages with no payload are ignored, and payloads that are not a ResponseEvent fall
		// through without any effect.
		if (msg.obj == null) {
			return;
		}

		if (msg.obj instanceof ResponseEvent) {
			ResponseEvent pck = (ResponseEvent) msg.obj;
			// Any nonzero return code counts as a failure. The dialog is closed so the screen is
			// not left waiting, and a toast is shown only when the error text is non-empty.
			if (pck.getReturnCode() != 0) {
				activity.dismissProgressDialog();
				String errMsg = pck.getErrorInfo();
				if (errMsg != null && errMsg.length() > 0) {
					StringUtils.showToast(errMsg);
				}
				return;
			}

			int funcId = pck.getFunctionId();

			switch (funcId) {
			case 1794: {
				LeadIndexTimeSharingReport ld = new LeadIndexTimeSharingReport(pck.getMessageBody());
				if (null != ld && null != ld.getData()) {
					// Index replies clear the cached percent rather than computing it. The price is
					// the last point's.
					ld.selectRow(ld.getItemCount() - 1);
					activity.currentStock.setPrice(ld.getCurrentPrice());
					activity.currentStock.setCachedPercent(null);
					activity.setCurrentStock(activity.currentStock);
					activity.fenshiView.setExtendedData(ld, activity.currentStock.getSecurity());
					activity.fenshiView.postInvalidate();
					activity.dismissProgressDialog();
				}
				break;
			}
			case 769: {
				StockTimeSharingResponse qb = new StockTimeSharingResponse(pck.getMessageBody());
				if (null != qb && null != qb.getData()) {
					// Selecting the last row makes getCurrentPrice return the latest point of the
					// series.
					qb.selectRow(qb.getItemCount() - 1);
					activity.currentStock.setPrice(qb.getCurrentPrice());
					// Change against the previous close: a price of 10.5 with a previous close of
					// 10.0 gives 0.5 * 100 / 10.0 = 5.0, which is formatted by the shared
					// DecimalFormat and cached with a trailing percent sign.
					double per = (double) (qb.getCurrentPrice() - activity.currentStock.getPrevClose()) * 100 / (double) activity.currentStock.getPrevClose();
					// 缓存涨跌幅百分比
					DecimalFormat format = StringUtils.getDecimalFormat();
					activity.currentStock.setCachedPercent(format.format(per) + "%");
					activity.setCurrentStock(activity.currentStock);
					activity.fenshiView.setTrendData(qb, activity.currentStock.getSecurity());
					activity.fenshiView.postInvalidate();
					activity.dismissProgressDialog();
				}
				break;
			}
			case 36862:
				// Each item's bytes are parsed by MessageFactory into a concrete message and
				// routed by instanceof. The snapshot part is applied only after the loop, so its
				// position in the reply does not matter.
				CombinedPacket combinedPacket = new CombinedPacket(pck.getMessageBody());
				if (combinedPacket.getItems() != null) {
					int count = combinedPacket.getItemCount();
					lastQuote = null;

					for (int i = 0; i < count; ++i) {
						QuoteMessage msgByte = MessageFactory.create(combinedPacket.getItemBytes(i));
						if (msgByte instanceof HoldingMessage) {
							HoldingMessage holdingMessage = (HoldingMessage) msgByte;
							if (null != holdingMessage && null != holdingMessage.getData()) {

								// Name and previous close are copied only when the holding data
								// contains the current security, while the title and header are
								// refreshed either way. Because the previous close is written
								// here, a trend part later in the same reply computes its percent
								// from the new value, and an earlier one uses the old value.
								if (holdingMessage.selectSecurity(activity.currentStock.getSecurity())) {
									activity.currentStock.setCode(holdingMessage.getName());
									activity.currentStock.setPrevClose(holdingMessage.getPrice());
								}
								activity.updateTitleViews();

								activity.headView.updateQuote(activity.currentStock, holdingMessage);
							}
						} else if (msgByte instanceof StockTimeSharingResponse) {
							StockTimeSharingResponse qb = (StockTimeSharingResponse) msgByte;
							if (null != qb && null != qb.getData()) {
								// Same steps as the single trend reply above, but without
								// selecting the last row first.
								activity.currentStock.setPrice(qb.getCurrentPrice());
								double per = (double) (qb.getCurrentPrice() - activity.currentStock.getPrevClose()) * 100 / (double) activity.currentStock.getPrevClose();

								// 缓存涨跌幅百分比
								DecimalFormat format = StringUtils.getDecimalFormat();
								activity.currentStock.setCachedPercent(format.format(per) + "%");
								activity.setCurrentStock(activity.currentStock);
								activity.fenshiView.setTrendData(qb, activity.currentStock.getSecurity());
								activity.fenshiView.postInvalidate();
								activity.dismissProgressDialog();
							}
						} else if (msgByte instanceof LeadIndexTimeSharingReport) {
							LeadIndexTimeSharingReport ld = (LeadIndexTimeSharingReport) msgByte;
							if (null != ld && null != ld.getData()) {
								activity.currentStock.setPrice(ld.getCurrentPrice());
								activity.currentStock.setCachedPercent(null);
								activity.setCurrentStock(activity.currentStock);
								activity.fenshiView.setExtendedData(ld, activity.currentStock.getSecurity());
								activity.fenshiView.postInvalidate();
								activity.dismissProgressDialog();
							}
						} else if (msgByte instanceof RealtimeQuote) {
							// The snapshot (527), not a trend part, which is a RealtimeQuote too. lastQuote
							// is cleared for each reply, so it holds only this reply's snapshot.
							lastQuote = (RealtimeQuote) msgByte;
						}

					}

					// Applied once after all parts, so the snapshot's open price replaces any
					// price a trend part set in the same reply. It is applied only if the snapshot
					// covers the current security.
					if (null != lastQuote && null != lastQuote.getData() && lastQuote.loadSecurity(activity.currentStock.getSecurity())) {
						activity.currentStock.setPrice(lastQuote.getOpenPrice());
						activity.currentStock.setCachedPercent(null);

						activity.headView.updateDetail(activity.currentStock, lastQuote);
					}

				}
				break;
			default:
				break;
			}

		}
	}
}
