package com.wellebex.winner.application.hsactivity.hybird;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.wellebex.hybrid.HybridView;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

/**
 * The hybrid browser (page 1-26, and the info tab of 1-18): a web page with the native bridge. It
 * loads the "web_url" extra, else the configured info page "web_url_info"; a "url" extra replaces
 * that first page (HybridWebView).
 */
public class HybridBrowserActivity extends AbstractActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		HybridView hybridView = new HybridView(this);
		hybridView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		setContentView(hybridView);
		String url = getIntent().getStringExtra("web_url");
		if (url == null || url.length() == 0) {
			url = getWinnerApplication().getConfigManager().getValue("web_url_info");
		}
		hybridView.loadUrl(url);
	}
}
