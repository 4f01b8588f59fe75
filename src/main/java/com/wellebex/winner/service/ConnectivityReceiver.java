package com.wellebex.winner.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.wellebex.winner.util.StringUtils;

/**
 * Registered by PushManager.connect for connectivity changes: when the device is online again, the
 * push client reconnects.
 */
final class ConnectivityReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (StringUtils.isNetworkConnected(context)) {
            PushManager.reconnect();
        }
    }
}
