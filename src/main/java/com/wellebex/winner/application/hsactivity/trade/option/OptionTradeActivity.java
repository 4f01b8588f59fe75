/*
 * The option trading screen, whose title bar shows only the more button.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;

public class OptionTradeActivity extends TradeMainActivity {

	@Override
	protected boolean onCreateTitleView() {

		// The buttons are adjusted after the parent builds the title, and true is returned
		// whatever the parent returned.
		super.onCreateTitleView();

		popButton.setVisibility(View.GONE);
		stockButton.setVisibility(View.GONE);
		moreButton.setVisibility(View.VISIBLE);
		return true;
	}
}
