/*
 * Dispatches server responses posted to the activity's handler to the activity's views. Each
 * ResponseEvent first dismisses the progress dialog, and a nonzero return code ends handling.
 * Otherwise the body is parsed by function id. Time-sharing and lead-index bodies go to the
 * activity's static apply methods, and tick details go to tickView. A combined packet is split
 * into sub-messages that refresh the header, time-sharing, detail and right views. The tick and
 * combined-packet branches read and change the activity's currentStock.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.chart.indicator.CombinedPacket;
import com.wellebex.chart.indicator.LeadIndexTimeSharingReport;
import com.wellebex.chart.indicator.OrderDetailReport;
import com.wellebex.chart.indicator.QuoteMessage;
import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.chart.indicator.StockTimeSharingResponse;
import com.wellebex.quote.net.protocol.market.message.factory.MessageFactory;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.winner.util.StringUtils;

final class ColligateActivityMessageHandler extends Handler {

	final ColligateActivity activity;
	
	ColligateActivityMessageHandler(ColligateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(/** 外部消息 */
	Message msg) {
		// A message with no object, or with an object that is not a ResponseEvent, is ignored.
		if (msg.obj == null) {
			return;
		}
		if (msg.obj instanceof ResponseEvent) {// 请求事件
			// The dialog is dismissed before the return code is checked, so a failed request also
			// clears it.
			activity.dismissProgressDialog();
			ResponseEvent event = (ResponseEvent) msg.obj;
			// Any nonzero code stops here, and a toast appears only if the trimmed error text is
			// not empty.
			if (event.getReturnCode() != 0) {
				String label = event.getErrorInfo().trim();
				if (label != null && label.length() > 0) {
					StringUtils.showToast(label);
				}
				return;
			}
			// The same variable holds the parsed message in every branch; in the combined case it
			// changes on each loop pass.
			QuoteMessage quoteMessage = null;
			switch (event.getFunctionId()) {
			case 769:
				quoteMessage = new StockTimeSharingResponse(event.getMessageBody());
				ColligateActivity.applyTimeSharing(activity, (StockTimeSharingResponse) quoteMessage);
				break;
			case 1539:
				OrderDetailReport tickData = new OrderDetailReport(event.getMessageBody());
				// With no tick view in the layout, or a report without data, the tick response is
				// dropped.
				if ((activity.tickView == null) || (tickData.getData() == null)) {
					break;
				}
				// The report is tied to the current security before the view takes it, and
				// postInvalidate asks for a redraw from the handler's thread.
				tickData.updatePacket(activity.currentStock.getSecurity());
				activity.tickView.bindQuote(activity.currentStock);
				activity.tickView.updateData(tickData, activity.currentStock.getSecurity(), false);
				activity.tickView.postInvalidate();
				activity.dismissProgressDialog();
				break;
			case 1794:
				quoteMessage = new LeadIndexTimeSharingReport(event.getMessageBody());
				ColligateActivity.applyLeadIndex(activity, (LeadIndexTimeSharingReport) quoteMessage);
				break;
			// Each sub-packet is built by MessageFactory and routed by its type. The order of the
			// instanceof checks matters. The time-sharing branches keep the first RealtimeQuote
			// that has data, but a plain RealtimeQuote always overwrites realtime.
			case 36862:
				// This stays null unless some sub-packet is a RealtimeQuote; it is applied only
				// after the loop, once all sub-packets have been read.
				RealtimeQuote realtime = null;// 包含行情数据
				CombinedPacket packet = new CombinedPacket(event.getMessageBody());
				if (packet != null && packet.getData() != null) {// 数据来自封包
					final int n = packet.getItemCount();
					for (int i = 0; i < n; i++) {// 解析封包
						byte[] data = packet.getItemBytes(i);
						quoteMessage = MessageFactory.create(data);// 由工厂产生最终的数据
						if (quoteMessage instanceof HoldingMessage) {
							HoldingMessage holding = (HoldingMessage) quoteMessage;
							// A holding message without data is skipped, and the loop moves to the
							// next sub-packet.
							if (holding == null || holding.getData() == null) {
								continue;
							}
							// 首先判断是否为当前代码
							if (holding.selectSecurity(activity.currentStock.getSecurity())) {
								// Reached only when selectSecurity matches the current security.
								// The stock takes the holding's name as its code and the holding's
								// price as its previous close.
								activity.currentStock.setCode(holding.getName());
								activity.currentStock.setPrevClose(holding.getPrice());
								// 设置标题显示
								activity.updateTitleViews();
								// 刷新信息、买五卖五
								activity.headView.updateQuote(activity.currentStock, holding);
								activity.fenshiView.updateQuote(activity.currentStock, holding);
								activity.detailView.updateQuote(activity.currentStock, holding);
								activity.rightView.updateQuote(activity.currentStock, holding);
							} else if (activity.detailView instanceof ColligateIndexDetailDownView) {
								// A holding for another security still reaches the detail panel
								// when that panel is the index detail view.
								activity.detailView.updateQuote(activity.currentStock, holding);
							}
						} else if (quoteMessage instanceof StockTimeSharingResponse) {
							StockTimeSharingResponse timeSharing = (StockTimeSharingResponse) quoteMessage;
							ColligateActivity.applyTimeSharing(activity, timeSharing);
							if (quoteMessage instanceof RealtimeQuote) {
								if (realtime == null || realtime.getData() == null) {
									realtime = (RealtimeQuote) quoteMessage;
								}
							}
						} else if (quoteMessage instanceof LeadIndexTimeSharingReport) {
							LeadIndexTimeSharingReport leadIndex = (LeadIndexTimeSharingReport) quoteMessage;
							ColligateActivity.applyLeadIndex(activity, leadIndex);
							if (quoteMessage instanceof RealtimeQuote) {
								if (realtime == null || realtime.getData() == null) {
									realtime = (RealtimeQuote) quoteMessage;
								}
							}
						} else if (quoteMessage instanceof RealtimeQuote) {
							realtime = (RealtimeQuote) quoteMessage;
						}
					}
				}
				// The chosen quote is applied only if it has data and loadSecurity matches the
				// current stock; otherwise every view keeps its old detail.
				if (realtime != null && realtime.getData() != null) {
					if (realtime.loadSecurity(activity.currentStock.getSecurity())) {
						// 更新数据（昨收）
						activity.currentStock.setPrice(realtime.getNewPrice());
						// The cached percent is cleared after the price changes, so no value based
						// on the old price is kept.
						activity.currentStock.setCachedPercent(null);
						activity.headView.updateDetail(activity.currentStock, realtime);
						// 更新行情列表信息
						activity.detailView.updateDetail(activity.currentStock, realtime);
						activity.rightView.updateDetail(activity.currentStock, realtime);
						// 更新分时成交汇总
						activity.fenshiView.updateDetail(activity.currentStock, realtime);
						// fivePriceView is optional and is skipped when null.
						if (activity.fivePriceView != null) {
							activity.fivePriceView.updateDetail(activity.currentStock, realtime);
						}
					}
				}
				// This dismiss also runs when the packet held nothing usable.
				activity.dismissProgressDialog();
				break;
			default:
				break;
			}
		}
	}
	
}
