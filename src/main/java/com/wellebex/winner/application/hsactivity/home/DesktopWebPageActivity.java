/*
 * Shows a web page whose address is read from the desktop_weburl config entry. The title is the
 * name of desktop item 2-15, or a fixed text when no such item exists. On creation the activity
 * inflates its layout and attaches DesktopWebViewClient so that followed links stay in this view.
 * It then removes three named JavaScript interfaces, enables JavaScript and zoom, and loads the
 * URL.
 */
package com.wellebex.winner.application.hsactivity.home;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.requirements.DesktopItem;

/**
 * 桌面模板url 加载activity
 * <p> 2-15 桌面URL功能
 *
 */
public class DesktopWebPageActivity extends AbstractActivity {

    private WebView webView;

    @Override
    public CharSequence getCustomeTitle() {
        // The item is looked up by the key 2-15 on every call, so a later change to the desktop
        // items changes the title.
        DesktopItem desktopItem = WinnerApplication.getInstance().getTaskManager().getDesktopItems().get("2-15");
        if (desktopItem != null) {
            return desktopItem.getName();
        } else {
            return "URL跳转";
        }
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.desktop_webpage_activity);
        webView = (WebView) findViewById(R.id.desktop_webview);
        webView.setWebViewClient(new DesktopWebViewClient(this));
        // The interfaces are removed before loadUrl, so the first page already finds nothing under
        // these three names.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setBuiltInZoomControls(true);
        String url = WinnerApplication.getInstance().getConfigManager().getConfig("desktop_weburl");
        webView.loadUrl(url);

    }

}
