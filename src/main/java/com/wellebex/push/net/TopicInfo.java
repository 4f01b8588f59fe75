package com.wellebex.push.net;

import java.util.Arrays;

/**
 * A push topic: the session level its subscriptions use and its key fields (up to 16, the unused
 * ones empty).
 */
public final class TopicInfo {
	public final String name;
	public int sessionId;
	public final String[] keyFields = new String[16];

	public TopicInfo(String name) {
		this.name = name;
		Arrays.fill(keyFields, "");
	}
}
