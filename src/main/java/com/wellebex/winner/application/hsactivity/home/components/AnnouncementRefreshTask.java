/*
 * Rebuilds the announcement ViewFlipper from the owner's titles on the UI thread, using one
 * single-line, centered TextView per title.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;

import java.util.List;

/**
 * 组件对应内部类
 * 
 */
final class AnnouncementRefreshTask implements Runnable {

	final AnnouncementComponent owner;

	AnnouncementRefreshTask(AnnouncementComponent announcementComponent) {
		owner = announcementComponent;
	}

	@Override
	public final void run() {
		List<String> notices = owner.titles;
		// Old children are removed first so a refresh does not duplicate items. With no titles,
		// the flipper is left empty.
		owner.container.removeAllViews();
		if (notices != null && notices.size() > 0) {
			// 设置公告
			final int SETTING_MAX = notices.size();
			for (int i = 0; i < SETTING_MAX; i++) {
				TextView tv = new TextView(owner.activity);
				tv.setId(i);
				tv.setText(notices.get(i));
				tv.setMaxLines(1);
				tv.setTextSize(16);
				tv.setGravity(Gravity.CENTER);
				tv.setTextColor(Color.argb(0xFF, 51, 51, 51));
				// The tag is the list index that AnnouncementClickListener uses to look up the
				// date and serial number.
				tv.setTag(i);
				tv.setOnClickListener(owner.itemClickListener);
				owner.container.addView(tv, ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.FILL_PARENT);
				owner.container
						.setBackgroundResource(R.drawable.home_marqueeinfobox);
			}
		}
	}
}
