package com.wellebex.winner.cache;

/**
 * 名字索引Tuple
 * 
 */
public final class NameIndexPair {
	/**
	 * 文本
	 */
	public String text;
	
	/**
	 * 索引
	 */
	public int index;
}
