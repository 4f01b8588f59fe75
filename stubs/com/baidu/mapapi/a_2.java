/*
 * Stand-in for com.baidu.mapapi.a_2, the map SDK's manager (no package registry serves it). The
 * SDK checks the map key with the vendor's licence server; that server can't be had, so this
 * stand-in refuses every key with permission error 300, as an unauthorised key is answered.
 */
package com.baidu.mapapi;

import android.content.Context;

public class a_2 {
	/** Permission error: the key was not authorised. */
	public static final int PERMISSION_DENIED = 300;

	private final Context context;

	public a_2(Context context) {
		this.context = context;
	}

	/** Starts the manager with a map key; the key check's answer goes to the listener. */
	public boolean a(String key, b listener) {
		if (listener != null) {
			listener.a(PERMISSION_DENIED);
		}
		return context != null;
	}
}
