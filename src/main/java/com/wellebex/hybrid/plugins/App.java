/*
 * Dispatches plugin calls by action name to the web view or host: clearing cache or history, going
 * back, loading or cancelling a page, overriding hardware buttons and firing an "exit" event.
 * execute returns OK with an empty message for every action, including unrecognised ones, unless
 * reading an argument throws JSONException, which becomes a JSON_EXCEPTION result. For loadUrl,
 * loadUrlWithOptions parses the options, may block the calling thread for a delay, and then asks
 * the web view to show the page.
 */
package com.wellebex.hybrid.plugins;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.wellebex.hybrid.core.HybridLog;
import com.wellebex.hybrid.api.PluginResult;
import com.wellebex.hybrid.plugin.Plugin;
import com.wellebex.hybrid.plugin.PluginStatus;

public class App extends Plugin {

	@Override
	public final PluginResult execute(String action, JSONArray args, String callbackId) {
		int status = PluginStatus.OK;
		
		try {
			if (action.equals("clearCache")) {
				webView.clearCache(true);
			} else if (action.equals("show")) {
				// The task is posted to the activity's UI thread instead of running here, so
				// execute returns without waiting for it.
				this.host.getActivity().runOnUiThread(new TagClickListener(this));
			} else if (action.equals("loadUrl")) {
				// The options argument is optional: optJSONObject gives null when it is missing or
				// not an object, and loadUrlWithOptions then keeps all its defaults.
				loadUrlWithOptions(args.getString(0), args.optJSONObject(1));
			} else if (action.equals("cancelLoadUrl")) {
				this.host.cancelLoadUrl();
			} else if (action.equals("clearHistory")) {
				webView.clearHistory();
			} else if (action.equals("backHistory")) {
				webView.goBackInHistory();
			} else if (action.equals("overrideButton")) {
				String button = args.getString(0);
				boolean override = args.getBoolean(1);
				HybridLog.info();
				if (override) {
					webView.registerVolumeButton(button);
				} else {
					webView.unregisterVolumeButton(button);
				}
			} else if (action.equals("overrideBackbutton")) {
				boolean override = args.getBoolean(0);
				HybridLog.info();
				webView.setBackButtonFiresEvent(override);
			} else if (action.equals("exitApp")) {
				webView.fireEvent("exit", null);
			}
		} catch (JSONException e) {
			return new PluginResult(PluginStatus.JSON_EXCEPTION);
		}
		return new PluginResult(status,"");
	}
	
	private void loadUrlWithOptions(String url, JSONObject options) throws JSONException {
		new StringBuilder("App.loadUrl(").append(url).append(",").append(options).append(")");
		HybridLog.debug();
		int wait = 0;
		boolean cleanHistory = false;
		boolean openExternal = false;
		HashMap<String, Object> params = new HashMap<String, Object>();

		if (options != null) {
			JSONArray optionNames = options.names();
			// names() is null for an empty object
			for (int i = 0; optionNames != null && i < optionNames.length(); i++) {
				String key = optionNames.getString(i);
				// Only "wait" must match exactly, so "WAIT" falls to the generic branch. A wrongly
				// typed wait, openExternal or clearHistory value throws, and execute reports
				// JSON_EXCEPTION without loading the page.
				if (key.equals("wait")) {
					wait = options.getInt(key);
				} else if (key.equalsIgnoreCase("openexternal")) {
					openExternal = options.getBoolean(key);
				} else if (key.equalsIgnoreCase("clearhistory")) {
					cleanHistory = options.getBoolean(key);
				} else {
					Object value = options.get(key);
					if (value != null) {
						if (value.getClass().equals(String.class)) {
							params.put(key, (String) value);
						} else if (value.getClass().equals(Boolean.class)) {
							params.put(key, (Boolean) value);
						} else if (value.getClass().equals(Integer.class)) {
							params.put(key, (Integer) value);
						}
					}
				}
			}
		}

		// Example: with options {"wait":500,"clearHistory":true}, the thread waits up to 500 ms on
		// this object's monitor and then calls showWebPage(url, false, true); a zero or negative
		// wait skips the delay.
		if (wait > 0) {
			try {
				synchronized (this) {
					this.wait(wait);
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		webView.showWebPage(url, openExternal, cleanHistory);
	}
}
