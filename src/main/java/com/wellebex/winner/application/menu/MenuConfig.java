package com.wellebex.winner.application.menu;

import com.wellebex.winner.cache.MenuItem2;

/**
 * 菜单配置
 */
public final class MenuConfig {
	/** 一级菜单 */
	public MenuItem2[] primaryMenu;
	/** 二级菜单 */
	public MenuItem2[] secondaryMenu;
	/** tab菜单 */
	public MenuItem2[] tabMenu;
	/** toolbar菜单 */
	public MenuItem2[] toolbarMenu;
	/** 侧滑菜单 */
	public MenuItem2[] sideMenu;
	/** 底部菜单 */
	public MenuItem2[] bottomMenu;
}
