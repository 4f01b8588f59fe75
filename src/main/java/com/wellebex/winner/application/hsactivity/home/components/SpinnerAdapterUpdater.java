/*
 * Runnable that puts a prepared ArrayAdapter on the activity's department spinner, first giving it
 * the platform's standard drop-down row layout.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.widget.ArrayAdapter;

final class SpinnerAdapterUpdater implements Runnable {
	final SalesDepartmentInfoActivity activity;
	final ArrayAdapter adapter;

	SpinnerAdapterUpdater(SalesDepartmentInfoActivity activity, ArrayAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public final void run() {
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		activity.departmentSpinner.setAdapter(adapter);
	}
}
