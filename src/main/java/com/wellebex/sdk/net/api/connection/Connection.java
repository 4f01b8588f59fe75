package com.wellebex.sdk.net.api.connection;

import android.os.Handler;

import com.wellebex.sdk.net.api.client.NetworkClientListener;
import com.wellebex.net.ServerAddress;
import com.wellebex.sdk.net.api.exception.SessionException;
import com.wellebex.sdk.net.channel.listener.PushListener;
import com.wellebex.sdk.net.client.config.ClientConfig;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;

import java.util.List;

/**
 * A connection to the trading and quote servers: requests go out through it and each reply comes
 * back to the listener or handler given with its request.
 */
public interface Connection {
	void disableMarkId();

	void selectServer(int type, int index) throws SessionException;

	void setConfig(ClientConfig config);

	ClientConfig getConfig();

	void setStatusListener(StatusListener listener);

	void addResponseListener(PushListener listener);

	void clearResponseListeners();

	void send(ResponseEvent request);

	void sendWithHandler(ResponseEvent request, Handler handler);

	void sendWithListener(ResponseEvent request, PushListener listener);

	void sendOrQueue(ResponseEvent request);

	void setListener(NetworkClientListener listener);

	void setServers(List<ServerAddress> servers);

	List<ServerAddress> getServers();

	String getServerAddresses();

	void start();

	void setConnectionType(int type) throws SessionException;

	void disconnect();

	long getTotalBytes();

	void resetCounters();

	void forceWaitMode();
}
