package com.a.c.b.http;

/**
 * 心跳重连的策略：重连成功后是否重发请求，重连失败后是否继续尝试
 */
public interface HeartbeatChecker {
	boolean canReconnect();

	boolean allowRetry();
}
