/*
 * Opens the detail page for a tapped row of the home info list. The record object works as a
 * cursor: each path calls setIndex with the tapped position before reading the title, time and id
 * fields, then passes them to PageNavigator.openInfoDetail. The permission check reads
 * pendingCode, which HomeInfoMessageHandler sets from an account response's lock flag.
 */
package com.wellebex.winner.application.widget;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.tradetext.TradeStrings;
import com.wellebex.winner.util.PageNavigator;
import com.wellebex.winner.util.StringUtils;

/**
 * Item点击监听类
 */
final class HomeInfoItemClickListener implements AdapterView.OnItemClickListener {

	final HomeInfoListView listView;

	HomeInfoItemClickListener(final HomeInfoListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onItemClick(final AdapterView<?> av, final View v,
			final int position, final long id) {
		// A null row view gives nothing to open, so the tap is ignored.
		if (v == null) {
			return;
		}

		// In defaultOne mode, rows come from colligateInfo and need login plus a permission code.
		// Otherwise rows come from expandInfo with no checks.
		if (listView.dataMode.equals(TradeStrings.defaultOne)) {
			// 首先判断用户是否登录
			if (!WinnerApplication.getInstance().getPreferences().hasUserAccount()) {
				// Not logged in: go to page 1-21-1, carrying the next and from activity ids as
				// extras, and stop without opening anything.
				Intent intent = new Intent();
				intent.putExtra("next_activity_id", "1-18");
				intent.putExtra("from_activity_id", "1-4");
				ActivityNavigator.startPageWithIntent(listView.getContext(),
						"1-21-1", intent);
				StringUtils.showToast("请先登录");
				return;
			}

			if (listView.colligateInfo == null && listView.expandInfo == null) {
				return;
			}

			// Empty pendingCode is reported as no permission obtained, "1" opens the detail page,
			// and any other value is reported as insufficient permission.
			if (listView.pendingCode.equals("")) {
				StringUtils.showToast(listView.getContext(), "未获得权限！");
			} else if (listView.pendingCode.equals("1")) {
				// setIndex moves the record cursor, so every getter below reads the tapped row.
				listView.colligateInfo.setIndex(position);

				String serviceNo = listView.colligateInfo.getServiceNo();
				String title = listView.colligateInfo.getTitle();
				String dateTime = listView.colligateInfo.getPositionStr() + "  "
						+ listView.colligateInfo.getSendDate();
				String sendTime = listView.colligateInfo.getSendTime();

				PageNavigator.openInfoDetail(listView.getContext(), sendTime,
						title, dateTime, serviceNo, listView.colligateInfo
								.getServiceNo(), listView.colligateInfo
								.getSerialNo());
			} else {

				StringUtils.showToast(listView.getContext(), "权限不足！");
			}

		} else {
			// This path passes the attachment number where the default path passes the service
			// number, with an empty send time and serial number "0".
			listView.expandInfo.setIndex(position);

			String codeAndMarket = listView.expandInfo.getAtattchNum();
			String infoTitle = listView.expandInfo.getTitle();
			String infoTime = listView.expandInfo.getSendTime() + "  "
					+ listView.expandInfo.getSummary();

			PageNavigator.openInfoDetail(listView.getContext(), "", infoTitle,
					infoTime, codeAndMarket, "", "0");
		}
	}
}
