package com.wellebex.winner.application.menu;

import android.app.Activity;

import com.wellebex.winner.cache.MenuItem2;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面结构
 */
public class ActivityStruct {
    /**
     * Name shown for the page; setName can change it after construction.
     */
    private String name;
    private Class<? extends Activity> activityClass;
    private MenuItem2[] menuItems;
    /**
     * Larger means a deeper page. ActivityStack.popToPage compares levels to decide which pages to
     * finish, and a page with level 100 always stops the pop.
     */
    private int level;
    /**
     * Stays 0 when the four-argument constructor is used.
     */
    private int subLevel;

    /**
     * @param name
     *            Activity名字
     * @param clazz
     *            Activity的表示
     * @param menuItems
     *            该Activity拥有的菜单项
     * @param level
     *            层次，数字越大越内层
     */
    public ActivityStruct(String name, Class<? extends Activity> clazz,
            MenuItem2[] menuItems, int level) {
        this.name = name;
        this.activityClass = clazz;
        // The array is kept as passed, not copied, so later changes by the caller show through
        // getMenuItems.
        this.menuItems = menuItems;
        this.level = level;
    }

    /**
     * @param name
     *            Activity名字
     * @param clazz
     *            Activity的表示
     * @param menuItems
     *            该Activity拥有的菜单项
     * @param level
     *            层次，数字越大越内层
     * @param subLevel
     *            子层次
     */
    public ActivityStruct(String name, Class<? extends Activity> clazz,
            MenuItem2[] menuItems, int level, int subLevel) {
        this.name = name;
        this.activityClass = clazz;
        this.menuItems = menuItems;
        this.level = level;
        this.subLevel = subLevel;
    }

    public final int getLevel() {
        return level;
    }

    /**
     * @param name
     *            the name to set
     */
    public final void setName(String name) {
        this.name = name;
    }

    /**
     * @return the activityClass
     */
    public final Class<? extends Activity> getActivityClass() {
        return activityClass;
    }

    /**
     * @return the name
     */
    public final String getName() {
        return name;
    }

    /**
     * Returns a new list on every call, so callers may change it without touching the stored
     * array. A null array gives an empty list, never null.
     */
    public final List<MenuItem2> getMenuItems() {
        ArrayList<MenuItem2> items = new ArrayList<MenuItem2>();
        if (menuItems != null) {
            for (int i = 0; i < menuItems.length; ++i) {
                items.add(menuItems[i]);
            }
        }
        return items;
    }

    /**
     * @return the subLevel
     */
    public final int getSubLevel() {
        return subLevel;
    }

}
