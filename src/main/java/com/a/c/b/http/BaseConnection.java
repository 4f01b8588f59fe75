/*
 * Keeps a connection's URL, port and shared request state, and derives fullUrl and path from the
 * URL. The two synchronized maps hold pending requests and subscriptions that the heartbeat task
 * replays after a reconnect. buildFullUrl reads url and hostOverride, so it must run after both
 * are set.
 */
package com.a.c.b.http;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseConnection {

	public BaseConnection(String url, int port) {
		this.url = url;
		this.port = port;
		this.hostOverride = null;
	}

	/**
	 * Returns the field itself, not a copy.
	 */
	public final Map getSubscriptions() {
		return this.subscriptions;
	}

	/**
	 * Assignment is skipped only when both strings are non-null and equal.
	 */
	public final void setUrl(String url) {
		if ((this.url != null) && (url != null)
				&& (this.url.compareTo(url) == 0))
			return;
		this.url = url;
	}

	public final Map getPendingRequests() {
		return this.pendingRequests;
	}

	protected String url;

	protected String path;

	protected int port;

	public static String serverIP = "10.0.0.172:9201";

	/**
	 * Fallback fullUrl set by buildFullUrl; it remains when a URL with a path has a scheme other
	 * than http or socket.
	 */
	public static String httpIp = "10.0.0.172:80";

	public static String apnIP = "10.0.0.172:8080";

	public static String serverIP2 = "10.0.0.200:80";

	public static String SERVER_IP = "10.0.0.172";

	public static int SERVER_PORT = 80;

	byte[] pendingData = null;

	protected long totalBytes = 0;

	protected int timeout = 10000;

	protected Map pendingRequests = Collections.synchronizedMap(new HashMap());

	protected Map subscriptions = Collections.synchronizedMap(new HashMap());

	protected String hostOverride;

	protected String fullUrl;

	private ByteArrayOutputStream buffer = new ByteArrayOutputStream();

	protected String payload = "";

	protected int state = 0;

	private byte[] readBuffer = new byte[2048];

	private int readOffset = 0;

	protected HttpURLConnection httpConnection = null;

	protected DataInputStream input = null;

	protected boolean connected = false;

	protected DataOutputStream output = null;

	public byte version = 1;

	public int lastSeq = -1;

	public byte flags = 0;

	public byte status = 0;

	public final void clearSubscriptions() {
		this.subscriptions = null;
	}

	public final void buildFullUrl() {
		int newUrl = this.url.indexOf("://");
		if (newUrl == -1)
			return;
		newUrl += 3;
		int path = this.url.indexOf('/', newUrl);
		if ((path != -1) && (path <= newUrl))
			return;
		this.fullUrl = httpIp;
		String protocol = this.url.substring(0, newUrl);
		if (path != -1) {
			String host = null;
			if (protocol.equals("http://"))
				if (this.hostOverride != null) {
					host = this.hostOverride + this.url.substring(path);
					host = protocol + host;
				} else {
					host = this.url;
				}
			else if (protocol.equals("socket://")) {
				if (this.hostOverride != null) {
					host = this.hostOverride;
					host = protocol + host;
				} else {
					host = this.url.substring(newUrl, path);
					host = protocol + host;
				}
			} else
				return;
			this.fullUrl = host;
			this.path = this.url.substring(newUrl, path);
			return;
		}
		String p = null;
		if (this.hostOverride != null) {
			p = this.hostOverride;
			p = protocol + p;
		} else {
			p = this.url.substring(newUrl);
			p = protocol + p;
		}
		this.fullUrl = p;
		if (protocol.equals("http://")) {
			p = this.fullUrl;
			p += "/";
			this.fullUrl = p;
		}
		this.path = this.url.substring(newUrl);
	}

}
