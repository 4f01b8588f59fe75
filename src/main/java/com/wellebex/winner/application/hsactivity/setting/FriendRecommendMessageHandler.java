/*
 * Receives the reply to the friend recommendation. Only for function id 20453 does it show a toast
 * that ends with activity.friendName. Other replies are ignored, and onComplete does nothing.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.util.DataResponseHandler;

final class FriendRecommendMessageHandler extends DataResponseHandler {
	FriendRecommendMessageHandler(FriendRecommendActivity friendrecommendactivity)  
	{  
		activity = friendrecommendactivity;  
	}  

	@Override
	public final void onComplete() {
	}

	@Override
	public final void onMessage(Message msg) {
		ResponseEvent response = (ResponseEvent)msg.obj;
		if (response.getFunctionId() == 20453)
			activity.showToast((new StringBuilder("\u6210\u529F\u63A8\u8350\u597D\u53CB")).append(activity.friendName).toString());
	}

	final FriendRecommendActivity activity;
}
