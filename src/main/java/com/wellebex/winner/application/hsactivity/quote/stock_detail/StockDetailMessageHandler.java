/*
 * Routes network responses for the stock detail screen to its views. Function 1537 parses the body
 * and asks the detail view to redraw. Function 36862 carries a combined packet, and MessageFactory
 * decodes each of its items, which are then dispatched by type. Holding messages for the current
 * security refresh its stored code and previous close, the tab index, the bottom menu, the head
 * view and the detail view. Realtime quotes refresh its price, the head view and the detail view,
 * and time-sharing responses go to the detail view's intraday handling. The detail view is redrawn
 * once, after all items of a combined packet are handled.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.chart.indicator.CombinedPacket;
import com.wellebex.chart.indicator.CommonStockTimeSharingResponse;
import com.wellebex.chart.indicator.LeadIndexTimeSharingReport;
import com.wellebex.chart.indicator.QuoteMessage;
import com.wellebex.chart.indicator.RealtimeMessage;
import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.chart.indicator.TimeSegmentResponse;
import com.wellebex.chart.indicator.TradeDetailResponse;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.quote.net.protocol.market.message.factory.MessageFactory;
import com.wellebex.winner.util.DataResponseHandler;

// 报文处理handler
final class StockDetailMessageHandler extends DataResponseHandler {
	
	
	StockDetailMessageHandler(StockDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMessage(Message msg) {
		
		// A message with no payload, or whose payload is not a ResponseEvent, is dropped, and any
		// other function id is ignored.
		if (msg.obj == null) 
			return;
		
		// 报文包事件回应
		if (msg.obj instanceof ResponseEvent) {
			
			// 报文事件
			ResponseEvent re = (ResponseEvent)msg.obj;

			//成交明细
			if (re.getFunctionId() == 1537) {
				new TradeDetailResponse(re.getMessageBody());
				StockDetailView detailView = activity.detailView;
				activity.detailView.postInvalidate();
			//组合动态
			} else if (re.getFunctionId() == 36862) {
				CombinedPacket packet = new CombinedPacket(re.getMessageBody());
				// A combined packet with null items is skipped entirely, including the redraw.
				if (packet.getItems() != null) {
					int itemCount = packet.getItemCount();

					// 遍历内部的包,然后根据类型赋值并回调
					for (int j = 0; j < itemCount; j++) {
						QuoteMessage message = MessageFactory
								.create(packet.getItemBytes(j));
						if (message instanceof HoldingMessage) {
							HoldingMessage hm = (HoldingMessage) message;
							if (hm != null && hm.getData() != null) {
								// Only a holding message for the currently shown security updates
								// its fields; messages for other securities can still reach
								// onIndexDetailData below.
								if (hm.selectSecurity(activity.currentStock
										.getSecurity())) { // 相同
									activity.currentStock.setCode(hm.getName());
									// 设置昨收价
									activity.currentStock.setPrevClose(hm.getPrice());
									//更新页签
									int tabindex = hm.getUnit();
									// The unit read from the packet drives both the detail view's
									// tab and the bottom menu's per-hand setting.
									activity.detailView.setTabIndex(tabindex);
									activity.bottomMenu.setPerHand(tabindex);
									activity.bottomMenu.setStockInfo(activity.currentStock);
									activity.headView.updateQuote(activity.currentStock, hm);
									activity.detailView.updateDetail(hm);
								}
								// A holding message with exactly four items is passed on as index
								// detail data, whether or not it matched the current security.
								if(hm.getItemCount() == 4){
									// 将数据交给StockDetailView来更新
									activity.detailView.onIndexDetailData(hm);
								}
							}
						} else if(message instanceof TimeSegmentResponse || 
								// 指数推送分时为 LeadIndexTimeSharingReport
								message instanceof LeadIndexTimeSharingReport){
							// 将分时数据交给StockDetailView来更新
							activity.detailView.onPushData((TimeSegmentResponse) message);
						} else if(message instanceof RealtimeQuote){
							RealtimeQuote quote = (RealtimeQuote) message;
							if (quote != null) {
								// A quote with no data skips to the next item without touching any
								// view.
								if (quote.getData() == null)
									continue;
								if (quote.loadSecurity(activity.currentStock.getSecurity())) {
									activity.currentStock.setPrice(quote.getOpenPrice());
									activity.currentStock.setCachedPercent(null);
									activity.headView.updateDetail(activity.currentStock, quote);
									activity.detailView.onRealtimeData(quote);
								}
							}
						} else if (message instanceof RealtimeMessage) {
							RealtimeMessage quote = (RealtimeMessage) message;
							// Same handling as for RealtimeQuote above, with the null, data and
							// security checks joined into one condition.
							if (quote != null && quote.getData() != null && quote.loadSecurity(activity.currentStock.getSecurity())) {
								activity.currentStock.setPrice(quote.getOpenPrice());
								activity.currentStock.setCachedPercent(null);
								activity.headView.updateDetail(activity.currentStock, quote);
								activity.detailView.onRealtimeData(quote);
							}
						} else if(message instanceof CommonStockTimeSharingResponse){
							activity.detailView.onPushData((TimeSegmentResponse) message);
						}
					}//end for
						
					activity.detailView.postInvalidate();

				}//end if
			}
		}
	}
		
	final StockDetailActivity activity;

	@Override
	public void onComplete() {
	}
}
