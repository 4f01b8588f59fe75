/*
 * Hybrid plugin that handles page-load messages. On "onPageStarted" it dismisses any open progress
 * dialog and posts LoadingDialogTask to the host activity's UI thread; on "onPageFinished" it
 * dismisses and clears the dialog. execute answers every action with an OK result.
 */
package com.wellebex.winner.application.hybrid;

import android.app.ProgressDialog;

import com.wellebex.hybrid.plugin.Plugin;
import com.wellebex.hybrid.api.PluginResult;
import com.wellebex.hybrid.plugin.PluginStatus;

import org.json.JSONArray;

/**
 * Hybrid Plugin
 */
public class LoadingPlugin extends Plugin {
	/**
	 * Reset to null after each dismissal, so a repeated finish message does nothing.
	 */
	protected ProgressDialog progressDialog = null;

	@Override
	public final Object onMessage(String action, Object data) {
		if ("onPageStarted".equals(action)) {
			// A dialog still open from an earlier start is closed and dropped before the new task
			// is posted.
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			host.getActivity().runOnUiThread(
					new LoadingDialogTask(this));
		} else if ("onPageFinished".equals(action)) {
			if (progressDialog != null) {
				// Any exception from dismiss is swallowed so that the field is still cleared on
				// the next line.
				try {
					progressDialog.dismiss();
				} catch (Exception e) {
				}
				progressDialog = null;
			}
		}
		return null;
	}

	@Override
	public final PluginResult execute(String action, JSONArray data, String callbackId) {
		return new PluginResult(PluginStatus.OK);
	}
}
