package com.wellebex.winner.cache;

/**
 * 通用类型Entry
 * 
 */
public final class ConsumableEntry {
	/**
	 * 是否使用
	 */
	private boolean consumed;
	/**
	 * 头
	 */
	private String first;
	/**
	 * 尾
	 */
	private String second;

	/**
	 * 构造函数
	 * @param h 头
	 * @param t 尾
	 */
	public ConsumableEntry(final String h, final String t) {
		this.first = h;
		this.second = t;
	}
	
	/**
	 * 获取Entry头
	 * @return 头
	 */
	public final String getFirst() {
		return this.first;
	}
	
	/**
	 * 获取尾
	 * @return 尾
	 */
	public final String getSecond() {
		return this.second;
	}

	/**
	 * 标记为已使用
	 */
	public final void markConsumed() {
		// One-way flag: it starts false, and this class offers no way to clear it.
		consumed = true;
	}
	
	/**
	 * 是否已使用
	 * @return 是否已使用
	 */
	public final boolean isConsumed() {
		return this.consumed;
	}
}
