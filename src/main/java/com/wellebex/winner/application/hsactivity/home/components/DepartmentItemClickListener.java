/*
 * Opens a detail dialog for a tapped department row. The tapped entry is stored as the activity's
 * myDepartment first, because the dialog's click listeners and the checkbox listener read that
 * field later, not the row. The dialog shows name, address (value), phone (extra) and URL (unit).
 * The checkbox saves or clears the preferred department through MySaleDepartmentListener.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;

final class DepartmentItemClickListener implements AdapterView.OnItemClickListener {
	final SalesDepartmentInfoActivity activity;

	DepartmentItemClickListener(SalesDepartmentInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.activity.myDepartment = this.activity.departmentList.get(position);
		LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View detailView = inflater.inflate(R.layout.sale_department_detail_popup_window_view, null);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		detailView.setLayoutParams(params);
		AlertDialog.Builder mBuilder = new AlertDialog.Builder(this.activity);
		mBuilder.setView(detailView).create();
		((TextView) detailView.findViewById(R.id.TV_department_name)).setText(this.activity.myDepartment.name);
		TextView address = (TextView) detailView.findViewById(R.id.TV_address);
		address.setText(this.activity.myDepartment.value);
		// One listener instance serves address, phone and URL, and tells them apart by view id.
		DepartmentInfoClickListener infoClickListener = new DepartmentInfoClickListener(this.activity);
		address.setOnClickListener(infoClickListener);
		TextView telNo = (TextView) detailView.findViewById(R.id.TV_tel_no);
		telNo.setText(this.activity.myDepartment.extra);
		telNo.setOnClickListener(infoClickListener);
		TextView tvUrl = (TextView) detailView.findViewById(R.id.TV_url);
		tvUrl.setOnClickListener(infoClickListener);
		tvUrl.setText(this.activity.myDepartment.unit);

		CheckBox cbSetMySaleDepartment = (CheckBox) detailView.findViewById(R.id.TB_set_my_sale_department);
		cbSetMySaleDepartment.setOnCheckedChangeListener(new MySaleDepartmentListener(this.activity));
		// The dialog is shown with detailView, which is fully filled in and wired by this point.
		mBuilder.show();
	}
}
