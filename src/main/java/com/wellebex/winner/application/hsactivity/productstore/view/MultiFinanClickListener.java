/*
 * Opens the product list page "1-50_3" from one of the three multi-finance buttons, choosing the
 * list type extra by which button was clicked.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.menu.ActivityNavigator;

final class MultiFinanClickListener implements View.OnClickListener {
	MultiFinanClickListener(MultiFinanListView multiFinanListView) {
		this.multiFinanView = multiFinanListView;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// Bank finance maps to "4", service to "5" and insurance to "6"; any other view still
		// opens the page, but without the extra.
		if (v.getId() == R.id.multifinan_bankfinan_btn) {
			intent.putExtra("product_more_list_type", "4");
		} else if (v.getId() == R.id.multifinan_service_btn) {
			intent.putExtra("product_more_list_type", "5");
		} else if (v.getId() == R.id.multifinan_insurance_btn) {
			intent.putExtra("product_more_list_type", "6");
		}
		ActivityNavigator.startPageWithIntent(multiFinanView.getContext(), "1-50_3", intent);
	}
	
	final MultiFinanListView multiFinanView;
}
