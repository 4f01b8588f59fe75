/*
 * Opens the detail page for a clicked announcement, passing its title, date and serial number from
 * the owning component's lists.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.menu.ActivityNavigator;

/**
 * 点击公告打开公告详情
 * 
 */
final class AnnouncementClickListener implements View.OnClickListener {

	final AnnouncementComponent owner;

	AnnouncementClickListener(AnnouncementComponent announcementComponent) {
		owner = announcementComponent;
	}

	@Override
	public final void onClick(View v) {
		// The tag is the item's index, set by AnnouncementRefreshTask, and picks the same position
		// in the three parallel lists.
		int key = (Integer) v.getTag();
		Intent intent = new Intent();
		intent.putExtra("content_title_key", owner.titles.get(key));
		intent.putExtra("info_date", owner.dates.get(key));
		intent.putExtra("content_key", "");
		intent.putExtra("info_serial", owner.serials.get(key));
		ActivityNavigator.startPageWithIntent(owner.activity, "1-18-2", intent);
	}
}
