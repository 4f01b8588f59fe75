package com.wellebex.winner.net;

import android.os.Handler;

import com.wellebex.sdk.net.api.client.NetworkClientListener;
import com.wellebex.sdk.net.api.connection.Connection;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.application.base.WinnerApplication;

/**
 * Runs when the push connection comes up. It then sends the request that was parked while
 * connecting.
 */
final class ReconnectListener implements NetworkClientListener {
    @Override
    public void onConnected(Connection client, boolean success) {
        // The connection also reports a failed attempt here; this listener is for a connection that came up.
        if (!success) {
            return;
        }
        // Set first, so the request below goes out at once and the waiting request keeps its slot.
        ConnectionManager.connected = true;
        if (WinnerApplication.getInstance().getCacheManager().getAccounts().size() > 0) {
            Handler handler = new Handler(WinnerApplication.getInstance().getApplicationContext().getMainLooper());
            ConnectionManager.sendRequestWithFlag(new DatasetPacket(104, 233), handler, false);
        }

        if (ConnectionManager.pendingRequest != null) {
            ConnectionManager.pendingHandler = new ResponseHandler(ConnectionManager.pendingHandler, ConnectionManager.pendingHandler.getLooper());
            ConnectionManager.pushConnection.sendWithHandler(ConnectionManager.pendingRequest, ConnectionManager.pendingHandler);
            ConnectionManager.pendingRequest = null;
        }
    }

    /** The next request reopens the push connection. */
    @Override
    public void onDisconnected() {
        ConnectionManager.connected = false;
    }
}
