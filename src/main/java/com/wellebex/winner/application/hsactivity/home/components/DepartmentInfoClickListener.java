/*
 * Handles taps inside the department detail dialog that DepartmentItemClickListener builds,
 * reading the activity's selected myDepartment instead of view tags. The address opens
 * SalesDepartmentMapActivity, titled with the department's address. The phone text opens the
 * dialer, and the URL text opens a browser view.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.util.StringUtils;

final class DepartmentInfoClickListener implements View.OnClickListener {
	final SalesDepartmentInfoActivity activity;

	DepartmentInfoClickListener(SalesDepartmentInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int resId = view.getId();
		if (resId == R.id.TV_address) {
			Intent intent = new Intent();
			// hint carries the map coordinates as "lat|lon"; when it is null or empty, the tap
			// does nothing.
			if (this.activity.myDepartment.hint == null || "".equals(this.activity.myDepartment.hint))
				return;
			String mapInfo = this.activity.myDepartment.hint;
			String[] infos = mapInfo.split("\\|");
			if (infos.length == 2) {
				intent.setClass(this.activity, SalesDepartmentMapActivity.class);
				intent.putExtra("lat", infos[0]);
				intent.putExtra("lon", infos[1]);
				intent.putExtra("coordinate_name", this.activity.myDepartment.value);
			} else {
				StringUtils.showToast("营业部地图信息错误");
				return;
			}
			this.activity.startActivity(intent);
		} else if (resId == R.id.TV_tel_no) {
			Intent intent = new Intent();
			String telNo = (String) ((TextView) view).getText();
			intent.setAction(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:" + telNo));
			this.activity.startActivity(intent);
		} else if (resId == R.id.TV_url) {
			String url = (String) ((TextView) view).getText();
			Uri uri = Uri.parse("http://" + url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			this.activity.startActivity(intent);
		}

	}
}
