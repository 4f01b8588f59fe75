/*
 * Handles both buttons of the site screen. The speed-test button starts a ping thread unless one
 * is still alive. The confirm button moves the chosen site to the front of the stored site order
 * and then closes the screen.
 */
package com.wellebex.winner.application.hsactivity.sites;

import android.view.View;
import android.widget.Toast;

import com.wellebex.net.NetworkManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.util.SiteManager;

final class SiteClickListener implements View.OnClickListener {

	final SiteSelectActivity activity;

	SiteClickListener(SiteSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == activity.velocimetryButton.getId()) { // 测速按钮
			activity.pingTarget = NetworkManager.getInstance()
					.getServerHost();
			if (activity.pingThread == null || !activity.pingThread.isAlive()) {
				activity.pingThread = new PingThread(activity);
				activity.pingThread.start();
			}
			NetworkManager.getInstance().setServerHost(
					activity.pingTarget);
		} else if (v.getId() == activity.confirmButton.getId()) { // 确认按钮
			if (activity.selectedSite == null) {
				Toast.makeText(activity, "请选择一个地址.",
						Toast.LENGTH_SHORT).show();
				return;
			}

			if (SiteManager.getInstance().isSiteCleared()) {
				activity.showToast("站点更新，请重启后修改");
				activity.finish();
				return;
			}
			
			String[] site_current_ary = WinnerApplication.getInstance()
					.getPreferences().getString("site_current").split(",");

			// Rebuilds the order with the chosen site first and the other stored entries after it,
			// dropping its earlier copy: stored "b,a,c" with "a" chosen gives "a,b,c," and the
			// trailing comma is cut when saving.
			String site_current = activity.selectedSite + ",";
			for (int i = 0; i < site_current_ary.length; i++) {
				if (!activity.selectedSite.equals(site_current_ary[i])) {
					site_current += site_current_ary[i] + ",";
				}
			}
			// This static flag makes a later onWellebexCreate take the current site from this
			// saved order instead of the session id.
			activity.forceCurrentSite = true;
			SiteManager.getInstance().disableSave();
			WinnerApplication.getInstance().getPreferences()
					.putString("site_current", site_current.substring(0, site_current.length() - 1));
			Toast.makeText(activity, "重启软件后生效.",
					Toast.LENGTH_LONG).show();
			activity.finish();
		}
	}
}
