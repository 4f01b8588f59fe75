/*
 * Shows a web page whose address and title come from the launching intent's key_url and
 * activity_title_key extras. A progress dialog is opened before loading, and HtmlWebViewClient
 * closes it when the page finishes.
 */
package com.wellebex.winner.application.hsactivity.browser;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

public class HtmlActivity extends AbstractActivity {

	private WebView webView;
	private String title = null;

	@Override
	public CharSequence getCustomeTitle() {
		// Falls back to the base title until onWellebexCreate reads activity_title_key.
		if (title == null) {
			return super.getCustomeTitle();
		} else {
			return title;
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.html_activity);

		webView = (WebView) this.findViewById(R.id.help_contents);
		webView.setWebViewClient(new HtmlWebViewClient(this));
		// These three named JavaScript interfaces are removed before JavaScript is enabled below,
		// so loaded pages do not see these bridge objects.
		webView.removeJavascriptInterface("searchBoxJavaBridge_");
		webView.removeJavascriptInterface("accessibility");
		webView.removeJavascriptInterface("accessibilityTraversal");

		WebSettings webSettings = webView.getSettings();

		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);

		// 获取加载的网页地址
		String url = this.getIntent().getStringExtra("key_url");
		title = this.getIntent().getStringExtra(
				"activity_title_key");

		// With no key_url extra, a fixed default address is loaded instead.
		if (url == null) {

			url = "http://www.baidu.com";
		}
		showProgressDialog();
		webView.loadUrl(url);
	}
}
