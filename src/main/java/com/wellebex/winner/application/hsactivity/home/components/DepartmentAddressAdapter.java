/*
 * Lists the departments in SalesDepartmentInfoActivity.departmentList, showing each TextInfo's
 * name and value (the address) in a row inflated from sale_deparment_address_item_view. The
 * adapter keeps no data of its own and reads the activity's list on every call.
 * DepartmentSelectListener therefore swaps that list and sets a new adapter when the city changes.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.cache.TextInfo;

final class DepartmentAddressAdapter extends BaseAdapter {
	final SalesDepartmentInfoActivity activity;

	private DepartmentAddressAdapter(SalesDepartmentInfoActivity activity) {
		this.activity = activity;
	}

	DepartmentAddressAdapter(SalesDepartmentInfoActivity activity, byte b) {
		this(activity);
	}

	@Override
	public final int getCount() {
		return this.activity.departmentList.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.activity.departmentList.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is; only its two texts are overwritten below.
		View view = convertView;
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) this.activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(
					R.layout.sale_deparment_address_item_view, null, false);
		}

		TextView depaName = (TextView) view
				.findViewById(R.id.TV_department_name);
		TextView depaAddress = (TextView) view.findViewById(R.id.TV_address);

		TextInfo info = this.activity.departmentList.get(position);

		depaName.setText(info.name);
		depaAddress.setText(info.value);

		return view;
	}

}
