/*
 * Sends requests over two connections held in static fields. sendRequest and sendRequestWithFlag
 * go through dispatchRequest to pushConnection, while sendAsync and the order and trade senders go
 * to tradeConnection; each connection is created the first time it is needed. connect registers
 * the server list with NetworkManager, starts the trade connection, and blocks until SyncCallback
 * reports the outcome through the shared lock, waiting and connecting fields. Until
 * ReconnectListener sets connected, dispatchRequest starts the push connection and holds one
 * request, which the listener sends once the connection is up. Replies on that path pass through
 * ResponseHandler, which refreshes or clears the cached token before the caller's handler sees
 * them.
 */
package com.wellebex.winner.net;

import android.os.Handler;

import com.wellebex.sdk.net.api.connection.Connection;
import com.wellebex.sdk.net.channel.listener.PushListener;
import com.wellebex.sdk.net.api.exception.SessionException;
import com.wellebex.sdk.net.api.packet.Packet;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.net.client.session.ConnectionHolder;
import com.wellebex.sdk.comm.protocol.schedule.PeriodicTask;
import com.wellebex.comm.net.impl.event.NetworkEvents;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.protocol.message.BasePacket;
import com.wellebex.chart.indicator.QuoteMessage;
import com.wellebex.sdk.net.client.message.RequestEnvelope;
import com.wellebex.sdk.net.client.config.ClientConfig;
import com.wellebex.net.NetworkManager;
import com.wellebex.net.ServerAddress;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.util.StringUtils;

/**
 * 功能：连接管理器，负责两条连接的管理。
 */

public final class ConnectionManager {
    /**
     * Package-visible so ReconnectListener can send the held request on it. ensureConnected
     * creates it and release clears it.
     */
    static Connection pushConnection;
    /**
     * Created by sendAsync or connect, whichever runs first, and reused until disconnect sets it
     * back to null.
     */
    private static Connection tradeConnection;

    /**
     * The given token is attached only when it holds more than blanks; the cached token is not
     * used by this overload. The envelope is always secure and uses the timeout configured under
     * network_ssl_timeout. The request id comes back at once, whether the request was sent or is
     * held until the push connection comes up.
     */
    public static int sendRequest(DatasetPacket packet, Handler handler, String token) {
        ResponseEvent envelope = new RequestEnvelope();
        envelope.setPacket(packet);
        if (token != null && !token.trim().equals("")) {
            envelope.setToken(token);
        }
        envelope.setSecure(true);
        int defultTimeout=WinnerApplication.getInstance().getConfigManager().getTimeout("network_ssl_timeout");
        envelope.setTimeout(defultTimeout);
        return dispatchRequest(envelope, handler);
    }

    /**
     * sendRequest with the token cached by setToken.
     */
    public static int sendRequest(DatasetPacket packet, Handler handler) {
        return sendRequest(packet, handler, token);
    }

    /**
     * Like sendRequest, except that behavior sets the secure flag and the token is always the one
     * cached by setToken, attached only when it is non-empty.
     */
    public static int sendRequestWithFlag(DatasetPacket packet, Handler handler, boolean behavior) {
        ResponseEvent envelope = new RequestEnvelope();
        envelope.setPacket(packet);
        envelope.setSecure(behavior);
        if (!StringUtils.isEmpty(token)) {
            envelope.setToken(token);
        }
        int defultTimeout=WinnerApplication.getInstance().getConfigManager().getTimeout("network_ssl_timeout");
        envelope.setTimeout(defultTimeout);
        return dispatchRequest(envelope, handler);
    }

    /**
     * Sends one quote message on its own: the packet takes the message's function id and
     * function number, and the bytes the message builds as its body.
     */
    public static int sendAsync(QuoteMessage message, Handler handler) {
        // Builds the packet with toPacket, then takes the Packet overload to the trade connection.
        return sendAsync(toPacket(message), handler);
    }

    /**
     * The packet a quote message goes out as, alone or in an envelope.
     */
    public static BasePacket toPacket(QuoteMessage message) {
        BasePacket packet = new BasePacket();
        packet.setFunctionId(message.getFunctionId());
        // The packet takes the message's return code, and the bytes from buildBytes become its raw
        // data.
        packet.setReturnCode(message.getReturnCode());
        packet.setRawData(message.buildBytes());
        return packet;
    }

    /**
     * Wraps the packet in a bare envelope with no token, timeout or secure flag set here. It goes
     * to the trade connection and never through dispatchRequest.
     */
    public static int sendAsync(Packet packet, Handler handler) {
        ResponseEvent envelope = new RequestEnvelope();
        envelope.setPacket(packet);
        return sendAsync(envelope, handler);
    }

    /**
     * On first use this creates the trade connection, gives it connection type 1 and starts it. A
     * SessionException from start is only printed, and the envelope is still handed to the
     * connection.
     */
    public static int sendAsync(ResponseEvent envelope, Handler handler) {
        if (tradeConnection == null) {
            tradeConnection = ConnectionHolder.getInstance();
            tradeConnection.setConfig(new ClientConfig());
            try {
                tradeConnection.setConnectionType(1);
                tradeConnection.start();
            } catch (SessionException e) {
                e.printStackTrace();
            }
            // Subscribes a listener that was given to setPushListener before the trade connection
            // existed.
            if (pushListener != null) {
                subscribe(pushListener);
            }
        }
        tradeConnection.sendWithHandler(envelope, handler);
        return envelope.getRequestId();
    }

    /**
     * Sets system number 109 and function id 2561 and sends the envelope on the trade connection.
     * When a listener is given, the envelope is first passed to TradeRequests.sendToChannel
     * together with the category code.
     */
    public static int sendQuery(PushListener listener, String categoryCode, Handler handler) {
        ResponseEvent envelope = new RequestEnvelope();
        envelope.setSystemNo(109);
        envelope.setFunctionId(2561);
        if (listener != null) {
            TradeRequests.sendToChannel(envelope, categoryCode, listener);
        }
        return sendAsync(envelope, handler);
    }

    /**
     * 功能：返回缓存的sessionid
     * 返回：String，sessionid
     */
    public static String getSessionId(){
        // The trade connection's sites, its current one first ("host:port:backupPort...,next").
        // Stays null until sendAsync or connect has created the trade connection.
        String sessionId=null;
        if(tradeConnection != null){
            sessionId = tradeConnection.getServerAddresses();
        }
        return sessionId;
    }

    public static void addListener(PeriodicTask listener) {
        NetworkEvents.addListener(listener);
    }

    /**
     * Requires tradeConnection to exist, because it is used without a check; setPushListener and
     * sendAsync call this only once the connection is there. The existing response listeners are
     * cleared first, so the given listener replaces them instead of adding to them.
     */
    public static void subscribe(PushListener listener) {
        tradeConnection.clearResponseListeners();
        tradeConnection.addResponseListener(listener);
    }

    /**
     * Kept so that a trade connection created later by sendAsync can subscribe it.
     */
    private static PushListener pushListener;

    /**
     * Makes listener the push listener of the trade connection, now if it exists, or when
     * sendAsync creates it.
     */
    public static void setPushListener(PushListener listener) {
        pushListener = listener;
        if (tradeConnection != null) {
            subscribe(listener);
        }
    }

    /**
     * Cached token, written by setToken. ResponseHandler stores the token carried by a reply here,
     * and clears it when a reply reports the token invalid.
     */
    private static String token;
    public static void setToken(String token) {
        ConnectionManager.token = token;
    }

    /**
     * Only a return code of exactly 0 counts as success; any other code, negative ones included,
     * is a failure.
     */
    public static boolean isSuccess(ResponseEvent envelope) {
        return envelope.getReturnCode() == 0;
    }

    // Connection process
    static byte lock[] =  new byte[0];
    /**
     * connect sets this before starting the connection, and SyncCallback clears it under lock.
     * connect waits only while it is still set, so a callback that arrives before the wait cannot
     * leave connect blocked.
     */
    static boolean waiting;
    /**
     * Outcome of the last status change SyncCallback saw; connect returns this value.
     */
    static boolean connecting;
    /**
     * Blocks the calling thread until the trade connection reports a status change, then returns
     * whether it succeeded. With null or empty addresses nothing is started and the last recorded
     * outcome is returned at once. For example, "a:1,b:2" registers two SSL servers, but only when
     * NetworkManager has none yet, so later calls keep the first list.
     */
    public static boolean connect(String addresses, int maxConnection) {
        waiting = true;
        if(addresses != null && addresses.length() > 0){
            String[] serverArr=addresses.split(",");
            if(NetworkManager.getInstance().getServers().size()==0){
                for(int i=0;i<serverArr.length;i++){
                    ServerAddress serverAddress = new ServerAddress(serverArr[i]);
                    // Each server gets SSL, the client key store and the trust store loaded
                    // through StringUtils.
                    serverAddress.useSsl();
                    serverAddress.setKeyStore(StringUtils.loadClientLicense());
                    serverAddress.setKeyStorePassword("KEYSTORE_PASSWORD");
                    serverAddress.setTrustStore(StringUtils.loadTrustStore());
                    NetworkManager.getInstance().addServer(serverAddress);
                }
            }
            requestMode=0;
            // A trade connection that sendAsync already created is reused. It still gets a new
            // SyncCallback and start is called again.
            if(tradeConnection==null){
                tradeConnection = ConnectionHolder.getInstance();
                tradeConnection.setConfig(new ClientConfig());
            }
            tradeConnection.setStatusListener(new SyncCallback());
            try {
                // The caller passes the transport: 1 for tcp (socket), 0 for http.
                tradeConnection.setConnectionType(maxConnection);
                tradeConnection.start();
            } catch (SessionException e) {
                e.printStackTrace();
            }
            // The check under lock pairs with SyncCallback clearing waiting under the same lock.
            // An InterruptedException is printed, and connect then returns whatever connecting
            // holds.
            synchronized (lock) {
                if (waiting) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return connecting;
    }

    /**
     * Same path as sendAsync(Packet): a bare envelope sent on the trade connection.
     */
    public static int sendSimpleOrderRequest(Packet packet, Handler handler){
        ResponseEvent envelope = new RequestEnvelope();
        envelope.setPacket(packet);
        return sendAsync(envelope, handler);
    }

    /**
     * Identical to sendSimpleOrderRequest.
     */
    public static int sendTradeRequest(Packet packet, Handler handler){
        ResponseEvent envelope = new RequestEnvelope();
        envelope.setPacket(packet);
        return sendAsync(envelope, handler);
    }

    /**
     * ReconnectListener sets this when the push connection comes up and clears it when the
     * connection goes down; release also clears it. dispatchRequest sends directly only while it
     * is true.
     */
    static boolean connected;
    /**
     * The single request held while the push connection is not up. A second request made before it
     * connects overwrites the first one together with its handler.
     */
    static ResponseEvent pendingRequest;
    static Handler pendingHandler;

    /**
     * Stops both connections. Afterwards the next sendAsync or connect creates a new trade
     * connection, and the next dispatchRequest creates a new push connection.
     */
    public static void disconnect() {
        if(tradeConnection != null){
            tradeConnection.disconnect();
        }
        tradeConnection = null;
        release();
    }

    /**
     * Clearing connected makes the next dispatchRequest reopen the push connection. The released
     * connection no longer reports to ReconnectListener, so its going down does not mark the next
     * one down.
     */
    public static void release() {
        if (pushConnection != null) {
            pushConnection.setListener(null);
            pushConnection.disconnect();
        }
        pushConnection = null;
        connected = false;
        pendingRequest = null;
        pendingHandler = null;
    }

    /**
     * Does nothing while a push connection exists, even one that is not up yet, so requests made
     * before it connects start it only once. Otherwise the new connection uses the servers connect
     * registered, reports to a new ReconnectListener and starts with connection type 3. A
     * SessionException is printed, and the connection stays set.
     */
    public static void ensureConnected() {
        if (pushConnection != null) return;
        pushConnection = ConnectionHolder.createConnection();
        pushConnection.setConfig(new ClientConfig());
        pushConnection.setServers(NetworkManager.getInstance().getServers());
        pushConnection.setListener(new ReconnectListener());
        try {
            pushConnection.setConnectionType(3);
            pushConnection.start();
        } catch (SessionException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sums getTotalBytes over whichever connections exist; the result is 0 when neither does.
     */
    public static int getQueueSize() {
        int result = 0;
        if (tradeConnection != null) {
            result += tradeConnection.getTotalBytes();
        }
        if (pushConnection != null) {
            result += pushConnection.getTotalBytes();
        }
        return result;
    }

    /**
     * Calls forceWaitMode on each connection that exists and skips any that is null.
     */
    public static void pauseAll() {
        if (tradeConnection != null) {
            tradeConnection.forceWaitMode();
        }
        if (pushConnection != null)  {
            pushConnection.forceWaitMode();
        }
    }

    /**
     * A null listener is ignored instead of being passed to NetworkEvents.
     */
    public static void removeListener(PeriodicTask listener) {
        if (listener == null) return;
        NetworkEvents.removeListener(listener);
    }

    /**
     * While not connected, the request is held instead of sent, and the push connection is started
     * if needed. Once connected, the reply goes to a ResponseHandler on the caller's looper, so
     * token handling runs before the caller's handler; handler must be non-null here.
     */
    private static int dispatchRequest(ResponseEvent envelope, Handler handler) {
        if (!connected) {
            ensureConnected();
            pendingRequest = envelope;
            pendingHandler = handler;
            // The held request goes out with the id it was built with, which its reply carries.
            return envelope.getRequestId();
        } else {
            ResponseHandler delegator = new ResponseHandler(handler, handler.getLooper());
            pushConnection.sendWithHandler(envelope, delegator);
            return envelope.getRequestId();
        }
    }

    /**
     * Set to 0 by connect when it is given addresses.
     */
    static int requestMode;
}
