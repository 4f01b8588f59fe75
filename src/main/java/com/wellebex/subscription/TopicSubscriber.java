/*
 * Keeps one subscription session with a server, using a state field (0 not connected, 1 connect
 * sent, 2 ready), three subscription tables keyed by request number, and a 64-slot ring that puts
 * numbered update packets back in order. awaitConnect sends a connect request and blocks until
 * onMessage handles the connect reply, stores serverId, auth params and the idle limit, and sends
 * a login packet. subscribe records a request in pendingSubs, sends it and waits for the reply;
 * completeSubscribe then moves the request to activeSubs and replays any packets buffered in the
 * meantime. onMessage hands in-order update packets to the MessageListener, and tick drives
 * reconnects, resending suspended subscriptions, sync requests and a session reset on idle
 * timeout. Wherever activeLock and pendingLock are both held, activeLock is taken first.
 */
package com.wellebex.subscription;

import com.wellebex.sdk.net.client.message.RequestEnvelope;
import com.wellebex.sdk.message.core.packet.access.MessageAccessor;
import com.wellebex.sdk.message.core.packet.message.Message2;
import com.wellebex.client.Connection;
import com.wellebex.client.exception.ConnectionException;
import com.wellebex.push.exception.SubscribeException;
import com.wellebex.client.api.ConnectionListener;
import com.wellebex.client.api.MessageListener;
import com.wellebex.push.net.FilterParams;
import com.wellebex.push.net.TopicInfo;
import com.wellebex.client.transport.Transport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 订阅接收器。管理与服务端的会话连接、订阅表以及按序号缓存的更新包。
 */
public final class TopicSubscriber implements ConnectionListener {
	/**
	 * 该订阅接收器所处的状态。它的可能取值为：
	 * <p/>
	 * <ul>
	 * <li>0：已失去连接或者未曾连接。</li>
	 * <li>1：已发送连接请求，但未收到回复。</li>
	 * <li>2：已连接成功，就绪态。</li>
	 * </ul>
	 */
	private int state;

	/**
	 * Receives every packet that is dispatched: in-order ring packets, unnumbered update packets,
	 * and packets replayed from a subscription's buffer once it is confirmed.
	 */
	private MessageListener transport;

	/**
	 * 连接计数器
	 * <p/>
	 * 未就绪时每个tick加1，超过100时重新发送连接请求并清零。当状态为就绪时，该计数器不变。
	 */
	private int tickCounter;

	// 客户端名称
	private String clientName;

	// 定时重发订阅计数器
	private int resubscribeTicks;

	/**
	 * 本地会话标识。
	 */
	public int sessionId = 0;

	/**
	 * 服务器的会话标识。
	 */
	public int serverId = 0;

	/**
	 * 登录信息
	 */
	private String[] authParams;

	/**
	 * 按序号缓存更新包的环形缓冲区
	 */
	Message2[] replyRing = new Message2[64];

	private Object ringLock = new Object();

	/**
	 * 应包含下一个更新包的索引。
	 */
	public int ringHead = 0;

	/**
	 * 重传标志。发送带重传标志的登录包后置为1，会话复位时清零。
	 */
	public int resubscribeFlag = 0;

	/**
	 * 期望的下一个更新包序号。
	 */
	public int expectedSeq = 0;

	/**
	 * 空闲tick上限。超过后复位会话。初始为200，连接成功后取服务端给出的值加50。
	 */
	private int idleLimit = 200;

	/**
	 * 空闲时钟，单位为tick。每收到一条消息，这个域就被置零，否则每个tick加1。
	 */
	private int idleTicks = 0;

	/**
	 * 当前没应答的更新包数目
	 */
	private int pendingCount = 0;

	/**
	 * 同步超时计数器
	 */
	private int flushTicks = 0;

	/**
	 * 会话复位次数，用于生成新的会话标识。
	 */
	private int epoch;

	/**
	 * awaitConnect waits on this monitor, and the connect-reply branch of onMessage notifies it.
	 */
	private Object connectLock = new Object();

	/**
	 * Holds -107 while awaitConnect waits. The connect reply overwrites it with the server's error
	 * number, or with 0 on success.
	 */
	private int connectResult = 0;

	/**
	 * Only a successful connect reply sets this. No shown code clears it, so after a session reset
	 * tick goes on counting toward a reconnect.
	 */
	private boolean started = false;

	/**
	 * Because nextRequestId increments before returning, the first request number is 1. subscribe
	 * can therefore treat only results above 0 from findMatchingSubscription as a reusable
	 * subscription.
	 */
	private int requestCounter = 0;

	/**
	 * 正在监控的订阅表。它的类型是<code>Map&lt;requestId,request&gt;</code>，
	 * 依据请求号从<code>PendingRequest</code>组成的表中寻址。
	 */
	public Map<Integer, PendingRequest> activeSubs = new HashMap<Integer, PendingRequest>();

	/**
	 * Guards activeSubs. completeSubscribe and onMessage take pendingLock while holding this lock,
	 * and shown code never takes the two locks in the reverse order.
	 */
	private Object activeLock = new Object();

	/**
	 * 未确认的订阅表。它的类型是<code>Map&lt;requestId,request&gt;</code>，
	 * 依据请求号从<code>PendingRequest</code>组成的表中寻址。
	 */
	public Map<Integer, PendingRequest> pendingSubs = new HashMap<Integer, PendingRequest>();

	private Object pendingLock = new Object();

	/**
	 * 挂起的订阅表。它的类型是<code>java.util.Map</code>，
	 * 依据请求号从<code>PendingRequest</code>组成的表中寻址。
	 */
	public Map<Integer, PendingRequest> suspendedSubs = new HashMap<Integer, PendingRequest>();

	/**
	 * Guards suspendedSubs. tick takes pendingLock inside this lock through
	 * addPendingSubscription.
	 */
	private Object suspendedLock = new Object();

	/**
	 * 构造订阅器。会话标识会被初始化，事件缓存数组会被清空。
	 *
	 * @param clientName 客户端名称。
	 * @param transport  接收推送消息的监听器。
	 */
	public TopicSubscriber(String clientName, MessageListener transport) {
		// Each subscriber starts with its own number from Connection.nextSequence. tick later
		// changes only the bits from 28 up.
		sessionId = Connection.nextSequence();
		this.clientName = clientName;
		this.transport = transport;
		for (int i = 0; i < 64; i++) {
			replyRing[i] = null;
		}
	}

	/**
	 * 向未确认的订阅表中加入一条订阅。只有在表中不存在请求号相同的项时，这一插入才是成功的。
	 *
	 * @param sessionId 该项所用的会话标识。
	 * @param requestId 生成的请求号。
	 * @param request   订阅请求实体。
	 * @return 如果插入成功返回0，否则返回-1。
	 */
	private int addPendingSubscription(int sessionId, int requestId, SubscribeRequest request) {
		// A duplicate request number leaves the existing record, with its buffered packets,
		// untouched. The record's sessionId is whatever the caller passes: subscribe and the
		// connect-reply loop pass the topic's session level, and tick passes the request's session
		// type.
		synchronized (pendingLock) {
			if (pendingSubs.containsKey(requestId)) {
				return -1;
			} else {
				PendingRequest record = new PendingRequest();
				record.sessionId = sessionId;
				record.address = request.getTopic();
				record.callback = request;
				pendingSubs.put(requestId, record);
				return 0;
			}
		}
	}

	/**
	 * 内部函数。用来完成一条完整的订阅操作过程，包括从未确认的订阅表中移出并在活动列表中注册。
	 *
	 * @param requestId 该订阅请求的内部编号。
	 * @param response  服务器响应的信息。
	 * @return 如果添加成功，返回请求号，否则返回-105。
	 */
	private int completeSubscribe(int requestId, Message2 response) {
		// Field 93 is read before any lock is taken. At the branch below it decides the record's
		// requestId mark: a priority request gets 0 unless this field is 1, and every other
		// request gets 1.
		long partialFlag = response.getInt("93");
		PendingRequest request;
		// Under activeLock, which onMessage holds while it looks in both tables: an update finds its
		// request pending or active, never in neither (then it was cancelled and lost).
		synchronized (activeLock) {
			synchronized (pendingLock) {
				// Returns -105 when the entry has already left pendingSubs, for example after
				// subscribe timed out and removed it, or when a second reply for the same number
				// arrives after the first one completed it.
				if (!pendingSubs.containsKey(requestId)) {
					return -105;
				} else {
					request = pendingSubs.get(requestId);
					pendingSubs.remove(requestId);
				}
			}
			// Topic names listed in dataset 0 go into keys. onMessage delivers a packet whose
			// topic differs from the subscription address only if that topic appears in this list.
			MessageAccessor accessor = response.getHeader().getDataset(0);
			if (accessor != null) {
				accessor.reset();
				while (accessor.hasNext()) {
					accessor.next();
					String topic = accessor.getString("lpTopicName");
					request.keys.add(topic);
				}
			}
			if (request.callback.isPriority() && partialFlag != 1) {
				request.requestId = 0;
			} else {
				request.requestId = 1;
			}
			activeSubs.put(requestId, request);
			// Buffered packets are replayed in arrival order while activeLock is still held, so no
			// new packet for this number can be delivered in between. The list is then cleared so
			// each packet is delivered once.
			if (request.packets.size() > 0) {
				int size = request.packets.size();
				List<Message2> packets = request.packets;
				for (int i = 0; i < size; i++) {
					Message2 packet = packets.get(i);
					packet.getString("88");
					transport.onMessage(packet);
				}
				packets.clear();
			}
			return requestId;
		}
	}

	/**
	 * 内部函数，用来发送登录包。
	 * 如果同时设置了重传标志，则将<code>state</code>置为2，<code>resubscribeFlag</code>置为1，
	 * <code>expectedSeq</code>置为1。
	 *
	 * @param retransmitFlag 为true时，发送后进入就绪状态并设置重传标志和期望序号。
	 * @return 总是返回零。
	 */
	private int sendConnectLogin(boolean retransmitFlag) {
		// Field 90 carries sessionId, serverId and two "1" entries, and field 9 carries the auth
		// params stored from the connect reply.
		Message2 msg = (Message2) new RequestEnvelope();
		msg.setInt("5", 620705);
		msg.setType(1);
		msg.setInt("89", 3);
		//登录消息中的附加字符串数组。
		msg.setStrings("90",
				new String[]{
						String.valueOf(sessionId),  // 内部会话ID
						String.valueOf(serverId),  // 服务器会话ID
						"1", "1"});
		msg.setStrings("9", authParams);
		Transport.send(msg); // 立即发出登录包，不必等待返回
		// onMessage passes true only after a successful connect reply, so the server's first
		// update packet, numbered 1, counts as in order. A repeated connect reply while the
		// session is ready sends false, which leaves expectedSeq and the ring unchanged.
		if (retransmitFlag) {
			this.state = 2;  // 登录包发出后，本地进入就绪状态
			this.resubscribeFlag = 1;
			this.expectedSeq = 1;  // 这个记录的含义是，下个序号是一，之前的都已经读过
		}
		return 0;
	}

	/**
	 * 内部函数，用来生成取消订阅请求。
	 *
	 * @param requestId       该订阅请求的请求号
	 * @param topic           主题地址
	 * @param filterParams         过滤信息
	 */
	private Message2 buildCancelMessage(int requestId, String topic, FilterParams filterParams) {
		Message2 msg = (Message2) new RequestEnvelope();
		msg.setInt("5", 620702);
		msg.setType(0);
		msg.setString("95", clientName);
		msg.setString("88", topic);
		msg.setStrings("90",
				new String[]{
						String.valueOf(sessionId), // 内部会话ID
						String.valueOf(serverId)});  // 服务器会话ID
		msg.setStrings("91", new String[]{
				String.valueOf(requestId),
		});
		// Builds the same 20-slot filter layout as buildSubscribeMessage. Slot i (0 to 15) takes
		// the value of the filter whose name equals the topic's i-th key field, and the scan of
		// key fields stops at the first empty name. Other filters are appended as name/value pairs
		// from slot 16, so at most two fit. For example, with key fields A and B and filters {B=7,
		// C=9}, slot 1 gets 7 and slots 16 and 17 get C and 9; every other slot stays null.
		TopicInfo tii = Connection.networkManager.getTopicInfo(topic);
		if (filterParams.size() > 0) {
			String[] filterField = new String[20];
			int filterCount = 16;  // 前16个位置留给主题的关键字段
			for (Map.Entry<String, String> entry : filterParams.values.entrySet()) {
				String fieldName = entry.getKey();
				String fieldValue = entry.getValue();
				boolean planned = false;
				for (int i = 0; i < 16; i++) {
					if (tii.keyFields[i].length() == 0) {
						break;
					}
					if (fieldName.equals(tii.keyFields[i])) {
						planned = true;
						filterField[i] = fieldValue;
						break;
					}
				}
				if (!planned && filterCount < 20) {
					filterField[filterCount++] = fieldName;
					filterField[filterCount++] = fieldValue;
				}
			}
			msg.setStrings("94", filterField);
		}
		return msg;
	}

	/**
	 * 内部函数，用来生成相应的订阅请求。该函数将订阅请求对象转化为消息。此时的请求号应已生成完毕，
	 * 因为生成语句中包括<code>requestId</code>域。
	 *
	 * @param request   订阅请求实体。
	 * @param requestId 订阅的内部请求号。
	 * @return 该订阅请求。
	 */
	private Message2 buildSubscribeMessage(SubscribeRequest request, int requestId) {
		String topicName = request.getTopic();
		// 寻找主题信息并设置会话级别
		TopicInfo tii = Connection.networkManager.getTopicInfo(topicName);
		// The topic's session level is copied into the request before prepare runs, and
		// request.level is read further down to build field 91.
		request.setLevel(tii.sessionId);
		request.getFilters().size();
		request.prepare();

		// 创建消息
		Message2 msg = (Message2) new RequestEnvelope();
		{
			msg.setInt("5", 620701);
			msg.setType(0);
			msg.setString("95", clientName);
			msg.setString("88", request.getTopic());
			msg.setInt("87", request.getSessionType());
			if (request.getAuthKey() != null) {
				msg.setStrings("92", request.getAuthKey());
			}
			msg.setStrings("90", new String[]{
					String.valueOf(sessionId),  // 内部会话ID
					String.valueOf(serverId)});
			// Field 94 is sent only when there are filters. The layout is explained in
			// buildCancelMessage: key-field values by position, and extra name/value pairs from
			// slot 16 on.
			if (request.getFilters().size() > 0) {
				String[] filterField = new String[20];
				int planIndex = 16;  // 前16个位置留给主题的关键字段
				for (Map.Entry<String, String> entry : request.getFilters().values.entrySet()) {
					String fieldName = entry.getKey();
					String fieldValue = entry.getValue();
					boolean planned = false;
					for (int i = 0; i < 16; i++) {
						if (tii.keyFields[i].length() == 0) {
							break;
						}
						if (fieldName.equals(tii.keyFields[i])) {
							planned = true;
							filterField[i] = fieldValue;
							break;
						}
					}
					if (!planned && planIndex < 20) {
						filterField[planIndex++] = fieldName;
						filterField[planIndex++] = fieldValue;
					}
				}
				msg.setStrings("94", filterField);
			}
			// Field 91 has five slots: the request number, the level if above 0, the sort key if
			// non-empty, and "1"/"0" flags for resetAll and priority. Slots left unset stay null.
			// subscribe and onMessage read the request number back from slot 0.
			String[] subStr = new String[5];
			subStr[0] = String.valueOf(requestId);
			if (request.level > 0) {
				subStr[1] = String.valueOf(request.level);
			}
			if (request.getSortKey().length() > 0) {
				subStr[2] = request.getSortKey();
			}
			if (request.isResetAll()) {
				subStr[3] = "1";
			} else {
				subStr[3] = "0";
			}
			if (request.isPriority()) {
				subStr[4] = "1";
			} else {
				subStr[4] = "0";
			}
			msg.setStrings("91", subStr);
		}

		return msg;
	}

	/**
	 * 从未确认的订阅表中移除请求。如果请求号不存在则返回负数，否则删除并返回零。
	 *
	 * @param requestId 要移出的请求号。
	 * @return 如果移出成功返回零，否则返回负数。
	 */
	private int removePending(int requestId) {
		// Called when a subscription attempt ends without success: on send failure, timeout or an
		// error reply. This keeps dead numbers from collecting packets in pendingSubs.
		synchronized (pendingLock) {
			if (!pendingSubs.containsKey(requestId)) {
				return -1;
			} else {
				pendingSubs.remove(requestId);
				return 0;
			}
		}
	}

	/**
	 * 寻找同新订阅的请求相匹配的订阅。这一步的意义在于搜索已经存在的，可以提供新订阅数据的订阅。
	 * 只有主题、过滤信息和授权信息都匹配的订阅才会被考虑。如果不存在符合条件的订阅则返回-1，否则，
	 * 返回已存在订阅的请求号。
	 *
	 * @param request 要创建订阅的请求实体。
	 * @return 在监控列表中，与目标匹配的订阅的请求号。
	 */
	private int findMatchingSubscription(SubscribeRequest request) {
		synchronized (activeLock) {
			for (Map.Entry<Integer, PendingRequest> entry : activeSubs.entrySet()) {
				Integer key = entry.getKey();
				PendingRequest value = entry.getValue();
				// 依次比较订阅的主题、过滤信息以及授权码。
				boolean similiar = false;
				// An existing subscription covers the new topic when the topic equals its address,
				// or starts with the address followed by a dot. For example, "a.b" covers "a.b.c"
				// but not "a.bc". The filters must match and the auth key arrays must be equal;
				// Arrays.equals treats two nulls as equal. The first hit in HashMap iteration
				// order is returned.
				if (request.getTopic().equals(value.address) ||
						(request.getTopic().indexOf(value.address) == 0
								&& request.getTopic().charAt(value.address.length()) == '.'))
					similiar = true;
				if (!(
						similiar
								&& value.callback.getFilters().matches(request.getFilters()) && Arrays.equals(value.callback.getAuthKey(), request.getAuthKey())))
					continue;
				return key;
			}
			return -1;
		}
	}

	/**
	 * 发送信息到网络，并填充授权信息。
	 *
	 * @param msg 要发送到网络的信息。
	 */
	private void sendMessage(Message2 msg) {
		// 设置授权信息，交给Transport
		msg.setStrings("9", authParams);
		// authParams is null until a successful connect reply stores it.
		Transport.send(msg);
	}

	/**
	 * 发送连接请求包，并将状态置为1。
	 *
	 * @return 总是返回零。
	 */
	private int sendConnectRequest() {
		Message2 msg = (Message2) new RequestEnvelope();
		msg.setInt("5", 620705);
		msg.setType(0);
		msg.setString("95", clientName);
		msg.setInt("89", 1);
		msg.setStrings("90",
				new String[]{
						String.valueOf(sessionId),  // 内部会话ID
						"0",  // 服务器会话ID
						"0", "0"});
		// The state becomes 1 before sending, so tick stops counting reconnect ticks only once a
		// reply sets state 2. The server id and the other two entries are sent as "0".
		this.state = 1;
		Transport.send(msg);
		return 0;
	}

	/**
	 * 从挂起的订阅表中移除请求。如果请求号不存在则返回负数，否则删除并返回零。
	 *
	 * @param requestId 要移出的请求号。
	 * @return 如果移出成功返回零，否则返回负数。
	 */
	private int removeSuspended(int requestId) {
		// Called only when a reply succeeds. On an error reply the entry stays suspended, so tick
		// sends it again.
		synchronized (suspendedLock) {
			if (!suspendedSubs.containsKey(requestId)) {
				return -1;
			} else {
				suspendedSubs.remove(requestId);
				return 0;
			}
		}
	}

	/**
	 * 用新的请求号创建一条订阅请求消息。
	 *
	 * @param request 订阅请求实体。
	 * @return Message2
	 */
	private Message2 createRequest(SubscribeRequest request) {
		// Each call takes a fresh request number. Resubscriptions from tick instead reuse their
		// old number through buildSubscribeMessage.
		return buildSubscribeMessage(request, nextRequestId());
	}

	/**
	 * 发送同步包。
	 */
	private int sendSyncRequest() {
		Message2 msg = (Message2) new RequestEnvelope();
		msg.setInt("5", 620706);
		msg.setType(1);
		msg.setInt("89", 5);
		// Field 90 reports resubscribeFlag and expectedSeq, the next number this side is waiting
		// for.
		msg.setStrings("90", new String[]{
				String.valueOf(this.sessionId),  // 内部会话ID
				String.valueOf(this.serverId),
				String.valueOf(this.resubscribeFlag),
				String.valueOf(this.expectedSeq)});
		sendMessage(msg);
		// Resetting both counters means the next sync waits for another 33 counted packets, or for
		// two ticks in tick.
		this.pendingCount = 0;
		this.flushTicks = 0;
		return 0;
	}

	/**
	 * 根据订阅请求所给出的内容，从活动列表中移除与目标相匹配的订阅。
	 *
	 * @param request 订阅请求实体。
	 */
	private void removeMatchingSubscriptions(SubscribeRequest request) {
		List<Integer> threads = new ArrayList<Integer>();
		synchronized (activeLock) {
			for (Iterator<Map.Entry<Integer, PendingRequest>> iter = activeSubs.entrySet().iterator(); iter.hasNext(); ) {
				Map.Entry<Integer, PendingRequest> entry = iter.next();
				PendingRequest t = entry.getValue();
				// 依次比较订阅的主题、过滤信息以及授权码。
				boolean similiar = false;
				// This match runs the other way from findMatchingSubscription: it removes active
				// subscriptions whose address equals the request topic or lies under it. For
				// example, request "a.b" removes both "a.b" and "a.b.c".
				if (request.getTopic().equals(t.address) ||
						(t.address.indexOf(request.getTopic()) == 0 && t.address.charAt(request.getTopic().length()) == '.'))
					similiar = true;
				if (similiar
						&& t.callback.getFilters().matches(request.getFilters())
						&& Arrays.equals(t.callback.getAuthKey(), request.getAuthKey())) {
					threads.add(entry.getKey());
				}
			}
			// Keys are collected first and removed after the loop, because removing from the map
			// while iterating its entry set would break the iterator.
			if (threads.size() > 0) {
				for (int i = 0; i < threads.size(); i++) {
					activeSubs.remove(threads.get(i));
				}
			}
		}
	}

	/**
	 * 返回一个新的请求号。
	 *
	 * @return 新的请求号。
	 */
	private synchronized int nextRequestId() {
		// Synchronized on this, so subscribe, onMessage and tick get distinct numbers even when
		// they run on different threads.
		this.requestCounter++;
		return this.requestCounter;
	}

	/**
	 * 等待连接建立。函数立即发送连接请求，然后等待连接回复。如果在超时限制内没有收到回复，那么返回-107。
	 *
	 * @return 状态值。
	 */
	final public int awaitConnect() {
		// connectResult is set by the connect reply before notify. -107 is returned only when the
		// full 5000 ms elapsed. The request goes out under connectLock, so a fast reply waits to notify.
		synchronized (connectLock) {
			connectResult = -107;
			sendConnectRequest(); // 连接请求
			long time = System.currentTimeMillis();
			long left = 5000;
			while (connectResult == -107 && left > 0) {
				try {
					connectLock.wait(left);
				} catch (InterruptedException e) {
				}
				// The time left is recomputed from the start time, so wakeups and swallowed
				// interrupts never stretch the total wait beyond 5000 ms.
				left = 5000 - (System.currentTimeMillis() - time);
			}
			if (connectResult == -107) {
				return -107;
			}
		}
		return connectResult;
	}

	/**
	 * 取消指定订阅。向服务端发送取消请求，并从活动列表中移除该订阅。
	 *
	 * @param requestId 请求号。
	 * @return 成功返回0，订阅不存在返回-106。
	 */
	@Override
	final public int cancel(int requestId) {
		// Only active subscriptions can be cancelled here; pending and suspended numbers also
		// return -106. The cancel is built from the stored address and filters.
		synchronized (activeLock) {
			if (!activeSubs.containsKey(requestId)) {
				return -106;
			} else {
				PendingRequest record = activeSubs.get(requestId);
				sendMessage(buildCancelMessage(requestId, record.address, record.callback.getFilters()));
				activeSubs.remove(requestId);
				return 0;
			}
		}
	}

	/**
	 * 订阅请求主函数。根据提供的订阅请求，构造网络包，发送并等待返回。订阅成功后，将这一订阅加入活动列表。
	 *
	 * @param request 订阅请求
	 * @return 成功时返回请求号，否则返回错误码
	 * @throws SubscribeException
	 *          如果发送失败，抛出此错误
	 */
	@Override
	final public int subscribe(SubscribeRequest request) throws SubscribeException {
		// 鉴定主题是否存在
		TopicInfo ti = Connection.networkManager.getTopicInfo(request.getTopic());
		// -101: the topic is unknown to the network manager.
		if (ti == null) {
			return -101;
		} else {
			// 试图寻找是否存在已经存在的，可复用的订阅
			if (!request.isResetAll()) {
				// 如果需要重订阅则不看原有的订阅。
				int subId = findMatchingSubscription(request);
				// Reuse returns the covering subscription's request number and sends nothing.
				if (subId > 0) {
					return subId;
				}
			}

			Message2 req = createRequest(request);
			if (req == null) {
				return -102;
			}

			// 准备发送与接收
			req.setStrings("9", authParams); // 设置授权信息
			int requestId = Integer.parseInt(req.getStrings("91")[0]);
			// The request is registered as pending before sending, so update packets that arrive
			// before the reply are buffered in its packets list rather than cancelled.
			addPendingSubscription(ti.sessionId, requestId, request);

			Message2 response;
			try {
				response = Transport.sendAndReceive(req, 3000);
			} catch (ConnectionException e) {
				removePending(requestId);
				throw new SubscribeException("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd" + e.getErrorMessage());
			}

			// 已经取得反馈，根据错误码，更新各个订阅表。
			if (response == null) {
				// 返回为空表示请求超时。
				removePending(requestId);
				// -103: no response within the wait.
				return -103;
			} else {
				int sts = response.size(), ret;
				// The response size is read as an error number. 0 means success, 1 is turned into
				// -104, and any other value is returned unchanged.
				if (sts == 0) {
					// 清空现有列表
					if (request.isResetAll()) {
						synchronized (activeLock) {
							activeSubs.clear();
						}
					} else {
						// 移除与该请求相匹配的已有订阅。
						removeMatchingSubscriptions(request);
					}
					// Can return -105 if the entry has already left pendingSubs; otherwise it
					// returns the new request number.
					ret = completeSubscribe(requestId, response);
				} else {
					removePending(requestId);
					if (sts == 1) {
						ret = -104;
					} else {
						ret = sts;
					}
				}
				return ret;
			}
		}
	}

	/**
	 * 处理收到的消息。这里的处理需要根据消息类型区分对待。对于更新包的处理比较复杂：
	 * 需要根据包的序号把它放入环形缓冲区，并按序号依次派发。
	 *
	 * @param greeting 消息对象。
	 */
	public final void onMessage(Message2 greeting) {
		// Any incoming message resets the idle clock, whatever its type.
		idleTicks = 0;
		switch (greeting.getInt("5")) {
			case 620702:
				break;
			case 620701: { // 订阅回复
				int errnum = greeting.size();
				// This reply handling serves requests sent without waiting, namely tick's
				// resubscriptions and the connect-reply loop. Success clears the suspended copy;
				// failure drops only the pending entry, so tick retries anything that is still
				// suspended.
				int requestId = Integer.parseInt(greeting.getStrings("91")[0]);
				// 读取消息，得到请求号
				if (errnum == 0) {
					removeSuspended(requestId);
					completeSubscribe(requestId, greeting);
				} else {
					removePending(requestId);
				}
				break;
			}
			case 620703:
				// 填入会话标识后重新发出
				greeting.getCode();
				// Field 90 is overwritten with the current session numbers, and the message is
				// sent back as it is.
				greeting.setStrings("90",
						new String[]{
								String.valueOf(sessionId),
								String.valueOf(serverId)});
				Transport.send(greeting);
				break;
			case 620705: // 连接回复

				// Only subtype 2 is handled; other values fall through to the break at the end of
				// this case.
				if (Integer.parseInt(greeting.getString("89")) == 2) // 如果是连接回复则更新本地信息。
				{
					if (this.state == 2) {
						// 如果已经就绪，那么不再处理包体内容，只重发登录包。
						sendConnectLogin(false);
						break;
					}
					long errnum = greeting.getInt("7");
					// 情况一，连接出错
					if (errnum != 0) {
						// On error the state stays as it was; the waiting thread is still woken
						// and receives the error number.
						this.connectResult = (int) errnum; // 仅仅记录错误号
					} else {
						// 情况二，连接成功
						String[] res = greeting.getStrings("90");
						this.serverId = Integer.parseInt(res[0]);
						// Entry 5 plus a margin of 50 becomes the idle limit; for example, 100
						// gives 150 ticks.
						this.idleLimit = Integer.parseInt(res[5]) + 50;
						this.authParams = greeting.getStrings("10");
						this.connectResult = 0; // 记录状态
						this.state = 2;		// 本地进入就绪状态
						sendConnectLogin(true); // 发送带重传标志的登录包
						this.started = true; // 订阅正式开始
					}
					// awaitConnect holds connectLock while it sends the request, so this notify
					// cannot happen before the waiter is inside wait.
					synchronized (connectLock) {
						connectLock.notify(); // 唤醒等待连接的线程
					}
					if (errnum == 0) {
						// 扫描回复中列出的主题及其过滤值，逐条构造订阅请求。
						MessageAccessor accessor = greeting.getHeader().getDataset(0);
						if (accessor != null) {
							accessor.reset();
							while (accessor.hasNext()) {
								accessor.next();
								String topic = accessor.getString("TopicName");
								String[] filterParam = new String[]{
										accessor.getString("FilterFValue1"),
										accessor.getString("FilterFValue2"),
										accessor.getString("FilterFValue3"),
										accessor.getString("FilterFValue4"),
										accessor.getString("FilterFValue5"),
										accessor.getString("FilterFValue6"),
										accessor.getString("FilterFValue7"),
										accessor.getString("FilterFValue8"),
										accessor.getString("FilterFValue9"),
										accessor.getString("FilterFValue10"),
										accessor.getString("FilterFValue11"),
										accessor.getString("FilterFValue12"),
										accessor.getString("FilterFValue13"),
										accessor.getString("FilterFValue14"),
										accessor.getString("FilterFValue15"),
										accessor.getString("FilterFValue16")
								};
								if (topic == null) {
									continue;
								}

								TopicInfo ti = Connection.networkManager.getTopicInfo(topic);
								if (ti == null) {
									continue;
								}
								SubscribeRequest request = new SubscribeRequest();
								request.setTopic(topic);
								for (int i = 0; i < 16; i++) {
									String field;
									if ((field = ti.keyFields[i]) == null
											|| filterParam[i] == null
											|| field.length() <= 0 || filterParam[i].length() <= 0) {
										break;
									}
									request.putFilter(field, filterParam[i]);
								}
								request.prepare();
								Message2 subMsg = createRequest(request);
								// Each rebuilt request is sent without waiting; its reply comes
								// back through the subscription-reply case of onMessage.
								addPendingSubscription(ti.sessionId, Integer.parseInt(subMsg.getStrings("91")[0]), request);
								sendMessage(subMsg);
							}
						}
					}
					break;
				}
				break;
			case 620715:
				// 从活动列表中移除对应的订阅。
				int requestId = Integer.parseInt(greeting.getStrings("91")[0]);
				synchronized (activeLock) {
					if (activeSubs.containsKey(requestId)) {
						activeSubs.get(requestId);
						greeting.toText();
						activeSubs.remove(requestId);
					}
				}
				break;
			case 620706: {
				// 更新包，从包头提取序号。
				String[] res = greeting.getStrings("90");
				// Entry 2 is the packet's sequence number. Packets that carry neither entry 2 nor
				// entry 3 skip ordering and are not counted for sync.
				if (res[2].length() <= 0 && res[3].length() <= 0) {
					// 没有序号的数据直接转发。
					greeting.getString("88");
					transport.onMessage(greeting);
					break;
				}
				int seq = Integer.parseInt(res[2]);
				// The packet is stored at ringHead, then consecutive filled slots are drained. For
				// example, with expectedSeq 10, ringHead 3 and slots 4 and 5 already holding 11
				// and 12, slots 3 to 5 are delivered, ringHead becomes 6 and expectedSeq becomes
				// 13.
				if (seq == this.expectedSeq) {
					replyRing[ringHead] = greeting;
					final int startIndex = ringHead;
					int pos = ringHead;
					REPEAT:
					do {
						if (replyRing[pos] == null) {
							// 终止条件
							this.ringHead = pos;
							break REPEAT;
						} else {
							// 提取消息
							greeting = replyRing[pos];
							String topic = greeting.getString("88");
							greeting.getInt("93");
							res = greeting.getStrings("90");
							// Entry 4 carries the request number of the subscription the packet
							// belongs to.
							int threadId = Integer.parseInt(res[4]);

							// 情况一：检索活动列表，寻找现存的订阅。
							synchronized (activeLock) {
								if (activeSubs.containsKey(threadId)) {
									PendingRequest subscription = activeSubs.get(threadId);

									// A packet whose topic is neither the address nor one of the
									// keys is dropped, but it still advances expectedSeq below.
									if (subscription.address.equals(topic)) {
										// 包的主题与订阅主题一致，直接派发。
										transport.onMessage(greeting);
									} else {
										// 查看该包的主题是否为复合主题中的一项。
										for (int i = 0, n = subscription.keys.size(); i < n; i++) {
											if (subscription.keys.get(i).equals(topic)) {
												transport.onMessage(greeting);
												break;
											}
										}
									}
								} else {
									// 情况二：订阅尚未确认时，将该包放入未确认订阅的缓冲队列。
									// 情况三：没有对应的订阅，发送取消请求。
									synchronized (pendingLock) {
										// Packets for a pending subscription wait for
										// completeSubscribe; packets for an unknown number trigger
										// a cancel with no filters.
										if (pendingSubs.containsKey(threadId)) {
											PendingRequest pendingRequest = pendingSubs.get(threadId);
											pendingRequest.packets.add(greeting);
										} else {
											sendMessage(buildCancelMessage(threadId, topic, new FilterParams()));
										}
									}
								}
							}
							// The slot is cleared and the counters advance whether or not the
							// packet was delivered.
							replyRing[pos] = null;
							this.expectedSeq++;
							pos++;
							pos %= 64;
							pendingCount++;
							if (pendingCount > 32) {
								sendSyncRequest();
							}
							// After a full lap of 64 slots pos is back at startIndex, which
							// already equals ringHead, so the loop ends even when every slot was
							// filled.
							if (pos == startIndex) {
								break REPEAT;
							}
						}
					} while (true);
				} else if (this.expectedSeq < seq) {
					// 如果收到的包超前于期望序号，那么将其存入环形缓冲区，
					// 并增加未确认更新包计数器。超出缓冲区范围的包被丢弃。
					int offset = seq - this.expectedSeq;
					if (offset < 64) {
						// A packet ahead of the expected one goes to the slot at its distance from
						// ringHead. For example, with expectedSeq 10 and ringHead 3, seq 13 is
						// stored in slot 6. Packets 64 or more ahead are dropped.
						int index = (ringHead + offset) % 64;
						replyRing[index] = greeting;
						// Packets stored ahead also count toward the 33 that force a sync.
						this.pendingCount++;
						if (this.pendingCount > 32) {
							sendSyncRequest();
						}
					}
				} else {
					// 其它情况，认为该包过时了，只需要请求同步即可。
					sendSyncRequest();
				}
				break;
			}
		}
	}

	/**
	 * 定时方法。未就绪时定期重发连接请求；就绪时定期重发挂起的订阅，空闲超过上限时复位会话，
	 * 有未确认的更新包时发送同步包。
	 */
	public final void tick() {
		// Nothing happens until the first successful connect reply.
		if (!started) // 如果还没开始，就什么都不做。
			return;
		if (this.state != 2) {
			// 未就绪时只进行连接计数。
			tickCounter++;
			// The connect request is resent on the 101st tick without a ready state.
			if (tickCounter > 100) // 每100个tick尝试连接一次
			{
				sendConnectRequest();
				tickCounter = 0;
			}
		}
		if (this.state != 2)
			return;
		// The idle and resubscribe clocks run only while the session is ready.
		idleTicks++;
		resubscribeTicks++;
		// 每20个tick重发一次挂起的订阅。
		if (resubscribeTicks > 20) {
			// 重订阅挂起的列表。
			if (this.state == 2 && suspendedSubs.size() > 0) {
				synchronized (suspendedLock) {
					for (Iterator<Map.Entry<Integer, PendingRequest>> iter = suspendedSubs.entrySet().iterator(); iter.hasNext(); ) {
						Map.Entry<Integer, PendingRequest> entry = iter.next();
						Integer threadId = entry.getKey();
						PendingRequest stu = entry.getValue();
						// A resubscription keeps its old request number, so replies and buffered
						// packets still match it. The entry stays suspended until a successful
						// reply removes it.
						Message2 deservedStr = buildSubscribeMessage(stu.callback, threadId);
						addPendingSubscription(stu.callback.getSessionType(), threadId, stu.callback);
						sendMessage(deservedStr);
					}
				}
			}
			resubscribeTicks = 0;
		}
		// Idle timeout resets the whole session, and the reconnect counter then starts from state
		// 0.
		if (this.idleTicks > this.idleLimit) {
			// 情况一，空闲超时，复位会话并进入重连阶段。
			// 会话复位次数加一，并据此生成新的内部会话标识。
			this.state = 0;
			this.epoch++;
			// The subscriber's entry in the dispatch handlers map is moved from the old sessionId
			// key to the new one.
			TopicSubscriber subscriber = Connection.dispatchThread.handlers.get(this.sessionId);
			Connection.dispatchThread.handlers.remove(this.sessionId);
			// Each reset stores the reset count in bits 28 and up, keeping the low bits. For
			// example, sessionId 5 with epoch 1 becomes 0x10000005; at epoch 2 it becomes
			// 0x20000005, replacing the bits from earlier resets.
			this.sessionId = (this.sessionId & 0x0fffffff) | (epoch << 0x1c);
			if (subscriber != null) {
				Connection.dispatchThread.handlers.put(this.sessionId, subscriber);
			}
			this.serverId = 0;
			this.ringHead = 0;
			this.resubscribeFlag = 0;
			this.expectedSeq = 0;
			// The idle limit stays 0 until the next successful connect reply sets it; idleTicks
			// does not grow while the session is not ready.
			this.idleLimit = 0;
			this.idleTicks = 0;
			this.pendingCount = 0;
			this.flushTicks = 0;
			for (int i = 0; i < 64; i++) {
				replyRing[i] = null;
			}
			// 将当前所有的订阅全部转为挂起，等候自动重订阅。
			synchronized (activeLock) {
				// Active subscriptions become suspended, so tick resends them once the session is
				// ready again. Pending entries are simply dropped, together with their buffered
				// packets.
				for (Iterator<Map.Entry<Integer, PendingRequest>> iter = activeSubs.entrySet().iterator(); iter.hasNext(); ) {
					Map.Entry<Integer, PendingRequest> entry = iter.next();
					Integer threadId = entry.getKey();
					PendingRequest stu = entry.getValue();
					suspendedSubs.put(threadId, stu);
				}
				// 清空活动的成员。
				activeSubs.clear();
			}
			synchronized (pendingLock) {
				// 同时清空未确认的成员。
				pendingSubs.clear();
			}
		} else if (this.pendingCount > 0) {
			// 情况二，有未确认的更新包。
			flushTicks++;
			// A sync goes out on the second tick in a row with packets still unconfirmed.
			if (flushTicks > 1) {
				sendSyncRequest();
			}
		}
	}
}
