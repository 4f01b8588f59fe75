package com.wellebex.winner.service;

import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.wellebex.client.api.MessageListener;
import com.wellebex.push.exception.PushException;
import com.wellebex.subscription.SubscribeRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.config.ConfigManager;
import com.wellebex.winner.requirements.RequirementsConfig;
import com.wellebex.winner.settings.SettingsStore;
import com.wellebex.winner.util.StringUtils;
import com.wellebex.winner.util.TokenUtil;

/**
 * push服务。
 */
public class HsMessageService extends MessageService
{

    /**
     * taskManager, configManager, settingsStore and userPhone are filled in initialize(), which
     * MessageService calls before shouldRun() and connect().
     */
    private RequirementsConfig taskManager;
    private ConfigManager configManager;
    private SettingsStore settingsStore;
    private String deviceToken;
    private String tokenKey = "token";
    public int primaryPort = 62003;
    public int secondaryPort = 62005;
    public int tertiaryPort = 62001;
    public int retryLimit = 100;
    private int connId;
    private String pushClientId = "com.wellebex.cpsb.push";
    private String userPhone;
    MessageListener callback;
    
    /**
     * connId stays -1 until a subscription succeeds. PushManager.cancelRequest ignores ids of 0 or
     * below.
     */
    public HsMessageService()
    {
        TokenUtil.init(WinnerApplication.getInstance());
        deviceToken = TokenUtil.getToken();
        connId = -1;
        callback = new HsMessageCallback(this);
    }
    
    /**
     * Whitespace-only text counts as blank, the same as null or empty.
     */
    static boolean isBlank(CharSequence str) {
        return (str == null || TextUtils.isEmpty(str.toString().trim()));
    }

    @Override
    protected final void initialize()
    {
        configManager = (WinnerApplication.getInstance().getConfigManager());
        settingsStore = (WinnerApplication.getInstance().getPreferences());
        userPhone = settingsStore.getValue("user_telephone");
        taskManager = (WinnerApplication.getInstance().getTaskManager());
    }

    /**
     * Checked in this order. The first failing condition stops the service before any connection
     * attempt.
     */
    @Override
    protected final boolean shouldRun()
    {
        if(!StringUtils.isNetworkConnected(context)) {
            return false;
        }
        if(!taskManager.containsAddedFunction("1-22")) {
            return false;
        }
        if(isBlank(userPhone)) {
            return false;
        }
        if(settingsStore.getBooleanValue("disable_message_service")) {
            return false;
        }
        return true;
    }

    @Override
    protected final boolean connect()
    {
        String value = configManager.getValue("message_center_server");
        if(StringUtils.isEmpty(value)) {
            return false;
        }
        // Rebuilds the setting as host followed by the second field four times, so "host:8080"
        // becomes "host:8080:8080:8080:8080".
        String ports[] = value.split("\\:");
        value = ports[0] + ":" + ports[1] + ":" + ports[1] + ":" + ports[1] + ":" + ports[1];
        if(value == null || value.length() < 5)
            return false;
        return PushManager.connect(value, context);
    }

    @Override
    protected final void start()
    {
        try {
            SubscribeRequest req = new SubscribeRequest();
            req.setTopic(pushClientId);
            req.putFilter(tokenKey, deviceToken);
            req.prepare();

            // The user's phone number is the key for the push connection. The returned id is kept
            // so stop() can cancel it.
            connId = PushManager.sendRequest(userPhone, req, callback);
        } catch (PushException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final void stop()
    {
        PushManager.cancelRequest(connId);
    }

    @Override
    protected final void release()
    {
        PushManager.shutdown();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
