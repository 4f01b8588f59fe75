/*
 * Dispatches quote-server replies to AHActivity. A function 5005 reply refills the activity's two
 * quote lists and rebuilds its rows through fillList. A function 219 reply stores the exchange
 * rate in the static ratio and updates the notice text on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.fund.MoneyExchange;
import com.wellebex.chart.indicator.ContrastMessage;
import com.wellebex.winner.cache.SecurityQuote;

import java.util.ArrayList;

/**
 * Handles quote-server responses for AHActivity. Events with a non-zero return code are ignored,
 * apart from closing the progress dialog of a failed quote request.
 */
final class AHActivityHandler extends Handler {
	final AHActivity activity;

	AHActivityHandler(AHActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.obj == null)
			return;
		if (msg.obj instanceof ResponseEvent) {
			ResponseEvent event = (ResponseEvent) msg.obj;
			if (event.getReturnCode() != 0) {
				if (event.getFunctionId() == 5005)
					activity.dismissProgressDialog();
				return;
			}
			int functionId = event.getFunctionId();
			switch (functionId) {
			case 5005:
				// A reply with request id 0 is always accepted; any other id must match the one
				// stored by requestQuote, which discards replies to superseded sort requests.
				if (activity.requestId != event.getRequestId()
						&& event.getRequestId() != 0)
					return;
				ContrastMessage sm = new ContrastMessage(event.getMessageBody());
				sm.clear();
				// Null lists are recreated; existing ones are cleared and reused, so the activity
				// keeps the same list objects.
				if (activity.firstList == null) {
					activity.firstList = new ArrayList<SecurityQuote>();
				} else if (activity.firstList.size() > 0) {
					activity.firstList.clear();
				}
				if (activity.secondList == null) {
					activity.secondList = new ArrayList<SecurityQuote>();
				} else if (activity.secondList.size() > 0) {
					activity.secondList.clear();
				}
				while (sm.hasData()) {
					sm.recycle();
					SecurityQuote quote = new SecurityQuote();
					quote.setSecurity(sm.getCounterpart());
					// Both prices are divided by the same getScale value, whereas AHViewHandler
					// looks up a scale for each security.
					quote.setPrice(sm.getSequence() / sm.getScale());
					quote.setCode(sm.getLabel());

					SecurityQuote quote2 = new SecurityQuote();
					quote2.setSecurity(sm.getReference());
					quote2.setPrice(sm.getStatus() / sm.getScale());
					quote2.setCode(sm.getTitle());

					// Entries are appended in pairs, so both lists grow together and fillList can
					// match them by index.
					activity.firstList.add(quote);
					activity.secondList.add(quote2);
				}
				activity.dismissProgressDialog();
				activity.fillList();
				break;
			case 219:
				MoneyExchange money = new MoneyExchange(event.getMessageBody());
				// An empty or non-numeric rate makes Double.parseDouble throw
				// NumberFormatException out of handleMessage, before the notice is updated.
				activity.ratio = Double.parseDouble(money.getExchange());

				// The notice shows the rate string as received rather than the parsed double, and
				// it is changed through runOnUiThread.
				activity.runOnUiThread(new ActivityNoticeUpdater(this, money));
				// Rows built before the rate arrived show dashes; they are rebuilt with it.
				if (activity.firstList != null && activity.firstList.size() > 0)
					activity.fillList();
				break;
			default:
				break;
			}
		}
	}
}
