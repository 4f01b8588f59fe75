package com.wellebex.sdk.data.table.field.model.entry;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One record of a dataset: its values (String or byte[]) by column name.
 */
public class FieldEntry {
	final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public Object get(String name) {
		return values.get(name);
	}

	public void set(String name, Object value) {
		values.put(name, value);
	}

	public void remove(String name) {
		values.remove(name);
	}

	public Iterable<String> names() {
		return values.keySet();
	}

	public FieldEntry copy() {
		FieldEntry e = new FieldEntry();
		e.values.putAll(values);
		return e;
	}
}
