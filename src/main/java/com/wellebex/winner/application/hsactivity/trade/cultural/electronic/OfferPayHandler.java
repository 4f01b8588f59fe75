/*
 * Handles replies to the earnest-money request sent on OfferPayActivity.priceHandler. A zero
 * return code passes the event to processStockExQuerySavePrice. A non-zero code shows the server's
 * error text only while isInput is set, then clears it, or shows a generic message when the text
 * is blank. A missing message or a non-event message shows a no-data message.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.electronic;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.StringUtils;

final class OfferPayHandler extends Handler{
	final OfferPayActivity activity;
	
	OfferPayHandler(OfferPayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		if (msg != null && msg.obj != null) {
			if (msg.obj instanceof ResponseEvent) {
				ResponseEvent event = (ResponseEvent) msg.obj;
				if (event.getReturnCode() != 0) {
					String errorInfo = event.getErrorInfo();
					if (errorInfo.trim().length() != 0) {
						if (activity.isInput == true) {
							StringUtils.showToast(activity.getContext(), errorInfo);
							activity.isInput = false;
						}
					} else {
						StringUtils.showToast("数据返回错误，请稍后再试！");
					}
				} else {
					activity.processStockExQuerySavePrice(event);
				}
			} else {
				StringUtils.showToast("无数据返回，请稍后再试！");
			}
		} else {
			StringUtils.showToast("无数据返回，请稍后再试！");
		}
	}
}
