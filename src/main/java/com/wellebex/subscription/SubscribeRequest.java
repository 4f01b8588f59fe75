package com.wellebex.subscription;

import com.wellebex.push.net.FilterParams;

/**
 * A subscription to a push topic, with the filter values that select its messages.
 */
public final class SubscribeRequest {
	private String topic = "";
	private final FilterParams filters = new FilterParams();
	private String sortKey = "";
	private String[] authKey;
	private boolean resetAll;
	private boolean priority;
	/** The session level of the topic, set when the request is built. */
	public int level;

	public String getTopic() {
		return topic;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

	public FilterParams getFilters() {
		return filters;
	}

	public void putFilter(String field, String value) {
		filters.values.put(field, value);
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getSessionType() {
		return level;
	}

	/** Makes the request ready to send: no null topic, sort key or filter value. */
	public void prepare() {
		if (topic == null) {
			topic = "";
		}
		if (sortKey == null) {
			sortKey = "";
		}
		filters.values.values().remove(null);
	}

	public String getSortKey() {
		return sortKey;
	}

	public String[] getAuthKey() {
		return authKey;
	}

	public boolean isResetAll() {
		return resetAll;
	}

	public boolean isPriority() {
		return priority;
	}
}
