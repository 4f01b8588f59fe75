package com.wellebex.winner.service;

import com.wellebex.sdk.net.api.connection.Connection;
import com.wellebex.sdk.net.api.client.NetworkClientListener;
import com.wellebex.winner.util.WinnerConfig;

/**
 * Reports connection results to PushManager and logs disconnects.
 */
final class PushConnectionListener
    implements NetworkClientListener
{
    @Override
    public final void onDisconnected()
    {
        Throwable tx = new Throwable();
        tx.printStackTrace(); //打印调用栈
        WinnerConfig.getInstance();
        WinnerConfig.appendLog("log.txt", "disconnect");
    }

    @Override
    public final void onConnected(Connection client, boolean isConnected)
    {
        // Set before notify, so PushManager.connect reads the result as soon as it wakes.
        PushManager.connected = isConnected;
        synchronized(PushManager.lock)
        {
            PushManager.callbackReceived = true;
            // Holds the lock while signalling so the waiting connect() cannot miss the wake-up.
            PushManager.lock.notify();
        }
        return;
    }
}
