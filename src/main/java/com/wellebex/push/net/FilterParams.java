package com.wellebex.push.net;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The filter values of a subscription, by field name.
 */
public final class FilterParams {
	public final Map<String, String> values = new LinkedHashMap<String, String>();

	public int size() {
		return values.size();
	}

	public boolean matches(FilterParams other) {
		return other != null && values.equals(other.values);
	}
}
