package com.wellebex.hybrid.plugin;

import com.wellebex.hybrid.HybridWebView;
import com.wellebex.hybrid.api.HybridHost;
import com.wellebex.hybrid.api.PluginResult;

import org.json.JSONArray;

/**
 * A native service that pages call through the JsBridge: the bridge sets host and webView, then
 * hands each call of the page to execute, each url about to load to shouldHandleUrl and each event
 * of the web view to onMessage.
 */
public abstract class Plugin {
	public HybridHost host;
	public HybridWebView webView;

	/**
	 * Runs one action of the page. A NO_RESULT with keepCallback answers later through sendResult.
	 */
	public abstract PluginResult execute(String action, JSONArray args, String callbackId);

	/**
	 * True (the default) runs the action on the UI thread and hands its result straight back; false
	 * runs it on a thread of its own, and its result goes to the page's callback.
	 */
	public boolean isSyncMethod(String action) {
		return true;
	}

	/** True when this plugin has handled the url, so the web view does not load it. */
	public boolean shouldHandleUrl(String url) {
		return false;
	}

	/** An event of the web view, such as "onPageStarted" with its url. */
	public Object onMessage(String id, Object data) {
		return null;
	}

	/** Hands a result to the page's callback. */
	public final void sendResult(PluginResult result, String callbackId) {
		this.webView.bridge.sendResult(result, callbackId);
	}
}
