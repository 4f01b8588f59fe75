package com.wellebex.hybrid;

/**
 * Receives the messages that {@link HybridWebView#notifyListener(String)} passes on.
 */
public interface MessageListener {
    void onMessage(String message);
}
