/*
 * Saves or clears the chosen department in the preferences under "my_sale_department" when the
 * detail dialog's checkbox changes.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.widget.CompoundButton;

import com.wellebex.winner.application.base.WinnerApplication;

final class MySaleDepartmentListener implements CompoundButton.OnCheckedChangeListener {
	final SalesDepartmentInfoActivity activity;

	MySaleDepartmentListener(SalesDepartmentInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// Joins the fields with ';' in the order name, phone, address, map coordinates, URL,
			// e.g. "A;123;B;30.5|114.3;C". A null field becomes the text "null".
			String value = this.activity.myDepartment.name + ";" + this.activity.myDepartment.extra + ";" + this.activity.myDepartment.value + ";"
							+ this.activity.myDepartment.hint + ";" + this.activity.myDepartment.unit;
			WinnerApplication.getInstance().getPreferences().putString("my_sale_department", value);
		} else {
			WinnerApplication.getInstance().getPreferences().putString("my_sale_department", null);
		}
	}
}
