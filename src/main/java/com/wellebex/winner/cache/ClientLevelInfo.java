package com.wellebex.winner.cache;

import java.util.ArrayList;

/**
 * 客户级别配置信息
 * 
 */
public final class ClientLevelInfo implements Cloneable {
	
	/**
	 * 客户级别名
	 */
	private String levelName;
	
	/**
	 * 客户级别
	 */
	private int level;
	
	/**
	 * 账户条目
	 */
	private ArrayList<AccountType> items = null;
	
	/**
	 * 条目表
	 */
	private String[][] itemTable = null;
	
	/**
	 * 许可状态
	 */
	private boolean enabled;
	
	/**
	 * 简介
	 */
	private String description;
	
	/**
	 * 名称
	 */
	private String name;
	
	/**
	 * 设置客户级别名字
	 * @param levelName 客户级别名字
	 */
	public final void setLevelName(final String levelName) {
		this.levelName = levelName;
	}
	
	/**
	 * 获得客户级别名字
	 * @return 客户级别名字
	 */
	public final String getLevelName() {
		return this.levelName;
	}

	/**
	 * 设置客户级别
	 * @param level 客户级别
	 */
	public final void setLevel(final int level) {
		this.level = level;
	}
	
	/**
	 * 返回客户级别
	 * @return 客户级别
	 */
	public final int getLevel() {
		// UserSession's level checks recognise only 1 to 4.
		return this.level;
	}
	
	/**
	 * 设置条目
	 * @param items 条目
	 */
	public final void setItems(ArrayList<AccountType> items) {
		this.items = items;
	}
	
	/**
	 * 获得条目
	 * @return 条目
	 */
	public final ArrayList<AccountType> getItems() {
		return this.items;
	}
	
	/**
	 * 设置条目表
	 * @param itemtable 条目表
	 */
	public final void setItemTable(String[][] itemtable) {
		this.itemTable = itemtable;
	}
	
	/**
	 * 获得条目表
	 * @return 条目表
	 */
	public final String[][] getItemTable() {
		return itemTable;
	}
	
	/**
	 * 设置是否许可
	 * @param enabled 许可标志
	 */
	public final void setEnabled(final boolean enabled) {
		this.enabled = enabled;
	}
	
	/**
	 * 判定是否允许
	 * @return 是否许可
	 */
	public final boolean isEnabled() {
		return this.enabled;
	}
	
	/**
	 * 设置简介
	 * @param description 简介
	 */
	public final void setDescription(final String description) {
		this.description = description;
	}
	
	/**
	 * 返回简介
	 * @return 简介
	 */
	public final String getDescription() {
		return this.description;
	}

	/**
	 * 设置名称
	 * @param name 名称
	 */
	public final void setName(final String name) {
		this.name = name;
	}
	
	/**
	 * 返回名称
	 * @return 名称
	 */
	public final String getName() {
		return this.name;
	}
	
	/**
	 * 复制
	 * @return 复制对象
	 */
	public final ClientLevelInfo copy() {
		ClientLevelInfo o = null;
		try {
			// Shallow copy: the items list and the itemTable array are shared with the original,
			// so changing their contents affects both. If cloning fails this returns null.
			o = (ClientLevelInfo) super.clone();
		} catch (CloneNotSupportedException cloneNotSupportedException) {
			//不可能的错误
			cloneNotSupportedException.printStackTrace();
		}
		return o;
	}

	/**
	 * 克隆对象
	 * @return 克隆对象
	 */
	@Override
	public final Object clone() {
		 // Same shallow copy as copy().
		 return copy();
	}
}
