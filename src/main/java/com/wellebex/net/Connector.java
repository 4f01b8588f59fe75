package com.wellebex.net;

/**
 * A connection attempt that is still under way; NetworkManager drops it once a session is up.
 */
public interface Connector {
}
