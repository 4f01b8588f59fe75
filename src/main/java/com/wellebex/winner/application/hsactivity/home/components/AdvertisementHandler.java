/*
 * Opens the page an advertisement points at when it is launched. It reads the "advertisement"
 * config, splits it into type, target and title, and starts either an info-service page or a web
 * page through ActivityNavigator.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.text.TextUtils;

import com.wellebex.winner.application.menu.ActivityNavigator;

/**
 * 根据广告配置打开资讯或网页
 * 
 */
final class AdvertisementHandler implements FlipListener {

	final HomeAdvertisement owner;

	AdvertisementHandler(HomeAdvertisement homeAdvertisement) {
		owner = homeAdvertisement;
	}

	@Override
	public final void launchAdvertisement() {
		String ad = owner.activity.getWinnerApplication().getConfigManager()
				.getString("advertisement");
		if (!TextUtils.isEmpty(ad)) {
			// Exactly three comma-separated fields are needed, e.g. "1,S,T" gives type 1, service
			// S and title T. Because split drops trailing empty fields, "1,S," yields only two
			// fields and returns.
			String[] params = ad.split(",");
			if (params.length != 3 || params[1] == null
					|| params[1].length() <= 0)
				return;
			if ("1".equals(params[0])) {
				Intent intent = new Intent();
				intent.putExtra("activity_title_key", params[2]);
				intent.putExtra("info_service", params[1]);
				ActivityNavigator.startPageWithIntent(owner.activity, "1-18-3",
						intent);
				return;
			}
			// Type 2 treats the second field as a URL. Any type other than 1 or 2 opens nothing.
			if ("2".equals(params[0])) {
				Intent intent = new Intent();
				intent.putExtra("key_url", params[1]);
				intent.putExtra("activity_title_key", params[2]);
				ActivityNavigator.startPageWithIntent(owner.activity, "1-90",
						intent);
				return;
			}
		}
		return;
	}
}
