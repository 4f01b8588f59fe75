/*
 * Turns the chosen entry of the order popup into a page id and opens that page, passing the fund
 * code as the fund_code extra.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import android.content.Intent;

import com.wellebex.fund.FundDetail;
import com.wellebex.winner.application.hsactivity.base.items.ActionSelectListener;
import com.wellebex.winner.util.PageNavigator;

final class OrderMenuListener implements ActionSelectListener {
	final OrderClickListener parent;
	final FundDetail info;
	
	OrderMenuListener(OrderClickListener parent, FundDetail info){
		this.parent = parent;
		this.info = info;
	}

	@Override
	public final void onSelected(int index) {
		
		String pageid = null;
		// Indexes follow the popup items in order: 0 is 申购, 1 is 认购 and 2 is 赎回. Any other index
		// leaves pageid null, and nothing opens.
		switch (index) {
		case 0:
			pageid = "1-21-5-2";
			break;
		case 1:
			pageid = "1-21-5-1";
			break;
		case 2:
			pageid = "1-21-5-3";
			break;
		default:
			break;
		}
		if(pageid == null){
			return;
		}
		
		Intent intent = new Intent();
		intent.putExtra("fund_code", info.getFundCode());

		PageNavigator.openPage(parent.view.getContext(), pageid, intent);
	}
}
