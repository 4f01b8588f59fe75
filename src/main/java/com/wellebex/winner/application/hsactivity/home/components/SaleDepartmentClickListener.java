/*
 * Click handler for the announcement area's sales department button. It opens page code 1-4-2
 * through ActivityNavigator in the owner's activity.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;

import com.wellebex.winner.application.menu.ActivityNavigator;

/**
 * 营业部按钮点击
 * 
 */
final class SaleDepartmentClickListener implements View.OnClickListener {

	final AnnouncementComponent owner;

	SaleDepartmentClickListener(AnnouncementComponent announcementComponent) {
		owner = announcementComponent;
	}

	@Override
	public final void onClick(View v) {
		ActivityNavigator.startPage(owner.activity, "1-4-2");
	}
}
