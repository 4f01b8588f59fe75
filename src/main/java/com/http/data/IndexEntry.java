package com.http.data;

/**
 * 排序索引的一项：指向原记录的序号
 */
final class IndexEntry {
	private int index;

	final int getIndex() {
		return index;
	}
}
