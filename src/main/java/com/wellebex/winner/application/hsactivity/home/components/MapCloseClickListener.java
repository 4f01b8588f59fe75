/*
 * Closes SalesDepartmentMapActivity by finishing it when the attached view is clicked.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;

final class MapCloseClickListener implements View.OnClickListener {
	final SalesDepartmentMapActivity activity;

	MapCloseClickListener(SalesDepartmentMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
