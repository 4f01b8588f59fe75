/*
 * Click handler that opens the fenshi detail page through PageNavigator for the activity's
 * currentStock, but only when the clicked view has the quote_colligate_fenshi_view id.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.util.PageNavigator;

final class ColligateFenshiClickListener implements View.OnClickListener {
	final ColligateActivity activity;

	ColligateFenshiClickListener(ColligateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (view.getId() == R.id.quote_colligate_fenshi_view) {
			PageNavigator.openFenshiDetail(activity, activity.currentStock);
		}
	}
}
