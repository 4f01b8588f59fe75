/*
 * Dials the number stored as the clicked view's tag, using a CALL intent with a tel: URI; an empty
 * or missing tag just shows a toast instead.
 */
package com.wellebex.winner.application.hsactivity.help;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.util.StringUtils;

final class CallClickListener implements View.OnClickListener {
	final HelpActivity activity;

	CallClickListener(HelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		String mobile = (String) view.getTag();
		if (TextUtils.isEmpty(mobile)) {
			StringUtils.showToast("号码为空");
			return;

		}
		Intent call = new Intent("android.intent.action.CALL",
				Uri.parse("tel:" + mobile));
		try {
			// Any exception from starting the call is caught and ignored, so the click then has no
			// visible effect.
			ActivityNavigator.startIntent(activity, call);
		} catch (Exception e) {

		}
	}
}
