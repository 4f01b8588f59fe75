/*
 * Shows the notice popup once its page has loaded. onReceivedError sets an error flag.
 * onPageFinished shows the popup centered over the activity's title view only if there was no
 * error, the popup exists and is hidden, and the dialog has not shown it before.
 */
package com.wellebex.winner.application.base;

import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.stockwinner.hbtjs.R;

/**
 * 公告页面加载完成且没有出错时显示公告弹窗
 */
public final class NoticeWebViewClient extends WebViewClient {
	
	/**
	 * Never reset, so after one failed load this client never shows the popup.
	 */
	private boolean pageLoadError;
	final HomeNoticeDialog owner;
	
	public NoticeWebViewClient(HomeNoticeDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onPageFinished(WebView view, String url) { 
		super.onPageFinished(view, url);
		if(!pageLoadError) {
			if (owner.popupWindow != null 
					&& !owner.popupWindow.isShowing()
					&& !owner.popupShown) {
				owner.popupWindow.showAtLocation((View) owner.activity.findViewById(R.id.title), Gravity.CENTER,0,0);
				owner.popupShown = true;
			}
		}
	}
	
	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		pageLoadError = true;
	}
}
