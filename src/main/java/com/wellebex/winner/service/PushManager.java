package com.wellebex.winner.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.wellebex.client.Connection;
import com.wellebex.client.api.ConnectionListener;
import com.wellebex.client.api.MessageListener;
import com.wellebex.client.exception.ConnectionException;
import com.wellebex.push.exception.PushException;
import com.wellebex.subscription.SubscribeRequest;
import com.wellebex.sdk.net.client.config.ClientConfig;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.sdk.net.api.exception.SessionException;
import com.wellebex.sdk.net.client.message.RequestEnvelope;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.net.NetworkManager;
import com.wellebex.net.ServerAddress;
import com.wellebex.net.client.session.SessionConnection;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Static holder for the single push client and subscription connection. connect() fills it, and
 * shutdown() clears it.
 */
public final class PushManager
{
    private static Context appContext;
    private static ConnectionListener connector;
    /* push通道客户端 */
    private static com.wellebex.sdk.net.api.connection.Connection pushClient;
    /* 同步锁 */
    static byte[] lock = new byte[0];
    /* 是否回调 */
    static boolean callbackReceived = false;
    static boolean connected;
    private static BroadcastReceiver connectivityReceiver;
    private static int ackTimeout = 100;
    private static int clientType = 731008;
    
    /**
     * Returns -1 when there is no connection or conId is not positive, and sends nothing.
     */
    public static int cancelRequest(int conId) {
        int i = -1;
        if(connector != null && conId > 0) {
            try {
                // cancel does not declare PushException; this keeps the handler compilable
                if (false) {
                    throw (PushException) null;
                }
                i = connector.cancel(conId);
            }  catch (PushException e) {
                    e.printStackTrace();
            }
        }
        return i;
    }

    /**
     * Replaces connector with a new connection for this key before subscribing. The result is the
     * id used later for cancelRequest.
     */
    public static int sendRequest(String pushKey, SubscribeRequest req, MessageListener callback)
            throws PushException {
        connector = Connection.connect(pushKey, callback);

        return connector.subscribe(req);
    }

    /**
     * The connectivity receiver is unregistered only if a client existed, and errors from
     * unregistering are ignored. Connection.close() is called in every case.
     */
    public static void shutdown()
    {
        if(pushClient != null)
        {
            pushClient.disconnect();
            pushClient = null;
            if(connectivityReceiver != null && appContext != null)
                try {
                    appContext.unregisterReceiver(connectivityReceiver);
                } catch(Exception e) {
                }
        }
        Connection.close();
    }

    /** The network is back: the push client retries its servers. */
    static void reconnect() {
        if (pushClient instanceof SessionConnection) {
            ((SessionConnection) pushClient).reconnect(false);
        }
    }

    /**
     * Needs a client from a successful connect(). Each map entry becomes one string field in the
     * packet.
     */
    public static void sendParams(Map<String, String> params) {
        ResponseEvent envelope = new RequestEnvelope();
        Set<String> keys = params.keySet();
        Iterator<String> itor = keys.iterator();
        DatasetPacket datasetPacket = new DatasetPacket(ackTimeout, clientType);
        while(itor.hasNext()) {
            String key = itor.next();
            String value = params.get(key);
            datasetPacket.putString(key, value);
        }
        envelope.setPacket(datasetPacket);
        pushClient.send(envelope);
    }

    /**
     * Only one client at a time: while pushClient is set, this returns false without reconnecting.
     */
    public static boolean connect(String push, Context context)
    {
        connected = false;
        if(push != null && push.length() > 0 && pushClient == null)
        {
            try {
                String[] ports = push.split(":");
                // A two-part "host:port" becomes "host:port:port:port:port". Longer addresses pass
                // through unchanged.
                if(ports.length > 0 && ports.length < 3) {
                    StringBuffer buff = new StringBuffer();
                    buff.append(ports[0]).append(":").append(ports[1]).append(":").append(ports[1]).append(":").append(ports[1]).append(":").append(ports[1]);
                    push = buff.toString();
                }
                List<ServerAddress> list = new ArrayList<ServerAddress>();
                ServerAddress server = new ServerAddress(push);

                list.add(server);
                String recvKey = StringUtils.getRecvKey();
                server.setRecvData(recvKey == null ? null : recvKey.getBytes());
                String sendKey = StringUtils.getSendKey();
                server.setSendData(sendKey == null ? null : sendKey.getBytes());

                pushClient = new SessionConnection();

                pushClient.forceWaitMode();
                pushClient.setConfig(new ClientConfig());
                ((SessionConnection)pushClient).useLongTimeout();
                ((SessionConnection)pushClient).setExtraTimeout(WinnerApplication.getInstance().getConfigManager().getTimeout("message_center_t2heart_time"));

                pushClient.setServers(list);
                pushClient.setConnectionType(1);

                NetworkManager.getInstance().setContext(context.getApplicationContext());

                pushClient.setListener(new PushConnectionListener());
                pushClient.start();

                // 等待回调
                synchronized (lock)
                {
                    if(!callbackReceived)
                        try
                        {
                            lock.wait();
                        }
                        catch(InterruptedException e)
                        {
                            e.printStackTrace();
                        }
                }
                if(!connected)
                    return connected;
                appContext = context;
                // Registered once per process. shutdown() unregisters it through appContext.
                if(connectivityReceiver == null)
                {
                    connectivityReceiver = new ConnectivityReceiver();
                    context.registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                }
                // A failed Connection.init turns an established network link into a false result.
                try
                {
                    Connection.init(pushClient);
                }
                catch(ConnectionException e)
                {
                    connected = false;
                    e.printStackTrace();
                }
                return connected;
            } catch(SessionException e) {
                e.printStackTrace();
            }

            return false;
        } else
        {
            return false;
        }
    }

}
