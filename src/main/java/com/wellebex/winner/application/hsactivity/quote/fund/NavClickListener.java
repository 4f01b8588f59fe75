/*
 * Pages FundCompanyDetailActivity back or forward one page from its current pageIndex when the
 * next or previous navigation button is clicked; clicks from any other view are ignored.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

/**
 * 导航按钮点击监听
 *
 */
final class NavClickListener implements View.OnClickListener {
	final FundCompanyDetailActivity activity;
	
	NavClickListener(FundCompanyDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.nav_next_btn) {
			activity.loadPage(activity.pageIndex + 1);
		} else if (v.getId() == R.id.nav_pre_btn) {
			activity.loadPage(activity.pageIndex - 1);
		}
	}
}
