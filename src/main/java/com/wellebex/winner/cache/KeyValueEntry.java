package com.wellebex.winner.cache;

/**
 * 键值关系实现类，给股东账号使用
 * 
 */

public final class KeyValueEntry {
	/**
	 * 关联用户会话
	 */
	final UserSession owner;
	/**
	 * 字符键
	 */
	private String key;
	/**
	 * 字符值
	 */
	private String value;
	
	/**
	 * 构造函数
	 * @param ownerSess 用户会话
	 * @param key 字符键
	 * @param value 字符值
	 */
	public KeyValueEntry(final UserSession ownerSess, final String key, final String value) {
		this.owner = ownerSess;
		// For stock accounts the key is the account and the value the holder name, as
		// UserSession's loaders build them.
		this.key = key;
		this.value = value;
	}
	
	/**
	 * 获得当前的key
	 * @return 键
	 */
	public final String getKey() {
		return key;
	}

	/**
	 * 获得value
	 * @return value
	 */
	public final String getValue() {
		return value;
	}
}
