package com.wellebex.winner.net;

import android.os.Handler;

import com.wellebex.comm.net.api.connection.ConnectListener;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.winner.application.base.WinnerApplication;

/**
 * Runs when the push connection comes up. It then sends the request that was parked while
 * connecting.
 */
final class ReconnectListener implements ConnectListener {
    @Override
    public void onConnected() {
        if (WinnerApplication.getInstance().getCacheManager().getAccounts().size() > 0) {
            Handler handler = new Handler(WinnerApplication.getInstance().getApplicationContext().getMainLooper());
            // connected is still false here, so this request takes the pending slot, replacing any
            // waiting request, and the block below sends it.
            ConnectionManager.sendRequestWithFlag(new DatasetPacket(104, 233), handler, false);
        }
        ConnectionManager.connected = true;

        if (ConnectionManager.pendingRequest != null) {
            ConnectionManager.pendingHandler = new ResponseHandler(ConnectionManager.pendingHandler, ConnectionManager.pendingHandler.getLooper());
            ConnectionManager.pushConnection.send(ConnectionManager.pendingRequest, ConnectionManager.pendingHandler);
            ConnectionManager.pendingRequest = null;
        }
    }
}
