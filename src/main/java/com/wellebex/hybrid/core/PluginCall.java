package com.wellebex.hybrid.core;

import com.wellebex.hybrid.api.PluginResult;
import com.wellebex.hybrid.plugin.Plugin;
import com.wellebex.hybrid.plugin.PluginStatus;

import java.util.concurrent.Callable;

import org.json.JSONArray;

/**
 * One call of a page to a plugin. Called, it returns the result; run on its own thread, it hands
 * the result to the page's callback unless the plugin answers later (NO_RESULT).
 */
final class PluginCall implements Callable<PluginResult>, Runnable {
	final JsBridge bridge;
	final Plugin plugin;
	final String action;
	final JSONArray args;
	final String callbackId;

	PluginCall(JsBridge bridge, Plugin plugin, String action, JSONArray args, String callbackId) {
		this.bridge = bridge;
		this.plugin = plugin;
		this.action = action;
		this.args = args;
		this.callbackId = callbackId;
	}

	@Override
	public final PluginResult call() {
		return this.plugin.execute(this.action, this.args, this.callbackId);
	}

	@Override
	public final void run() {
		PluginResult result = call();
		if (result != null && result.getStatus() != PluginStatus.NO_RESULT) {
			this.bridge.sendResult(result, this.callbackId);
		}
	}
}
