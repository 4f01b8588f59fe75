/*
 * Click listener for the login screen's three link views: booking, site info and help. Each opens
 * a web page through FzzqLoginActivity.openWebPage with a fixed title and address, and clicks on
 * any other view do nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

final class FzzqLoginLinkClickListener implements View.OnClickListener {
    final FzzqLoginActivity activity;

    FzzqLoginLinkClickListener(FzzqLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Each case returns at once, so a click opens at most one page.
        switch (v.getId()) {
            case R.id.fzzq_login_booking:
                FzzqLoginActivity.openWebPage(this.activity, "预约开户", "http://www.broker.example/wzweb/preopen/index.action");
                return;
            case R.id.fzzq_login_site_info:
                FzzqLoginActivity.openWebPage(this.activity, "网点信息", "http://www.broker.example/wzweb/branche/searchSdeptList.action");
                return;
            case R.id.fzzq_login_help:
                FzzqLoginActivity.openWebPage(this.activity, "使用帮助", "http://www.broker.example/wzweb/dynamicPass/toDynamicPassMain.action");
                return;
            default:
                return;
        }
    }
}
