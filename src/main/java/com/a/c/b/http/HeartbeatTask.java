/*
 * Runs each second over every registered connection, probing idle ones with a TCP urgent byte and,
 * when the probe fails, reconnecting and resending the pending requests and subscriptions held by
 * that connection. failCount, active and lastSendTime are shared through HeartbeatManager across
 * all connections.
 */
package com.a.c.b.http;

import com.http.conn.service.callback.ReportCallback;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimerTask;

final class HeartbeatTask extends TimerTask {
	@Override
	public final void run() {
		long timeInPeriod = System.currentTimeMillis();
		int index = 0;
		for (Iterator sets = HeartbeatManager.connections.iterator(); sets
				.hasNext();) {
			// If active has been cleared, the check below ends the whole pass at once, not just
			// this connection.
			HttpConnection temp = (HttpConnection) sets.next();
			index++;
			/* 客户端是否能够心跳的标志 */
			boolean isHearted = true;
			/* 判断当前时间是否超过了最后活动时间加上心跳时间 */
			if (!HeartbeatManager.active)
				return;
			// Example: lastActive 100000, timeout 20000, now 120001 triggers a probe; with
			// serverTime 5000 the base becomes lastSendTime plus 5000 instead of lastActive.
			if (((HeartbeatManager.serverTime != 0L) ? (HeartbeatManager.lastSendTime + HeartbeatManager.serverTime)
					: temp.getLastActive()) + HeartbeatManager.timeout < timeInPeriod) {
				String log = "第" + index + "个连接的心跳=" + HeartbeatManager.timeout
						+ "   " + timeInPeriod;
				HeartbeatManager.lastSendTime = timeInPeriod;
				try {
					temp.getSocket().sendUrgentData(0xFF);
					temp.setLastActive(timeInPeriod);
				} catch (Exception ex) {
					isHearted = false;
					temp.close();
				}
			}
			if (!isHearted) {
				try {
					Map subscriptions = temp.getSubscriptions();
					Map pendingRequests = temp.getPendingRequests();
					if (temp.connect()) {
						HeartbeatManager.failCount = 0;
						// A checker veto ends the whole pass, skipping resends for this and any
						// later connections.
						if (HeartbeatManager.checker != null
								&& !HeartbeatManager.checker.canReconnect())
							return;
						// Iterates a LinkedHashMap copy, so changes that send makes to
						// pendingRequests don't disturb this loop.
						Iterator pending = new LinkedHashMap(pendingRequests).entrySet()
								.iterator();
						while (pending.hasNext()) {
							Map.Entry p = (Map.Entry) pending.next();
							p.getKey();
							ReportCallback rc_p = (ReportCallback) p.getValue();
							temp.send(rc_p);
						}
						String log = "网络断开开始重连:" + subscriptions.size() + "条推送需要重新订阅";
						Iterator iterator = subscriptions.entrySet().iterator();
						while (iterator.hasNext()) {
							Map.Entry entry = (Map.Entry) iterator.next();
							entry.getKey();
							ReportCallback rc = (ReportCallback) entry
									.getValue();
							log = "推送订阅重发送了请求：" + rc.getText();
							temp.send(rc);
						}
					} else {
						// Saturates at Integer.MAX_VALUE; a refused retry turns heartbeats off
						// until openConnection sets active again.
						if (HeartbeatManager.failCount < 0x7fffffff)
							HeartbeatManager.failCount++;
						if (HeartbeatManager.checker != null
								&& !HeartbeatManager.checker.allowRetry())
							HeartbeatManager.active = false;
					}
				} catch (Exception e) {
					if (HeartbeatManager.failCount < 0x7fffffff)
						HeartbeatManager.failCount++;
					if (HeartbeatManager.checker != null
							&& !HeartbeatManager.checker.allowRetry())
						HeartbeatManager.active = false;
					e.printStackTrace();
				}
			}
		}

	}
}
