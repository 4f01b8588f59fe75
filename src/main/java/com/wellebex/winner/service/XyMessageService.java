package com.wellebex.winner.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.a.c.b.http.HeartbeatManager;
import com.a.c.b.http.HttpConnection;
import com.http.conn.service.report.FluxReporter;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.config.ConfigManager;
import com.wellebex.winner.requirements.RequirementsConfig;
import com.wellebex.winner.settings.SettingsStore;

import java.io.IOException;

/**
 * Message service that polls over an HTTP connection and posts each pushed message as a separate
 * notification.
 */
public class XyMessageService extends MessageService {
    /**
     * Incremented before every notify, so the first push uses id 2 and no push replaces another.
     */
    int notificationId = 1;
    NotificationManager notificationManager;
    Intent intent;
    PendingIntent pendingIntent;

    /**
     * Overwritten in initialize(). The "0" default is only seen before that.
     */
    String userPhone = "0";
    private String pendingPhone = "0";

    private String serverHost;
    private int serverPort;
    private SettingsStore prefs;
    private ConfigManager configStore;
    private RequirementsConfig featureSwitch;
    private HttpConnection connection;
    String lastReply = "";

    @Override
    protected final void initialize()
    {
        configStore = (WinnerApplication.getInstance().getConfigManager());
        prefs = (WinnerApplication.getInstance().getPreferences());
        featureSwitch = (WinnerApplication.getInstance().getTaskManager());
        notificationManager = (NotificationManager)context.getSystemService(NOTIFICATION_SERVICE);
        userPhone = prefs.getValue("user_telephone");
    }

    @Override
    protected final boolean shouldRun()
    {
        if(!featureSwitch.containsAddedFunction("1-22")) {
            return false;
        }

        if(prefs.getBooleanValue("disable_message_service")) {
            return false;
        }

        // A null, empty or whitespace-only phone number stops the service.
        String tmpPhone = userPhone;
        if(tmpPhone == null || TextUtils.isEmpty(tmpPhone.toString().trim())) {
            return false;
        }

        return true;
    }

    @Override
    protected final boolean connect()
    {
        // Expects "host:port". The port part is parsed as an integer.
        String serverAddress = configStore.getValue("message_center_server");
        String ports[] = serverAddress.split("\\:");
        serverHost = ports[0];
        serverPort = Integer.parseInt(ports[1]);

        try {
            // openConnection does not declare IOException; this keeps the handler compilable
            if (false) {
                throw (IOException) null;
            }
            connection = (HttpConnection) HeartbeatManager.openConnection(serverHost, serverPort);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Returns true even when opening fails. connection then keeps its previous value, null on
        // first use, and is passed to start() as is.
        return true;
    }


    @Override
    protected final void start()
    {
        FluxReporter reporter = new FluxReporter(context, connection);
        reporter.start(new XyRequestCallback(this));
    }


    @Override
    protected final void stop() {
    }

    /**
     * Subscriptions are cleared before closing. Nothing is closed unless the connection reports
     * itself connected.
     */
    @Override
    protected final void release()
    {
        // close the connection
        if (this.connection != null
                && this.connection.isConnected()) {
            this.connection.clearSubscriptions();
            this.connection.close();
        }
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

}
