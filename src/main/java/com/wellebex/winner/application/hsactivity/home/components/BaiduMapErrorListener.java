/*
 * Turns map SDK error callbacks into long toasts shown over SalesDepartmentMapActivity, using its
 * base context.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.widget.Toast;

final class BaiduMapErrorListener implements com.baidu.mapapi.b {
	final SalesDepartmentMapActivity activity;

	BaiduMapErrorListener(SalesDepartmentMapActivity activityMap) {
		activity = activityMap;
	}

	@Override
	public final void a() {
		Toast.makeText(this.activity.getBaseContext(), "您的网络出错啦！", Toast.LENGTH_LONG).show();
	}

	@Override
	public final void a(int iError) {
		// Only code 300 shows a toast; any other code is ignored.
		if (iError == 300) {
			Toast.makeText(this.activity.getBaseContext(), "请在BMapApiDemoApp.java文件输入正确的授权Key！", Toast.LENGTH_LONG).show();
		}
	}
}
