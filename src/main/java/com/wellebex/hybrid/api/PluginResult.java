package com.wellebex.hybrid.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A plugin's answer to a page's call: a status from PluginStatus, an optional message (text,
 * number, JSON object or array) and whether the callback stays open for later answers.
 */
public class PluginResult {
    private final int status;
    private final Object message;
    private boolean keepCallback = false;

    public PluginResult(int status) {
        this(status, (Object) null);
    }

    public PluginResult(int status, String message) {
        this(status, (Object) message);
    }

    public PluginResult(int status, int message) {
        this(status, Integer.valueOf(message));
    }

    public PluginResult(int status, JSONObject message) {
        this(status, (Object) message);
    }

    public PluginResult(int status, JSONArray message) {
        this(status, (Object) message);
    }

    private PluginResult(int status, Object message) {
        this.status = status;
        this.message = message;
    }

    public final void setKeepCallback(boolean keepCallback) {
        this.keepCallback = keepCallback;
    }

    public final boolean getKeepCallback() {
        return this.keepCallback;
    }

    public final int getStatus() {
        return this.status;
    }

    /** The result as the page reads it: {"status":..,"message":..,"keepCallback":..}. */
    public final String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("status", this.status);
            json.put("message", this.message == null ? JSONObject.NULL : this.message);
            json.put("keepCallback", this.keepCallback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
