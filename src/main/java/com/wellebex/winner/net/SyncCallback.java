/*
 * Reports the trade connection's status back to connect. On success it refreshes PushCache; on
 * every change it stores the outcome in connecting and wakes the thread waiting on lock.
 */
package com.wellebex.winner.net;

import com.wellebex.sdk.net.api.connection.Connection;
import com.wellebex.sdk.net.api.connection.StatusListener;
import com.wellebex.winner.push.PushCache;

final class SyncCallback implements StatusListener {
    public SyncCallback() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onStatusChanged(Connection connection, boolean success) {
        if (success) {
            PushCache.forceRefresh();
        }
        // Written before notify so the thread that wakes up in connect reads this outcome.
        ConnectionManager.connecting = success;
        synchronized (ConnectionManager.lock) {
            ConnectionManager.lock.notify();
            ConnectionManager.waiting = false;
        }
    }
}
