/*
 * Shared store of connection settings and push-topic state, reached through getInstance(). Callers
 * fill it with setters (host, server addresses, client key and secret, session id, Android
 * context) and read the values back. Only the topic map is locked; the other fields are plain
 * reads and writes. Topics are made on first lookup and kept until initialize() clears them. The
 * receiver helpers do nothing until setContext has supplied a context.
 */
package com.wellebex.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.wellebex.push.net.TopicInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NetworkManager {

	/**
	 * Created when the class loads, so getInstance never returns null and every caller shares this
	 * object.
	 */
	private static NetworkManager instance = new NetworkManager();

	public static NetworkManager getInstance() {
		return instance;
	}

	private String serverHost;

	/**
	 * Grows only through addServer; getServers returns this same list, so a caller's changes show
	 * up here.
	 */
	private List<ServerAddress> servers = new ArrayList<ServerAddress>();

	private int timeout = 15000;

	private int retryCount = 5;

	private int maxConnections = 10;

	private long heartbeatInterval = 10000L;

	private boolean connected = false;

	private String clientKey;

	private String clientSecret;

	private String sessionId;

	private boolean retryEnabled = true;

	private Connector connector;

	private boolean keepAlive = false;

	private Context context;

	public final void addServer(ServerAddress address) {
		servers.add(address);
	}

	public final void clearConnector() {
		connector = null;
	}

	public final void disableRetry() {
		retryEnabled = false;
	}

	/** Push topics by name, as the push client has used them. */
	private final Map<String, TopicInfo> topics = new HashMap<String, TopicInfo>();

	/** Forgets the push topics of an earlier push connection. */
	public final void initialize() {
		// Locks the same monitor as getTopicInfo, so a clear cannot run in the middle of a lookup
		// and insert.
		synchronized (topics) {
			topics.clear();
		}
	}

	/** The topic of that name; one not met before is a topic without key fields. */
	public final TopicInfo getTopicInfo(String name) {
		if (name == null) {
			return null;
		}
		// Lookup, creation and insert share one lock, so two threads asking for a new name get the
		// same TopicInfo.
		synchronized (topics) {
			TopicInfo info = topics.get(name);
			if (info == null) {
				info = new TopicInfo(name);
				topics.put(name, info);
			}
			return info;
		}
	}

	public final int getMaxConnections() {
		return maxConnections;
	}

	public final void setMaxConnections(int maxConnections) {
		this.maxConnections = maxConnections;
	}

	public final Connector getConnector() {
		return connector;
	}

	public final Context getContext() {
		return context;
	}

	public final String getClientKey() {
		return clientKey;
	}

	public final String getClientSecret() {
		return clientSecret;
	}

	public final String getServerHost() {
		return serverHost;
	}

	public final List<ServerAddress> getServers() {
		return servers;
	}

	public final String getSessionId() {
		return sessionId;
	}

	public final long getHeartbeatInterval() {
		return heartbeatInterval;
	}

	public final int getRetryCount() {
		return retryCount;
	}

	public final boolean isRetryEnabled() {
		return retryEnabled;
	}

	public final boolean isKeepAlive() {
		return keepAlive;
	}

	public final boolean isConnected() {
		return connected;
	}

	public final void registerNetworkReceiver(BroadcastReceiver receiver) {
		// With no context there is nothing to register with, and the call is skipped silently.
		if (context == null)
			return;

		IntentFilter it = new IntentFilter();
		it.addAction("android.net.conn.CONNECTIVITY_CHANGE");

		context.registerReceiver(receiver, it);
	}

	public final void setKeepAlive(boolean keepAlive) {
		this.keepAlive = keepAlive;
	}

	public final void setClientKey(String clientKey) {
		this.clientKey = clientKey;
	}

	public final void setClientSecret(String clientSecret) {
		this.clientSecret = clientSecret;
	}

	public final void setContext(Context context) {
		this.context = context;
	}

	public final void setServerHost(String serverHost) {
		this.serverHost = serverHost;
	}

	public final void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public final void setTimeout(int value) {
		timeout = value;
	}

	public final int getTimeout() {
		return timeout;
	}

	public final void unregisterNetworkReceiver(BroadcastReceiver receiver) {
		if (context == null)
			return;

		// Android's unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered; every exception is swallowed, so a repeated or early call does not fail.
		try {
			context.unregisterReceiver(receiver);
		} catch (Exception e) {

		}
	}
}
