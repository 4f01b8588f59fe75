/*
 * Handles taps on the Hong Kong market tabs, where the tapped view's tag indexes
 * activity.subMarkets. The A/H tab swaps the list content for ahView and requests its page. Any
 * other tab hides ahView, restores the content and loads the sub-market by its integer tag.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import android.view.View;

import com.wellebex.winner.application.hsactivity.base.spec.MarketTabClickListener;
import com.wellebex.winner.cache.MenuItem2;

final class AhTabClickListener implements MarketTabClickListener {
	final HKMainBordActivity activity;

	AhTabClickListener(HKMainBordActivity activity) {
		this.activity = activity;
		this.tabName = "A/H对照";
	}

	private String tabName;

	@Override
	public final boolean onTabClicked(View selected) {
		int idx = (Integer) selected.getTag();
		MenuItem2 item = activity.subMarkets.get(idx);
		String title = item.getTitle(activity).toString();
		if (title.equals(tabName)) {
			activity.hideContent();
			activity.ahView.setVisibility(View.VISIBLE);
			activity.ahView.requestPage();
			activity.setCustomeTitle(tabName);
			return true;
		} else {
			activity.ahView.setVisibility(View.GONE);
			activity.showContent();
		}
		title = item.title;
		// Only these two board titles gain the "港股" prefix before loading.
		if (title.equals("主板") || title.equals("创业板"))
			title = "港股"+title;
		activity.loadPage(((Integer) item.tag).shortValue(), title);
		return true;
	}
}
