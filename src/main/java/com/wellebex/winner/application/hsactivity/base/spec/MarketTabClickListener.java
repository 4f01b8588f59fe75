package com.wellebex.winner.application.hsactivity.base.spec;

import android.view.View;

/**
 * Click on a tab of a TabBarLayout. The tab is highlighted only when this returns true.
 */
public interface MarketTabClickListener {
	boolean onTabClicked(View view);
}
