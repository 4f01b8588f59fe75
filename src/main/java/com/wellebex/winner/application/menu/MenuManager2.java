/*
 * Builds a MenuConfig of six menu arrays for a numeric mode through the static buildMenuConfig.
 * Mode 1 uses the fixed constant menus, mode 2 uses the user's bottom-menu choice or a default,
 * mode 3 sets every slot to null, and any other mode uses the default menus. The singleton and
 * defaultMode, which starts at 2, are not read by the build method.
 */
package com.wellebex.winner.application.menu;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.cache.MenuItem2;
import com.wellebex.winner.util.BottomMenu;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;

/**
 * 菜单管理器
 */
public final class MenuManager2 {
	private static MenuManager2 instance;
	/** 默认模式 */
	public static int defaultMode = 2;

	/**
	 * 获取实例
	 * 
	 * @return
	 */
	public static MenuManager2 getInstance() {
		if (instance == null) {
			instance = new MenuManager2();
		}
		return instance;
	}

	private MenuManager2() {
	}

	/**
	 * 获取指定的菜单配置
	 * 
	 * @param mode
	 * @return
	 */
	public static MenuConfig buildMenuConfig(int mode) {
		MenuConfig config = new MenuConfig();
		switch (mode) {
		case 1:
			config.primaryMenu = MenuConstants.PRIMARY_MENU;
			config.tabMenu = MenuConstants.TAB_MENU;
			config.toolbarMenu = MenuConstants.TOOLBAR_MENU;
			config.sideMenu = MenuConstants.SIDE_MENU;
			config.bottomMenu = MenuConstants.BOTTOM_MENU;
			config.secondaryMenu = MenuConstants.SECONDARY_MENU;
			break;
		case 2: {
			MenuItem2[] menuItems = null;
			String menuFunction = WinnerApplication.getInstance().getConfigManager().getValue("bottom_menu_function");
			// A non-empty bottom_menu_function value selects the user's BottomMenu items; an empty
			// or missing one selects DEFAULT_CUSTOM_MENU.
			if (!StringUtils.isEmpty((CharSequence) menuFunction)) {
				// 用户个人选择的底部菜单项
				BottomMenu.getInstance();
				ArrayList<MenuItem2> menuItemsArray = BottomMenu.getMenuItems();
				 menuItems = menuItemsArray.toArray(new MenuItem2[menuItemsArray.size()]);
			} else {
				// 默认的底部菜单项
				menuItems = MenuConstants.DEFAULT_CUSTOM_MENU;
			}
			// All five slots share one array, so a change to one slot's elements shows in all of
			// them; secondaryMenu is null in this mode.
			config.primaryMenu = menuItems;
			config.tabMenu = menuItems;
			config.toolbarMenu = menuItems;
			config.sideMenu = menuItems;
			config.bottomMenu = menuItems;
			config.secondaryMenu = null;
		}
			break;
		case 3: {
			// Every slot is null in this mode, so callers must handle null menus.
			config.primaryMenu = null;
			config.tabMenu = null;
			config.toolbarMenu = null;
			config.sideMenu = null;
			config.bottomMenu = null;
			config.secondaryMenu = null;
		}
			break;

		default:
			// Used for any mode other than 1 to 3, for example 0 or 4; bottomMenu and
			// secondaryMenu both get DEFAULT_BOTTOM_MENU.
			config.primaryMenu = MenuConstants.DEFAULT_MENU;
			config.tabMenu = MenuConstants.DEFAULT_MENU;
			config.toolbarMenu = MenuConstants.DEFAULT_MENU;
			config.sideMenu = MenuConstants.DEFAULT_MENU;
			config.bottomMenu = MenuConstants.DEFAULT_BOTTOM_MENU;
			config.secondaryMenu = MenuConstants.DEFAULT_BOTTOM_MENU;
			break;
		}
		return config;
	}
}
