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

/**
 * Routes quote responses to the activity. Messages whose obj is null or is not a ResponseEvent are
 * ignored. The progress dialog is dismissed before the return code is checked.
 */
final class ColligateActivityMessageHandler extends Handler {

	final ColligateActivity activity;
	
	ColligateActivityMessageHandler(ColligateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(/** 外部消息 */
	Message msg) {
		if (msg.obj == null) {
			return;
		}
		if (msg.obj instanceof ResponseEvent) {// 请求事件
			activity.dismissProgressDialog();
			ResponseEvent event = (ResponseEvent) msg.obj;
			// A nonzero return code shows the trimmed error text only when it is non-empty, then
			// stops.
			if (event.getReturnCode() != 0) {
				String label = event.getErrorInfo().trim();
				if (label != null && label.length() > 0) {
					StringUtils.showToast(label);
				}
				return;
			}
			QuoteMessage quote1 = null;
			switch (event.getFunctionId()) {
			case 769:
				quote1 = new StockTimeSharingResponse(event.getMessageBody());
				ColligateActivity.applyTimeSharing(activity, (StockTimeSharingResponse) quote1);
				break;
			case 1539:
				OrderDetailReport tickData = new OrderDetailReport(event.getMessageBody());
				// Tick data is applied only when tickView exists and the report carries data.
				if ((activity.tickView == null) || (tickData.getData() == null)) {
					break;
				}
				tickData.updatePacket(activity.currentStock.getSecurity());
				activity.tickView.bindQuote(activity.currentStock);
				activity.tickView.updateData(tickData, activity.currentStock.getSecurity(), false);
				activity.tickView.postInvalidate();
				activity.dismissProgressDialog();
				break;
			case 1794:
				quote1 = new LeadIndexTimeSharingReport(event.getMessageBody());
				ColligateActivity.applyLeadIndex(activity, (LeadIndexTimeSharingReport) quote1);
				break;
			// Each sub-packet is built by MessageFactory and routed by its type. The order of the
			// instanceof checks matters. The time-sharing branches keep the first RealtimeQuote
			// that has data, but a plain RealtimeQuote always overwrites quote2.
			case 36862:
				RealtimeQuote quote2 = null;// 包含行情数据
				CombinedPacket macket = new CombinedPacket(event.getMessageBody());
				if (macket != null && macket.getData() != null) {// 数据来自封包
					final int n = macket.getItemCount();
					for (int i = 0; i < n; i++) {// 解析封包
						byte[] data = macket.getItemBytes(i);
						quote1 = MessageFactory.create(data);// 由工厂产生最终的数据
						if (quote1 instanceof HoldingMessage) {
							HoldingMessage quote3 = (HoldingMessage) quote1;
							if (quote3 == null || quote3.getData() == null) {
								continue;
							}
							// 首先判断是否为当前代码
							if (quote3.selectSecurity(activity.currentStock.getSecurity())) {
								activity.currentStock.setCode(quote3.getName());
								activity.currentStock.setPrevClose(quote3.getPrice());
								// 设置标题显示
								activity.updateTitleViews();
								// 刷新信息、买五卖五
								activity.headView.updateQuote(activity.currentStock, quote3);
								activity.fenshiView.updateQuote(activity.currentStock, quote3);
								activity.detailView.updateQuote(activity.currentStock, quote3);
								activity.rightView.updateQuote(activity.currentStock, quote3);
							} else if (activity.detailView instanceof ColligateIndexDetailDownView) {
								activity.detailView.updateQuote(activity.currentStock, quote3);
							}
						} else if (quote1 instanceof StockTimeSharingResponse) {
							StockTimeSharingResponse quote4 = (StockTimeSharingResponse) quote1;
							ColligateActivity.applyTimeSharing(activity, quote4);
							if (quote1 instanceof RealtimeQuote) {
								if (quote2 == null || quote2.getData() == null) {
									quote2 = (RealtimeQuote) quote1;
								}
							}
						} else if (quote1 instanceof LeadIndexTimeSharingReport) {
							LeadIndexTimeSharingReport quote2r = (LeadIndexTimeSharingReport) quote1;
							ColligateActivity.applyLeadIndex(activity, quote2r);
							if (quote1 instanceof RealtimeQuote) {
								if (quote2 == null || quote2.getData() == null) {
									quote2 = (RealtimeQuote) quote1;
								}
							}
						} else if (quote1 instanceof RealtimeQuote) {
							quote2 = (RealtimeQuote) quote1;
						}
					}
				}
				// After all sub-packets are read, the chosen detail sets the price. The cached
				// percent is cleared so it is recomputed. fivePriceView may be null.
				if (quote2 != null && quote2.getData() != null) {
					if (quote2.loadSecurity(activity.currentStock.getSecurity())) {
						// 更新数据（昨收）
						activity.currentStock.setPrice(quote2.getNewPrice());
						activity.currentStock.setCachedPercent(null);
						activity.headView.updateDetail(activity.currentStock, quote2);
						// 更新行情列表信息
						activity.detailView.updateDetail(activity.currentStock, quote2);
						activity.rightView.updateDetail(activity.currentStock, quote2);
						// 更新分时成交汇总
						activity.fenshiView.updateDetail(activity.currentStock, quote2);
						if (activity.fivePriceView != null) {
							activity.fivePriceView.updateDetail(activity.currentStock, quote2);
						}
					}
				}
				activity.dismissProgressDialog();
				break;
			default:
				break;
			}
		}
	}
	
}
