package com.wellebex.hybrid.plugin;

/**
 * Status codes of a {@link com.wellebex.hybrid.api.PluginResult}, as the page receives them.
 */
public final class PluginStatus {
    /** Nothing to report yet; the plugin answers later through the callback id. */
    public static final int NO_RESULT = 0;
    public static final int OK = 1;
    public static final int JSON_EXCEPTION = 2;
    public static final int ILLEGAL_ARGUMENT = 3;

    private PluginStatus() {
    }
}
