package com.wellebex.winner.cache;

import java.util.List;
import java.util.Map;

/**
 * 详情配置的一行：显示标签、取值的字段名（或多个候选字段名），以及可选的取值到显示文字的映射
 */
public final class DetailItem {
	private String label;
	private String key;
	private List<String> keys;
	private Map<String, String> mapping;

	public final String getLabel() {
		return label;
	}

	public final String getKey() {
		return key;
	}

	public final List<String> getKeys() {
		return keys;
	}

	public final boolean isMapped() {
		return mapping != null;
	}

	public final Map<String, String> getMapping() {
		return mapping;
	}
}
