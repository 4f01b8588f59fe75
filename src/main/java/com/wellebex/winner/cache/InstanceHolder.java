/*
 * Holds one eagerly created InstanceHolder, built in a static initializer and returned by
 * getInstance.
 */
package com.wellebex.winner.cache;

public final class InstanceHolder {
	/**
	 * 单实例存放
	 */
	private static InstanceHolder instance;
	static {
		instance = new InstanceHolder();
	}
	
	/**
	 * 获取实例
	 * @return holder
	 */
	public static InstanceHolder getInstance() {
		return instance;
	}
	
	/**
	 * 构造函数
	 */
	private InstanceHolder() { }
}
