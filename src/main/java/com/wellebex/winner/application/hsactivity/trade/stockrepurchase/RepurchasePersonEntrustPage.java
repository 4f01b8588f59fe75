/*
 * Specialises the standard repurchase entrust page for private custom products. It sends business
 * type "34", builds a RepurchasePersonView with its own click listener, and submits the view's end
 * date as date_back in place of the kind's date.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.widget.LinearLayout;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.RepurchasePersonView;

/**
 * 私人定制产品委托
 */

public class RepurchasePersonEntrustPage extends RepurchaseNormalEntrustPage {
	@Override
	protected final String getSubmitKey() {
		// The cast holds because onCreateEntrustMain always creates a RepurchasePersonView.
		return ((RepurchasePersonView) entrustView).getEndDate();
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "私人定制产品";
	}

	@Override
	protected void initBusiness() {
		super.initBusiness();
		// Overrides the "0" set by super after the tab index has been read.
		businessType = "34"; // 私人定制产品
	}

	@Override
	protected TradeEntrustMainView onCreateEntrustMain() {
		mainLayout = (LinearLayout) findViewById(R.id.entrust_main);
		entrustView = new RepurchasePersonView(this);
		entrustView.onTypeSelected(tabIndex);
		entrustView.setOnClickListener(new RepurchasePersonEntrustClickListener(
				this));
		return entrustView;
	}

}
