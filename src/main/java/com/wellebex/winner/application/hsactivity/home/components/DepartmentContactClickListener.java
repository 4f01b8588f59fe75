/*
 * Handles taps on a department's address or phone text. The address opens
 * SalesDepartmentMapActivity with coordinates taken from the view's tag. The phone text opens the
 * dialer with the number held in the tag. Taps on any other view do nothing.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.util.StringUtils;

final class DepartmentContactClickListener implements View.OnClickListener {
	final SalesDepartmentInfoActivity activity;

	DepartmentContactClickListener(SalesDepartmentInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = null;
		int resId = view.getId();
		if (resId == R.id.TV_address) {
			intent = new Intent();
			String mapInfo = (String) view.getTag();
			if (mapInfo == null || "".equals(mapInfo)) {
				return;
			}
			// The tag must hold exactly two fields split by '|', latitude first: "30.5|114.3"
			// gives lat 30.5 and lon 114.3. Any other count shows an error toast, and nothing
			// starts.
			String[] infos = mapInfo.split("\\|");
			if (infos.length != 2) {
				StringUtils.showToast("营业部地图信息错误");
				return;
			}
			intent.setClass(this.activity, SalesDepartmentMapActivity.class);
			intent.putExtra("lat", infos[0]);
			intent.putExtra("lon", infos[1]);
			// The map is titled with the address shown, as from the department list.
			intent.putExtra("coordinate_name", ((TextView) view).getText().toString());

		} else if (resId == R.id.TV_tel_no) {
			intent = new Intent();
			String telNo = (String) view.getTag();
			intent.setAction(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:" + telNo));
		} else {
			return;
		}
		this.activity.startActivity(intent);
	}
}
