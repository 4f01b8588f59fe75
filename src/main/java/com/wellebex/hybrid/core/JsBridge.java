package com.wellebex.hybrid.core;

import android.webkit.JavascriptInterface;

import com.wellebex.hybrid.HybridWebView;
import com.wellebex.hybrid.api.HybridHost;
import com.wellebex.hybrid.api.PluginResult;
import com.wellebex.hybrid.plugin.Plugin;
import com.wellebex.hybrid.plugin.PluginStatus;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.FutureTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The native side of the page's bridge. A page calls
 * {@code HybridBridge.exec(service, action, callbackId, argsJson)} and gets the PluginResult as
 * JSON ({"status":..,"message":..,"keepCallback":..}); results that come later are handed to
 * {@code cordova.callbackFromNative(callbackId, result)} in the page.
 */
public final class JsBridge {
	public static final String JS_NAME = "HybridBridge";

	/** Service name and class of each plugin a page can call. */
	private static final String[][] PLUGINS = {
			{ "App", "com.wellebex.hybrid.plugins.App" },
			{ "Notification", "com.wellebex.hybrid.plugins.Notification" },
			{ "WinnerFramePlugin", "com.wellebex.winner.application.hybrid.WinnerFramePlugin" },
			{ "LoadingPlugin", "com.wellebex.winner.application.hybrid.LoadingPlugin" } };

	private final HybridWebView webView;
	private final HybridHost host;
	private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
	private boolean initialized = false;

	public JsBridge(HybridWebView webView, HybridHost host) {
		this.webView = webView;
		this.host = host;
	}

	public boolean isInitialized() {
		return this.initialized;
	}

	/** Creates the plugins and makes the bridge reachable from the pages. */
	public void init() {
		for (String[] entry : PLUGINS) {
			try {
				Plugin plugin = (Plugin) Class.forName(entry[1]).newInstance();
				plugin.host = this.host;
				plugin.webView = this.webView;
				this.plugins.put(entry[0], plugin);
			} catch (Exception e) {
				HybridLog.error("Plugin %s not loaded: %s", entry[0], e);
			}
		}
		this.webView.addJavascriptInterface(this, JS_NAME);
		this.initialized = true;
	}

	@JavascriptInterface
	public String exec(String service, String action, String callbackId, String args) {
		Plugin plugin = this.plugins.get(service);
		if (plugin == null) {
			return new PluginResult(PluginStatus.ILLEGAL_ARGUMENT, "unknown plugin " + service).toJson();
		}
		JSONArray arguments;
		try {
			arguments = new JSONArray(args == null ? "[]" : args);
		} catch (JSONException e) {
			return new PluginResult(PluginStatus.JSON_EXCEPTION).toJson();
		}
		PluginCall call = new PluginCall(this, plugin, action, arguments, callbackId);
		if (!plugin.isSyncMethod(action)) {
			new Thread(call).start();
			PluginResult pending = new PluginResult(PluginStatus.NO_RESULT);
			pending.setKeepCallback(true);
			return pending.toJson();
		}
		// On the UI thread the task runs at once; from the page's bridge thread it is waited for.
		FutureTask<PluginResult> task = new FutureTask<PluginResult>(call);
		this.host.getActivity().runOnUiThread(task);
		try {
			return task.get().toJson();
		} catch (Exception e) {
			HybridLog.error("%s.%s failed: %s", service, action, e);
			return new PluginResult(PluginStatus.ILLEGAL_ARGUMENT, String.valueOf(e.getCause())).toJson();
		}
	}

	/** Hands a result to the page's callback, on the UI thread. */
	public void sendResult(PluginResult result, String callbackId) {
		String js = "javascript:cordova.callbackFromNative(" + JSONObject.quote(callbackId) + ","
				+ result.toJson() + ");";
		this.host.getActivity().runOnUiThread(new LoadJsRunnable(this.webView, js));
	}

	/** Passes an event of the web view to every plugin; "exit" closes the page's activity. */
	public void postMessage(String id, Object data) {
		for (Plugin plugin : this.plugins.values()) {
			plugin.onMessage(id, data);
		}
		if ("exit".equals(id)) {
			this.host.getActivity().finish();
		}
	}

	/** True when a plugin has handled the url. */
	public boolean shouldHandleUrl(String url) {
		for (Plugin plugin : this.plugins.values()) {
			if (plugin.shouldHandleUrl(url)) {
				return true;
			}
		}
		return false;
	}
}
