/*
 * Shows the fund query screen, with its title taken from the int extra "fund_search_type_key" read
 * in onWellebexCreate: 2 gives 当日申请查询, 3 gives 历史申请查询, and 1, a missing extra or any other value
 * gives 历史成交查询.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;

/**
 * 基金查询Activity
 * 
 */
public class FundSearchActivity extends TradeAbstractActivity {

	private int searchType = 1;

	@Override
	public CharSequence getCustomeTitle() {
		String title = "历史成交查询";
		switch (searchType) {
		case 1:
			title = "历史成交查询";
			break;
		case 2:
			title = "当日申请查询";
			break;
		case 3:
			title = "历史申请查询";
			break;
		default:
			break;
		}
		return title;
	}

	@Override
	public void onWellebexCreate(Bundle icicle) {
		setContentView(R.layout.trade_fund_search_activity);
		searchType = getIntent().getIntExtra("fund_search_type_key", 1);
	}
}
