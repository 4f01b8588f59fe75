/*
 * Builds the bottom menu items from the bottom_menu_function config string, mapping each id to a
 * MenuConstants item, and keeps them in a lazily created singleton.
 */
package com.wellebex.winner.util;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.MenuConstants;
import com.wellebex.winner.cache.MenuItem2;

import java.util.ArrayList;

public final class BottomMenu {
    private static BottomMenu instance;

    /**
     * Each comma-separated id adds one item in config order. Unknown ids add null so positions
     * stay aligned. For example, "1-4,x,1-52" gives [HOME, null, MINE]. An empty config leaves
     * menuItems null.
     */
    private BottomMenu() {
    	String menuFuns = WinnerApplication.getInstance().getConfigManager().getString("bottom_menu_function");
    	if(!StringUtils.isEmpty(menuFuns)){
    		String[] funIdList = menuFuns.split(",");
    		menuItems = new ArrayList<MenuItem2>();
    		for(int i=0;i<funIdList.length;i++){
                // Ids are matched exactly, so "1-21" and "1-21-31" give different items.
                if (funIdList[i].equals("1-4")) {
                    menuItems.add(MenuConstants.HOME);
                } else if (funIdList[i].equals("1-7")) {
                    menuItems.add(MenuConstants.MY_STOCKS);
                }  else if (funIdList[i].equals("1-21-31")) {
                    menuItems.add(MenuConstants.QUOTES);
                } else if (funIdList[i].equals("1-21")) {
                    menuItems.add(MenuConstants.TRADE);
                } else if (funIdList[i].equals("1-18")) {
                    menuItems.add(MenuConstants.INFO);
                } else if (funIdList[i].equals("1-50")) {
                    menuItems.add(MenuConstants.FINANCE);
                } else if (funIdList[i].equals("1-52")) {
                    menuItems.add(MenuConstants.MINE);
                } else {
                    menuItems.add(null);
                }
	        }
    	}
    }

    /**
     * The first call builds the list. Later calls return the same instance and do not read the
     * config again.
     */
    public static BottomMenu getInstance() {
        if (instance == null) {
            instance = new BottomMenu();
        }
        return instance;
    }

    /**
     * Static and filled only by the constructor. getMenuItems returns null until getInstance has
     * run once, and also when the config is empty.
     */
    private static ArrayList<MenuItem2> menuItems;

    public static ArrayList<MenuItem2> getMenuItems() {
    	return menuItems;
    }
}
