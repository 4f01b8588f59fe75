/*
 * When a city is picked in the spinner, points the activity's departmentList at that city's
 * departments from departmentsByCity. It then puts a fresh DepartmentAddressAdapter on the list
 * view, and that adapter reads the new list from the activity on every call.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;
import android.widget.AdapterView;

final class DepartmentSelectListener implements AdapterView.OnItemSelectedListener {
	final SalesDepartmentInfoActivity activity;

	DepartmentSelectListener(SalesDepartmentInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The city name is the selected entry of the spinner's adapter.
		String cityName = String.valueOf(parent.getItemAtPosition(position));
		this.activity.departmentList = this.activity.departmentsByCity.get(cityName);

		DepartmentAddressAdapter adapter = new DepartmentAddressAdapter(this.activity, (byte) 0);
		this.activity.departmentListView.setAdapter(adapter);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
