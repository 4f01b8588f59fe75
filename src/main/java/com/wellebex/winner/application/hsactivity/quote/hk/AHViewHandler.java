/*
 * Processes quote-server replies for AHView and ignores any with a non-zero return code. A
 * function 5005 reply replaces both quote lists with the current page and records whether another
 * page follows. It then converts raw prices with each security's market scale, calls buildItems
 * and closes the progress dialog. A function 219 reply stores a parsed exchange rate in
 * AHActivity.ratio and posts a notice update.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.fund.MoneyExchange;
import com.wellebex.chart.indicator.ContrastMessage;
import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.api.net.packet.quote.market.model.info.MarketInfo;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.cache.SecurityQuote;

import java.util.ArrayList;

final class AHViewHandler extends Handler {
	final AHView view;

	AHViewHandler(AHView view) {
		this.view = view;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.obj == null)
			return;
		if (msg.obj instanceof ResponseEvent) {
			ResponseEvent event = (ResponseEvent) msg.obj;
			if (event.getReturnCode() != 0)
				return;
			int functionId = event.getFunctionId();
			switch (functionId) {
			case 5005:
				if (view.requestId != event.getRequestId()
						&& event.getRequestId() != 0)
					return;
				ContrastMessage sm = new ContrastMessage(event.getMessageBody());
				sm.clear();
				if (view.firstList == null) {
					view.firstList = new ArrayList<SecurityQuote>();
				} else if (view.firstList.size() > 0) {
					view.firstList.clear();
				}
				if (view.secondList == null) {
					view.secondList = new ArrayList<SecurityQuote>();
				} else if (view.secondList.size() > 0) {
					view.secondList.clear();
				}

				// pageSize + 1 records are requested, so with pageSize 20 a reply of 21 items sets
				// hasNextPage, and 20 or fewer clears it.
				if (sm.getItemCount() > view.pageSize) {
					view.hasNextPage = true;
				} else {
					view.hasNextPage = false;
				}

				// 价格按市场小数位换算，两只股票共用同一个除数
				short marketDecimal = 1;
				// When a next page exists, the loop stops before the last item, which only signals
				// that more data follows: 21 items give indexes 0 to 19, so 20 rows.
				for (int i = 0; sm.hasData(); i++) {
					if (view.hasNextPage && i == sm.getItemCount() - 1) {
						break;
					}
					sm.recycle();

					SecurityQuote quote = new SecurityQuote();
					quote.setSecurity(sm.getCounterpart());
					StockInfoMessage.getInstance();
					MarketInfo scanInfo2 = StockInfoMessage.infoById(quote.getSecurityId());
					// When no MarketInfo is found, the divisor left by the previous security is
					// used, or 1 for the very first.
					if (scanInfo2 != null) {
						marketDecimal = (short) scanInfo2.scale;
					}
					// Casting to float first keeps the fraction; for example, a raw 12345 with
					// scale 1000 gives 12.345.
					float price = (float) sm.getSequence() / marketDecimal;
					quote.setPrice(price);
					quote.setCode(sm.getLabel());

					SecurityQuote quote2 = new SecurityQuote();
					quote2.setSecurity(sm.getReference());
					StockInfoMessage.getInstance();
					MarketInfo scanInfo = StockInfoMessage.infoById(quote2.getSecurityId());
					if (scanInfo != null) {
						marketDecimal = (short) scanInfo.scale;
					}
					float price2 = (float) sm.getStatus() / marketDecimal;
					quote2.setPrice(price2);
					quote2.setCode(sm.getTitle());

					view.firstList.add(quote);
					view.secondList.add(quote2);
				}
				// Rows are built before the dialog closes; the cast requires the view's context to
				// be an AbstractActivity.
				view.buildItems();
				((AbstractActivity) view.getContext()).dismissProgressDialog();
				break;
			case 219:
				MoneyExchange money = new MoneyExchange(event.getMessageBody());
				String exchange = money.getExchange();
				// An empty rate string is skipped, and a non-numeric one is caught and printed; in
				// both cases ratio and the notice stay unchanged.
				if (exchange.length() > 0) {
					try {
						AHActivity.ratio = Double.parseDouble(exchange);
						// The notice update runs through this handler's own message queue.
						post(new ViewNoticeUpdater(this, money));
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				}
				break;
			default:
				break;
			}
		}
	}
}
