package com.wellebex.sdk.net.client.platform;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.wellebex.net.NetworkManager;

/**
 * Whether the device has a network, as the system reports it.
 */
public final class NetworkStatus {
	public static boolean isAvailable() {
		Context context = NetworkManager.getInstance().getContext();
		if (context == null) {
			return true;
		}
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return true;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
