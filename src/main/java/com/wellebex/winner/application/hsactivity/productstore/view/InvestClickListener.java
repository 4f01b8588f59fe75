/*
 * Opens the product list page "1-50_2" from either invest button, telling the target which list to
 * show through the product_more_list_type extra.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.menu.ActivityNavigator;

final class InvestClickListener implements View.OnClickListener {
	final InvestListView investView;

	InvestClickListener(InvestListView investView) {
		this.investView = investView;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// The finance button sends "2"; every other view, the fund button included, sends "3".
		intent.putExtra("product_more_list_type",
				v.getId() == R.id.invest_finance_btn ? "2" : "3");
		ActivityNavigator.startPageWithIntent(investView.getContext(), "1-50_2", intent);
	}
}
