/*
 * Validates the phone number typed by the user, then sends an asynchronous request that carries
 * that number and the user's own stored telephone number. The reply goes to the activity's
 * handler.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.view.View;
import android.widget.EditText;

import com.wellebex.protocol.message.request.MobileRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.util.StringUtils;
import com.wellebex.winner.util.WinnerViews;

final class FriendRecommendClickListener implements android.view.View.OnClickListener {
	FriendRecommendClickListener(FriendRecommendActivity friendrecommendactivity, EditText edittext)  
	{  
		activity = friendrecommendactivity;  
		input = edittext;  
	}  

	@Override
	public final void onClick(View view) {
		String telString = input.getText().toString();
		// Only input whose trimmed length is exactly 11 passes; anything else shows a toast and
		// sends nothing.
		if (telString == null || telString.trim().length() != 11) {
			StringUtils.showToast(activity, "\u8BF7\u8F93\u5165\u6B63\u786E\u7684\u7535\u8BDD\u53F7\u7801");
			return;
		} else {
			// The button animation starts only after validation passes.
			WinnerViews.startAnimation(view, 1, false);
			MobileRequest mobilerequest = new MobileRequest();
			mobilerequest.setActionIn();
			mobilerequest.setMobileTel(input.getText().toString());
			mobilerequest.setMobileTel2(WinnerApplication.getInstance().getPreferences().getString("user_telephone"));
			// friendName is set before the request is sent, so the success message built from the
			// reply can include it.
			activity.friendName = input.getText().toString();
			ConnectionManager.sendAsync(mobilerequest, activity.handler);
			return;
		}
	}

	final FriendRecommendActivity activity;

	final EditText input;
}
