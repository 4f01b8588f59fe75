/*
 * Keeps one client connection over a chosen transport and a list of server addresses. Each
 * outgoing request is first recorded as pending, together with the listener that should get its
 * answer, and then written to the channel. Incoming frames are parsed in receive and routed by
 * handleResponse. Function-33 messages are link traffic. Other replies go to the matching pending
 * request, and unmatched id-0 messages go to the registered response listeners. Each checkTimeouts
 * call expires overdue requests, sends heartbeats and fails every pending request after a long
 * silence. reconnect rotates through the servers with a wait between tries and reports to the
 * status and client listeners. Shared state is split between pendingRequests, which is guarded by
 * its own monitor, lock for channel lifecycle, and errorCode, which gates connect and sendOrQueue.
 */
package com.wellebex.net.client.session;

import android.os.Handler;

import com.wellebex.sdk.net.common.channel.AbstractTransport;
import com.wellebex.sdk.net.api.connection.Connection;
import com.wellebex.sdk.net.api.client.NetworkClientListener;
import com.wellebex.sdk.net.channel.listener.PushListener;
import com.wellebex.sdk.net.api.connection.StatusListener;
import com.wellebex.sdk.net.common.error.ErrorMessages;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.sdk.net.api.exception.SessionException;
import com.wellebex.sdk.net.api.packet.Packet;
import com.wellebex.sdk.net.client.config.ClientConfig;
import com.wellebex.net.NetworkManager;
import com.wellebex.net.ServerAddress;
import com.wellebex.sdk.net.client.message.RequestEnvelope;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.sdk.net.client.support.AuthRequest;
import com.wellebex.sdk.net.client.platform.NetworkStatus;
import com.wellebex.sdk.net.debug.Log;
import com.wellebex.sdk.net.transport.channel.DirectTransport;
import com.wellebex.net.transport.HttpTransport;
import com.wellebex.net.transport.HttpsTransport;
import com.wellebex.net.transport.ReceiveTask;
import com.wellebex.net.transport.SocketTransport;
import com.wellebex.sdk.protocol.message.body.base.BaseMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class SessionConnection implements Connection {
	/**
	 * Gets the current server's receive data before every connect and server switch; authenticate
	 * treats a null config as nothing to authenticate and returns true.
	 */
	private ClientConfig config;
	/**
	 * Zero-length array used only as a monitor; reconnect, disconnect and the idle half of
	 * checkTimeouts synchronize on it.
	 */
	private byte[] lock;
	private AbstractTransport channel;
	/**
	 * Chooses the transport built in connect: 0 HTTP, 1 socket (the default), 2 HTTPS, 3 direct;
	 * setConnectionType rejects any other value.
	 */
	private int connectionType;
	/**
	 * Receivers of id-0 messages that match no pending request, newest first, trimmed to the
	 * NetworkManager maximum connection count.
	 */
	private LinkedList<PushListener> responseListeners;
	/**
	 * Requests written but not yet answered, in the order they were added; code that walks or
	 * changes it synchronizes on the list itself.
	 */
	private LinkedList<PendingRequest> pendingRequests;
	private List<ServerAddress> servers;
	/**
	 * Index into servers of the address in use; reconnect advances it modulo the list size, so
	 * addresses are tried round-robin.
	 */
	private int currentServerIndex;
	/**
	 * Failed server switches since the last restored link; isRetriesExhausted turns true once it
	 * passes the server count, and going offline sets it to size+1 directly.
	 */
	private int retryCount;
	/**
	 * Connection state code: -10300 after construction or reset, 0 once connected or
	 * authenticated, -101 after disconnect, which is the only value that makes isAvailable false.
	 */
	private int errorCode;
	/**
	 * Listener attached to requests made through send and sendOrQueue.
	 */
	protected PushListener defaultListener;
	private NetworkClientListener listener;
	/**
	 * Time of the last heartbeat attempt, used to space heartbeats at least one NetworkManager
	 * timeout apart.
	 */
	private long lastPingTime;
	/**
	 * Last sign of life: a function-33 message, a reply with return code 0, or markConnected;
	 * checkTimeouts measures idle time from it.
	 */
	private long lastResponseTime;
	protected StatusListener statusListener;
	private String charset;
	/**
	 * Upper bound in seconds of the random extra wait before the first reconnect retry; 5 by
	 * default, 60 after useLongTimeout.
	 */
	private int timeoutSeconds;
	/**
	 * Stays -1 until connect picks one from the transport: 1 for socket and direct, 0 for HTTP and
	 * HTTPS; only mode 1 makes checkTimeouts send heartbeat bytes.
	 */
	private int connectionMode;
	AuthRequest authenticator;
	private long sentBytes;
	private long receivedBytes;
	/**
	 * Running sum of everything added through addSentBytes and addReceivedBytes; resetCounters
	 * zeroes it along with both directional counters.
	 */
	private long totalBytes;
	/**
	 * Milliseconds added to the heartbeat interval plus timeout before checkTimeouts treats the
	 * link as dead.
	 */
	private int extraTimeout;
	/**
	 * True while authenticate runs; checkTimeouts aborts an authentication that has seen more than
	 * 2000 ms of silence.
	 */
	private boolean authenticating;
	/**
	 * Raised by checkTimeouts on an authentication timeout and by sendOrQueue on a local error
	 * reply; the authenticate read loop stops when it sees it.
	 */
	private boolean authFailed;
	private boolean markIdDisabled;

	/**
	 * Both timestamps start at construction, so the first checkTimeouts call does not see the new
	 * link as idle.
	 */
	public SessionConnection() {
		config = null;
		lock = new byte[0];
		channel = null;
		connectionType = 1;
		responseListeners = null;
		pendingRequests = null;
		servers = new ArrayList<ServerAddress>();
		currentServerIndex = 0;
		retryCount = 0;
		errorCode = -10300;
		defaultListener = null;
		listener = null;
		lastPingTime = System.currentTimeMillis();
		lastResponseTime = System.currentTimeMillis();
		statusListener = null;
		charset = "UTF-8";
		timeoutSeconds = 5;
		connectionMode = -1;
		extraTimeout = 0;
		authenticator = null;
		authenticating = false;
		authFailed = false;
		markIdDisabled = false;
		responseListeners = new LinkedList<PushListener>();
		pendingRequests = new LinkedList<PendingRequest>();
		config = new ClientConfig();
	}

	@Override
	public final void disableMarkId() {
		this.markIdDisabled = true;
	}

	/**
	 * Answers each pending request with an envelope whose "11" field is its request id, with type
	 * 1 and a string keyed by status that holds reason, then empties the list. It holds the list
	 * monitor throughout, so no add or removal interleaves.
	 */
	private void failAll(final int status, final String reason) {
		synchronized (pendingRequests) {
			if (pendingRequests.size() == 0) {
				return;
			}
			for (int i = 0; i < pendingRequests.size(); ++i) {
				PendingRequest pr = pendingRequests.get(i);
				RequestEnvelope ev = new RequestEnvelope();
				ev.setLong("11", (long) pr.requestId.intValue());
				BaseMessage msg = BaseMessage.class.cast(ev);
				msg.setType(1);
				msg.addString(status + "", reason);
				if (pr != null && pr.listener != null) {
					pr.listener.send(ev);
				}
			}
			pendingRequests.clear();
		}
	}

	/**
	 * Stores the request id and the event's own timeout with the listener that will get the reply.
	 * It must run before the write, so that a fast reply already finds its entry in
	 * handleResponse.
	 */
	private void addPendingRequest(final PushListener pl, final ResponseEvent ev) {
		final PendingRequest pr = new PendingRequest(this);
		pr.timeout = ev.getTimeout();
		pr.requestId = ev.getRequestId();
		pr.listener = pl;
		synchronized (pendingRequests) {
			pendingRequests.add(pr);
		}
	}

	private void handleResponse(final ResponseEvent response) {
		// Function-33 messages only refresh lastResponseTime; subtype 2 is answered at once with
		// the PONG bytes, and other subtypes are dropped.
		if (response.getFunctionId() == Integer.parseInt("33")) {
			lastResponseTime = System.currentTimeMillis();
			final int type = response.getSubType();
			if (type == Integer.parseInt("2")) {
				channel.sendBytes(SessionConnection.PONG);
				return;
			}
			return;
		} else {
			PendingRequest pr = null;
			// The entry is removed before delivery, so a later checkTimeouts or failAll cannot
			// answer the same request a second time.
			pr = removePendingRequest(response.getRequestId());
			// Only a reply with return code 0 counts as proof that the link is alive for idle
			// detection.
			if (response.getReturnCode() == 0) {
				lastResponseTime = System.currentTimeMillis();
			}
			if (pr == null) {
				// An unmatched id of 0 goes to every registered response listener; unmatched
				// non-zero ids are dropped.
				if (response.getRequestId() == 0) {
					for (PushListener pl : responseListeners) {
						pl.send(response);
					} 
						return;
				}
			} else {
				// Marks the entry done so the timeout scan skips it, even if it was restored into
				// the list.
				pr.completed = true;
				if (pr.listener != null) {
					if (NetworkManager.getInstance()
							.isKeepAlive()) {
						Log.record("response", response);
					}
					pr.listener.send(response);
				}
			}
		}
	}

	/**
	 * Linear search that removes and returns the first entry with the id, or null when none
	 * matches; with duplicate ids the oldest entry is served first.
	 */
	private PendingRequest removePendingRequest(final int requestId) {
		if (pendingRequests == null || pendingRequests.size() <= 0) {
			return null;
		}
		synchronized (pendingRequests) {
			PendingRequest matched = null;
			for (PendingRequest pr : pendingRequests) {
				if (pr.requestId.intValue() != requestId) {
					continue;
				}
				matched = pr;
				break;
			}
			if (matched != null) {
				pendingRequests.remove(matched);
			}
			return matched;
		}
	}

	/**
	 * Writes only when a channel exists; otherwise the event is not sent, but its pending entry
	 * stays for checkTimeouts to expire. The NetworkManager server host is stamped as "markid"
	 * unless disableMarkId was called, and with keep-alive on, dataset packets are logged after
	 * the write.
	 */
	private void sendRaw(final ResponseEvent response) {
		if (this.channel != null) {
			if (!this.markIdDisabled) {
				String mark = NetworkManager.getInstance()
						.getServerHost();
				if (mark != null) {
					response.setString("markid", mark);
				}
			}
			response.setCharset(charset);
			this.channel.send(response);
			if (NetworkManager.getInstance().isKeepAlive()) {
				Packet packet = response.getPacket();
				if (packet instanceof DatasetPacket) {
					Log.record("request", (DatasetPacket) packet,
							true);
				}
			}
		}
	}

	/**
	 * Builds a new transport for connectionType and connects it to the current server.
	 * connectionMode is set only while still -1, so a later change of type keeps the first mode.
	 * After a disconnect it only tells statusListener false.
	 */
	private synchronized void connect() {
		if (!isAvailable()) {
			if (statusListener != null) {
				statusListener.onStatusChanged(this, false);
			}
			return;
		}
		switch (connectionType) {
		case 0: {
			channel = new HttpTransport(this);
			if (connectionMode == -1) {
				connectionMode = 0;
			}
			break;
		}
		case 1: {
			channel = new SocketTransport(this);
			if (connectionMode == -1) {
				connectionMode = 1;
			}
			break;
		}
		case 2: {
			channel = new HttpsTransport(this);
			if (connectionMode == -1) {
				connectionMode = 0;
			}
			break;
		}
		case 3: {
			channel = new DirectTransport(this);
			if (connectionMode == -1) {
				connectionMode = 1;
			}
			break;
		}
		}
		// Needs a non-empty server list; the chosen server's receive data goes into config before
		// the channel connects.
		ServerAddress sa = servers.get(currentServerIndex);
		config.setServerData(sa.getRecvData());
		channel.connect(sa);
	}

	/**
	 * False only when errorCode is -101, which disconnect sets; every other code, including
	 * -10400, counts as available.
	 */
	private boolean isAvailable() {
		return errorCode == -10400 || errorCode != -101;
	}

	public final void useLongTimeout() {
		this.timeoutSeconds = 60;
	}

	public final void setExtraTimeout(int ms) {
		this.extraTimeout = ms;
	}

	/**
	 * The type is checked first, so a bad type throws before the index is checked. For example,
	 * with three servers index 3 throws and index 2 connects to the last one.
	 */
	@Override
	public final void selectServer(final int type, final int dx)
			throws SessionException {
		setConnectionType(type);
		if (dx < 0 || dx >= servers.size()) {
			throw new SessionException("dx out of list size " + dx);
		}
		this.currentServerIndex = dx;
		connect();
	}

	/**
	 * Builds a local error reply with type errorType and a string keyed by errorType, and delivers
	 * it only if the request is still pending; id 0 is ignored.
	 */
	public final void sendErrorResponse(final int requestId,
			final int errorType, String errorMessage) {
		if (requestId == 0) { return; }
		ResponseEvent ev = new RequestEnvelope();
		BaseMessage msg = BaseMessage.class.cast(ev);
		msg.setType(errorType);
		msg.setInt("11", requestId);
		msg.addString(errorType + "", errorMessage);
		final PendingRequest pr = removePendingRequest(requestId);
		if (pr != null) {
			pr.completed = true;
			if (pr.listener != null) {
				pr.listener.send(ev);
			}
		}
	}

	public final void addSentBytes(final long bytes) {
		sentBytes += bytes;
		totalBytes += bytes;
	}

	@Override
	public final void setConfig(final ClientConfig config) {
		this.config = config;
	}

	public final void addServer(final ServerAddress server) {
		servers.add(server);
	}

	@Override
	public final void setStatusListener(final StatusListener listener) {
		statusListener = listener;
	}

	/**
	 * The newest listener goes first, and when the list already holds getMaxConnections entries
	 * the oldest is dropped. For example, with a limit of 2 and [B, A], adding C gives [C, B].
	 */
	@Override
	public final void addResponseListener(final PushListener pushListener) {
		if (responseListeners.size() == NetworkManager.getInstance()
				.getMaxConnections()) {
			responseListeners.removeLast();
		}
		responseListeners.addFirst(pushListener);
	}

	/**
	 * Like sendWithHandler and sendWithListener, it registers the pending entry before writing;
	 * the three differ only in who receives the reply.
	 */
	@Override
	public final void send(final ResponseEvent response) {
		addPendingRequest(defaultListener, response);
		sendRaw(response);
	}

	@Override
	public final void sendWithHandler(final ResponseEvent response,
			final Handler handler) {
		// A fresh wrapper per request makes the given handler the reply listener for this request
		// alone.
		final HandlerTransport ht = new HandlerTransport();
		ht.setHandler(handler);
		addPendingRequest(ht, response);
		sendRaw(response);
	}

	@Override
	public final void sendWithListener(final ResponseEvent response,
			final PushListener listener) {
		addPendingRequest(listener, response);
		sendRaw(response);
	}

	@Override
	public final void setListener(final NetworkClientListener listener) {
		this.listener = listener;
	}

	@Override
	public final void setServers(final List<ServerAddress> serverList) {
		// Keeps the caller's list itself rather than a copy, so later addServer calls and outside
		// changes act on the same list.
		servers = serverList;
	}

	/**
	 * Works under lock with three outcomes. With the network offline, it exhausts retries, drops
	 * queued transport data and fails all pending requests with -10400. With showMsg true, it
	 * treats the link as restored. Otherwise it moves to the next server, waits, and gives up once
	 * retries pass the server count.
	 */
	public final void reconnect(final boolean showMsg) {
		synchronized (lock) {
			if (channel == null) { return; }
			if (!NetworkStatus.isAvailable()) {
				retryCount = servers.size() + 1;
				if (statusListener != null) {
					statusListener.onStatusChanged(this, showMsg);
				}
				channel.flushPending();
				failAll(-10400, ErrorMessages.getMessage(-10400));
				return;
			} else if (showMsg) {
				// Requests left over from failed attempts are answered with status 0 before the
				// counter is cleared.
				if (retryCount > 0) {
					failAll(0, ErrorMessages.getMessage(0));
				}
				retryCount = 0;
				if (NetworkManager.getInstance().getConnector() != null) {
					NetworkManager.getInstance().clearConnector();
				}
				markConnected();
				if (statusListener != null) {
					statusListener.onStatusChanged(this, showMsg);
				}
				if (listener != null) {
					listener.onConnected(this, true);
				}
			} else {
				// Switch to the next server and wait before the retry.
				ServerAddress sa = null;
				int n = servers.size();
				if (n != 0) {
					// Round-robin: with 3 servers and index 2, the next index is 0.
					currentServerIndex = (currentServerIndex + 1) % n;
					sa = servers.get(currentServerIndex);
				}
				config.setServerData(sa.getRecvData());
				this.channel.switchServer(sa);
				// The post-increment compares the old count. With 2 servers, failures at counts 0
				// and 1 wait and retry. The third failure reports onConnected false and fails
				// everything pending with -10500, leaving the count at 3.
				if (this.retryCount++ < servers.size()) {
					try {
						// wait releases only this object's monitor, so lock stays held for the
						// whole pause and other reconnect or disconnect calls block meanwhile.
						synchronized (this) {
							long interval = 500;
							// Only the first retry adds a random delay: 500 ms plus 0 to
							// timeoutSeconds*1000-1 ms, so at most 5499 ms with the default 5 s.
							// Later retries wait a flat 500 ms.
							if (retryCount == 1) {
								long r;
								int mi = timeoutSeconds * 1000;
								Random rand = new Random(
										System.currentTimeMillis());
								r = Math.abs(rand.nextLong() % mi);
								interval += r;
							}
							this.wait(interval);
						}
					} catch (InterruptedException e2) {
						e2.printStackTrace();
					}
					// Only the first failure of a run reports onDisconnected, after its wait;
					// later failures return without notice.
					if (retryCount != 1) {
						return;
					}
					if (this.listener != null) {
						this.listener.onDisconnected();
					}
				} else {
					if (statusListener != null) {
						statusListener.onStatusChanged(this, showMsg);
					}
					if (listener != null) {
						listener.onConnected(this, false);
					}
					failAll(-10500, ErrorMessages.getMessage(-10500));
				}
			}
		}
	}

	// Heartbeat packet sent in long-connection mode.
	private static final byte[] HEARTBEAT = {
	9, 0, 0, 9, 53, 61, 51, 51, 0, 51, 61, 50, 0 };
	/**
	 * Sent by handleResponse in reply to a function-33 message of subtype 2.
	 */
	private static final byte[] PONG = {
	9, 0, 0, 9, 53, 61, 51, 51, 0, 51, 61, 51, 0 };

	/**
	 * Parses one frame of length bytes into an envelope whose "11" field is preset to 0 before
	 * parsing, so it has a value if the frame carries none. A parse or handling exception is
	 * printed and the frame dropped.
	 */
	public final void receive(final byte[] data, final int length) {
		try {
			if (data == null) {
				return;
			}
			final ResponseEvent response = new RequestEnvelope();
			BaseMessage message = BaseMessage.class.cast(response);
			((RequestEnvelope) response).setLong("11", 0L);
			message.parse(data, length);
			response.setCharset(charset);
			this.handleResponse(response);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Reads frames from receiveTask until one matches the AuthRequest id or function type, or
	 * authFailed is raised. It returns true on return code 0 with error text "0", which sets
	 * errorCode 0 and adopts the reply's markid as server host when none is set. Otherwise it
	 * returns false: numeric error text sets -106, an IOException -1, and any other exception
	 * -106.
	 */
	public final boolean authenticate(final ReceiveTask receiveTask) {
		authenticating = true;
		authFailed = false;
		if (this.config == null) {
			authenticating = false;
			return true;
		}
		try {
			authenticator = new AuthRequest(this);
			int tokenId = authenticator.nextRequestId();
			ResponseEvent response;
			while (true) {
				byte[] data;
				data = receiveTask.readMessage();
				response = new RequestEnvelope();
				BaseMessage.class.cast(response)
						.parse(data, 0);
			
				// authFailed is read only after each frame is parsed, so a flag raised elsewhere
				// ends the loop with the next frame, whose error text is then used.
				if (response.getRequestId() == tokenId
						|| response.getFunctionId() == AuthRequest.TYPE || authFailed) {
					break;
				}
			}
			if (authFailed == true) {
				authFailed = false;
				String errorText = response.getErrorNo();
				if (errorText != null && errorText.length() != 0) {
					int parsedCode;
					try {
						parsedCode = Integer.parseInt(errorText);
					} catch (NumberFormatException e) {
						e.printStackTrace();
						parsedCode = -1;
					}
					// Only numeric error text changes errorCode; empty or non-numeric text keeps
					// the old code, and so does the text "-1", which matches the fallback value.
					if (parsedCode != -1) {
						this.errorCode = -106;
					}
				}
				authenticating = false;
				return false;

			} else {
				int status = response.getReturnCode();
				String text = response.getErrorNo();
				if (status == 0 && text.equals("0")) {
					this.errorCode = 0;
					if (NetworkManager.getInstance().getServerHost() == null
							&& response.getMarkId() != null) {
						NetworkManager.getInstance().setServerHost(
								response.getMarkId());
					}
					authenticating = false;
					return true;
				} else {
					String errorText = response.getErrorNo();
					if (errorText != null && errorText.length() != 0) {
						int parsedCode;
						try {
							parsedCode = Integer.parseInt(errorText);
						} catch (NumberFormatException e) {
							e.printStackTrace();
							parsedCode = -1;
						}
						if (parsedCode != -1) {
							this.errorCode = -106;
						}
					}
					authenticating = false;
					return false;

				}
			}

		} catch (IOException e) {
			errorCode = -1;
		} catch (Exception e) {
			errorCode = -106;
			e.printStackTrace();
		}
		authenticating = false;
		return false;
	}

	/**
	 * Sets every pending request's touchedAt to now, so checkTimeouts measures their age from this
	 * moment.
	 */
	public final void touchPendingRequests() {
		Iterator<PendingRequest> iterator = pendingRequests.iterator();
		while (iterator.hasNext()) {
			iterator.next().touchedAt = System.currentTimeMillis();
		}
	}

	public final void addReceivedBytes(final long bytes) {
		receivedBytes += bytes;
		totalBytes += bytes;
	}

	@Override
	public final void sendOrQueue(final ResponseEvent response) {
		addPendingRequest(defaultListener, response);
		if (channel != null) {
			// When unavailable, errorCode is -101, so the request is answered at once through
			// handleResponse with type -1 and that code's message. authFailed is also raised so a
			// running authenticate loop stops.
			if (!isAvailable()) {
				// Answer the request locally with the current error code.
				ResponseEvent error = new RequestEnvelope();
				error.setChannelId(response.getChannelId());
				error.setSubType(response.getPacket()
						.getFunctionId());
				error.setSequence(response.getSequence());
				BaseMessage m = BaseMessage.class.cast(error);
				m.getCode();
				m.setInt("11", response.getRequestId());
				m.setType(-1);
				m.addString(errorCode + "", ErrorMessages.getMessage(errorCode));
				handleResponse(error);
				authFailed = true;
			} else {
				// This path stamps markid whatever disableMarkId says and sets no charset, unlike
				// sendRaw.
				String mark;
				mark = NetworkManager.getInstance().getServerHost();
				if (mark != null) {
					response.setString("markid", mark);
				}
				this.channel.send(response);
			}
		}
	}

	/**
	 * Moves the entry for requestId to the tail, keeping its listener and touchedAt, and returns
	 * whether it was pending.
	 */
	public final boolean restorePendingRequest(final int requestId) {
		PendingRequest pr = this.removePendingRequest(requestId);
		if (pr != null) {
			synchronized (pendingRequests) {
				this.pendingRequests.add(pr);
			}
		}
		return pr != null;
	}

	@Override
	public final void start() {
		connect();
	}

	@Override
	public final void setConnectionType(final int type) throws SessionException {
		if (type < 0 || type > 3) {
			throw new SessionException(
					"not support this Connection type: " + type);
		}
		connectionType = type;
	}

	public final void connectSocket() throws SessionException {
		setConnectionType(1);
		connect();
	}

	/**
	 * errorCode is set before the shutdown, so any later connect only notifies statusListener and
	 * sendOrQueue answers locally; the channel reference is kept.
	 */
	@Override
	public final void disconnect() {
		this.errorCode = -101;
		synchronized (lock) {
			if (this.channel != null) {
				this.channel.shutdown();
			}
		}
	}

	@Override
	public final List<ServerAddress> getServers() {
		return servers;
	}

	@Override
	public final void clearResponseListeners() {
		if (responseListeners != null) {
			responseListeners.clear();
		}
	}

	public final void checkTimeouts() {
		PendingRequest pr;
		long currentTime = System.currentTimeMillis();
		synchronized (pendingRequests) {
			if (channel != null) {
				// An entry with its own timeout is removed once older than it. An entry without
				// one uses NetworkManager's timeout, and the first such entry still in time ends
				// the scan. For example, with timeout 3000 and touched 3500 ms ago, the entry is
				// removed and, unless completed, gets a -10200 error.
				for (int i = 0, n = pendingRequests.size(); i < n; i++) {
					pr = pendingRequests.get(i);
					if (pr == null) {
						return;
					}
					long duration = currentTime - pr.touchedAt;
					if (pr.timeout != 0) {
						if (duration > pr.timeout) {
							pendingRequests.remove(pr);
							// i and n step back after the remove, so the entry that shifted into
							// slot i is not skipped.
							i--;
							n--;
							if (pr.completed) {
								continue;
							}
							ResponseEvent error = new RequestEnvelope();
							BaseMessage m = BaseMessage.class
									.cast(error);
							m.setType(1);
							m.setInt("11", pr.requestId.intValue());
							m.addString("-10200",
									ErrorMessages
											.getMessage(-10200));
							if (pr.listener != null) {
								pr.listener.send(error);
							}
						}
					} else if (duration > NetworkManager.getInstance()
							.getTimeout()) {
						pendingRequests.remove(pr);
						i--;
						n--;
						if (pr.completed) {
							continue;
						}
						ResponseEvent error = new RequestEnvelope();
						BaseMessage m = BaseMessage.class
								.cast(error);
						m.setType(1);
						m.setInt("11", pr.requestId.intValue());
						m.addString("-10200",
								ErrorMessages.getMessage(-10200));
						if (pr.listener != null) {
							pr.listener.send(error);
						}
					} else
						break;
				}
			}
		}
		// With heartbeat interval H and timeout T, idle time splits into windows. During
		// authentication, more than 2000 ms throws. Between H and H+T+extraTimeout, a heartbeat
		// goes out at most once per T. Beyond that, all pending requests fail. For example, with
		// H=30000, T=10000 and no extra, 35000 ms idle sends a heartbeat and 41000 ms fails
		// everything with -10500.
		long idleTime = currentTime - lastResponseTime;
		synchronized (lock) {
			/** authenticating long idle ping timeout */
			if (authenticating && idleTime > 2000) {
				// The flag stops the authenticate loop, and the exception reaches whoever called
				// checkTimeouts.
				authFailed = true;
				throw new RuntimeException("authenticate time out!");
			}
			/** idle ping. */
			else if (idleTime > NetworkManager.getInstance()
					.getHeartbeatInterval()
					&& idleTime < NetworkManager.getInstance()
							.getHeartbeatInterval()
							+ NetworkManager.getInstance().getTimeout()
							+ extraTimeout) {
				if (this.channel != null
						&& currentTime - lastPingTime > NetworkManager
								.getInstance().getTimeout()) {
					if (connectionMode == 1) {
						channel.sendBytes(HEARTBEAT);
					}
					lastPingTime = System.currentTimeMillis();
				}
			} else if (idleTime > NetworkManager.getInstance()
					.getHeartbeatInterval()
					+ NetworkManager.getInstance().getTimeout() + extraTimeout) {
				if (channel == null) { return; }
				// Restarting the idle clock makes the fail-all fire once per silent period instead
				// of on every call.
				lastResponseTime = currentTime;
				channel.flushPending();
				failAll(-10500, ErrorMessages.getMessage(-10500));
			}
		}
	}

	public final boolean isRetriesExhausted() {
		return retryCount > servers.size();
	}

	public final void resetRetries() {
		retryCount = 0;
	}

	@Override
	public final long getTotalBytes() {
		return totalBytes;
	}

	@Override
	public final void resetCounters() {
		sentBytes = receivedBytes = totalBytes = 0;
	}

	@Override
	public final ClientConfig getConfig() {
		return config;
	}

	/**
	 * Comma-joined addresses starting at the current server and wrapping around; for example, [a,
	 * b, c] with index 1 gives "b,c,a", and an empty list gives null.
	 */
	@Override
	public final String getServerAddresses() {
		StringBuilder addrs = new StringBuilder();
		for (int i = currentServerIndex; i < servers.size(); i++) {
			addrs.append(servers.get(i).getAddress() + ",");
		}
		for (int i = 0; i < currentServerIndex; i++) {
			addrs.append(servers.get(i).getAddress() + ",");
		}
		if (addrs.length() == 0) {
			return null;
		}
		return addrs.substring(0, addrs.length() - 1);
	}

	public final AbstractTransport getChannel() {
		return channel;
	}

	/**
	 * Restarts idle time and sets errorCode to 0, which also undoes the -101 from a disconnect for
	 * isAvailable.
	 */
	public final void markConnected() {
		lastResponseTime = System.currentTimeMillis();
		errorCode = 0;
	}

	/**
	 * Puts errorCode back to its construction value of -10300 and tells statusListener.
	 */
	public final void reset() {
		errorCode = -10300;
		if (statusListener != null) {
			statusListener.onReset();
		}
	}

	/**
	 * Mode 0 stops checkTimeouts from sending heartbeat bytes, and connect keeps it because it
	 * only replaces a mode that is still -1.
	 */
	@Override
	public final void forceWaitMode() {
		connectionMode = 0;
	}
}
