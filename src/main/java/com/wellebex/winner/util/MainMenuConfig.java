/*
 * Builds the main trade menu for a stock code from the function list that the quote manager
 * returns under "main_function". Each function key is looked up in a static icon table, which the
 * singleton's constructor fills once with one of two icon sets chosen by MenuManager2.defaultMode.
 * Keys without an icon become MenuConstants.EMPTY_ITEM. getMenu lays out five strip entries and
 * then a "more" entry that holds the rest, padded with the twelve default items. loadMainFunctions
 * instead returns a flat list with hidden functions removed.
 */
package com.wellebex.winner.util;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.MenuConstants;
import com.wellebex.winner.application.menu.MenuManager2;
import com.wellebex.winner.trade.function.FunctionItem;
import com.wellebex.winner.cache.MenuItem2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class MainMenuConfig {
    private static MainMenuConfig instance = null;
    /**
     * Maps a function key to its drawable id. It is static and filled only by the constructor, so
     * it stays empty until getInstance has run once.
     */
    private static HashMap<String, Integer> iconMap = new HashMap<>();
    /**
     * Twelve fallback entries. They pad the strip up to five entries and, outside custom menu
     * mode, are appended to the "more" list.
     */
    public static final MenuItem2[] defaultFunctions = {MenuConstants.DEFAULT_FIRST, MenuConstants.DEFAULT_SECOND, MenuConstants.DEFAULT_THIRD, MenuConstants.DEFAULT_FOURTH, MenuConstants.DEFAULT_FIFTH, MenuConstants.DEFAULT_SIXTH, MenuConstants.DEFAULT_SEVENTH, MenuConstants.DEFAULT_EIGHTH, MenuConstants.DEFAULT_NINTH, MenuConstants.DEFAULT_TENTH, MenuConstants.DEFAULT_ELEVENTH, MenuConstants.DEFAULT_TWELFTH};

    private MainMenuConfig() {
        // The mode is read only once, when the singleton is first created. Mode 2 gives the mi_
        // icons plus the extra keys 1-21-10, 1-21-44 to 1-21-46 and 1-21-51 to 1-21-55; any other
        // mode gives the menu_selector_ icons.
        if (MenuManager2.defaultMode == 2) {
            iconMap.put("1-21-4", Integer.valueOf(R.drawable.mi_btn_zhengquan));
            iconMap.put("1-21-4-27", Integer.valueOf(R.drawable.mi_btn_zhengquan));
            iconMap.put("1-21-5", Integer.valueOf(R.drawable.mi_btn_jijin));
            iconMap.put("1-21-15", Integer.valueOf(R.drawable.mi_btn_jijin));
            iconMap.put("1-21-8", Integer.valueOf(R.drawable.mi_btn_sanban));
            iconMap.put("1-21-30", Integer.valueOf(R.drawable.mi_btn_sanban));
            iconMap.put("1-21-11", Integer.valueOf(R.drawable.mi_btn_baojiahuigou));
            iconMap.put("1-21-7", Integer.valueOf(R.drawable.mi_btn_duoyinhang));
            iconMap.put("1-21-6", Integer.valueOf(R.drawable.mi_btn_yinzhengzhuanzhang));
            iconMap.put("1-21-9", Integer.valueOf(R.drawable.mi_btn_rzrq));
            iconMap.put("1-21-17", Integer.valueOf(R.drawable.mi_btn_xianjinbao));
            iconMap.put("1-21-13", Integer.valueOf(R.drawable.mi_btn_etf));
            iconMap.put("1-21-20", Integer.valueOf(R.drawable.mi_btn_anquan));
            iconMap.put("1-21-3", Integer.valueOf(R.drawable.mi_btn_zhuxiao));
            iconMap.put("1-21-2", Integer.valueOf(R.drawable.mi_btn_mimaxiugai));
            iconMap.put("1-21-21", Integer.valueOf(R.drawable.mi_btn_duojinrongchanping));
            iconMap.put("1-21-22-2", Integer.valueOf(R.drawable.mi_zhuanrongtongyueding));
            iconMap.put("1-21-22-1", Integer.valueOf(R.drawable.mi_zhuanrongtongchujie));
            iconMap.put("1-21-22-3", Integer.valueOf(R.drawable.mi_zhuanxiangrongzirongquan));
            iconMap.put("1-21-23", Integer.valueOf(R.drawable.mi_btn_xianjinbao));
            iconMap.put("1-21-24", Integer.valueOf(R.drawable.mi_btn_xianjinbao));
            iconMap.put("1-21-25", Integer.valueOf(R.drawable.mi_btn_yinzhengzhuanzhang));
            iconMap.put("1-21-10", Integer.valueOf(R.drawable.mi_btn_zhanghaoqiehuan));
            iconMap.put("1-51", Integer.valueOf(R.drawable.menu_gupiaozhiya));
            iconMap.put("1-21-39", Integer.valueOf(R.drawable.mi_hugangtong));
            iconMap.put("1-21-44", Integer.valueOf(R.drawable.mi_xieshangyijia));
            iconMap.put("1-21-45", Integer.valueOf(R.drawable.mi_weituo));
            iconMap.put("1-21-46", Integer.valueOf(R.drawable.mi_baojia));
            iconMap.put("1-21-51", Integer.valueOf(R.drawable.mi_carbon_consult));
            iconMap.put("1-21-52", Integer.valueOf(R.drawable.mi_carbon_price_entrust));
            iconMap.put("1-21-53", Integer.valueOf(R.drawable.mi_carbon_transfer));
            iconMap.put("1-21-54", Integer.valueOf(R.drawable.mi_carbon_trans_bank));
            iconMap.put("1-21-55", Integer.valueOf(R.drawable.mi_carbon_other));
            // Returning here keeps the second icon set below from overwriting the keys the two
            // sets share.
            return;
        }
        iconMap.put("1-21-4", Integer.valueOf(R.drawable.menu_selector_zhengquan));
        iconMap.put("1-21-4-27", Integer.valueOf(R.drawable.menu_selector_zhengquan));
        iconMap.put("1-21-5", Integer.valueOf(R.drawable.menu_selector_jijin));
        iconMap.put("1-21-15", Integer.valueOf(R.drawable.menu_selector_jijin));
        iconMap.put("1-21-8", Integer.valueOf(R.drawable.menu_selector_sanban));
        iconMap.put("1-21-30", Integer.valueOf(R.drawable.menu_selector_sanban));
        iconMap.put("1-21-11", Integer.valueOf(R.drawable.menu_selector_baojiahuigou));
        iconMap.put("1-21-7", Integer.valueOf(R.drawable.menu_selector_duoyinhang));
        iconMap.put("1-21-6", Integer.valueOf(R.drawable.menu_selector_yinzhengzhuanzhang));
        iconMap.put("1-21-9", Integer.valueOf(R.drawable.menu_selector_rzrq));
        iconMap.put("1-21-17", Integer.valueOf(R.drawable.menu_selector_xinjinbao));
        iconMap.put("1-21-13", Integer.valueOf(R.drawable.menu_selector_etf));
        iconMap.put("1-21-20", Integer.valueOf(R.drawable.menu_selector_tongyirenzheng));
        iconMap.put("1-21-3", Integer.valueOf(R.drawable.menu_selector_zhuxiao));
        iconMap.put("1-21-2", Integer.valueOf(R.drawable.menu_selector_mimaxiugai));
        iconMap.put("1-21-21", Integer.valueOf(R.drawable.menu_selector_jiaoyi));
        iconMap.put("1-21-22-2", Integer.valueOf(R.drawable.menu_selector_convention));
        iconMap.put("1-21-22-1", Integer.valueOf(R.drawable.menu_selector_loan));
        iconMap.put("1-21-22-3", Integer.valueOf(R.drawable.menu_selector_zxrzrq));
        iconMap.put("1-21-23", Integer.valueOf(R.drawable.menu_selector_xinjinbao));
        iconMap.put("1-21-24", Integer.valueOf(R.drawable.menu_selector_xinjinbao));
        iconMap.put("1-21-25", Integer.valueOf(R.drawable.menu_selector_yinzhengzhuanzhang));
        iconMap.put("1-51", Integer.valueOf(R.drawable.menu_gupiaozhiya));
        iconMap.put("1-21-39", Integer.valueOf(R.drawable.mi_btn_anquan));
    }

    private static MenuItem2 createMenuItem(String id, String text) {
        // A key missing from iconMap yields the shared EMPTY_ITEM, and its caption is dropped.
        if (iconMap.get(id) == null) {
            return MenuConstants.EMPTY_ITEM;
        }
        return new MenuItem2(text, iconMap.get(id).intValue(), id);
    }

    public static MainMenuConfig getInstance() {
        if (instance == null) {
            instance = new MainMenuConfig();
        }
        return instance;
    }

    public static ArrayList<MenuItem2> loadMainFunctions(String stockCode) {
        // Unlike getMenu, this does not call getInstance, so it relies on iconMap having been
        // filled earlier; otherwise every entry becomes EMPTY_ITEM.
        ArrayList<FunctionItem> menuList = WinnerApplication.getInstance().getQuoteManager().getItemsByName(stockCode, "main_function");
        ArrayList<MenuItem2> tmpMenuItems = new ArrayList<>();
        for (int i = 0; i < menuList.size(); i++) {
            if (!menuList.get(i).getKey().equals("1-21-3")) {
                tmpMenuItems.add(createMenuItem(menuList.get(i).getKey(), menuList.get(i).getCaption()));
            }
        }
        // Filtering runs on the built items, after any EMPTY_ITEM substitution.
        filterHidden(tmpMenuItems);
        return tmpMenuItems;
    }

    private static void filterHidden(List<MenuItem2> buttons) {
        Set<String> hiddenFuncs = WinnerApplication.getInstance().getTaskManager().getFunctionIds();
        HashMap<String, String> alwaysShowFuncs = WinnerApplication.getInstance().getTaskManager().getAddedFunctions();
        for (int i = 0; i < buttons.size(); i++) {
            // Matching uses each item's getText value checked against the task manager's hidden
            // ids. Items whose text is null or empty are always kept.
            String functionID = buttons.get(i).getText();
            if (!(functionID == null || "".equals(functionID))) {
                // A hidden id is still shown when it is also a key of getAddedFunctions.
                if (hiddenFuncs.contains(functionID) && !alwaysShowFuncs.containsKey(functionID)) {
                    buttons.remove(i);
                    // Stepping i back after remove makes the loop check index i again, which now
                    // holds the next item. Without it, when two hidden items sit next to each
                    // other, the second one would stay.
                    i--;
                }
            }
        }
    }

    public static ArrayList<MenuItem2> getMenu(String stockCode) {
        ArrayList<MenuItem2> list = new ArrayList<>();
        // Called for its side effect: on first use it fills iconMap so that createMenuItem can
        // find icons.
        getInstance();
        MenuItem2[] menuList = buildMenuWithMore(stockCode);
        if (menuList != null && menuList.length > 0) {
            for (MenuItem2 add : menuList) {
                list.add(add);
            }
        }
        return list;
    }

    private static MenuItem2[] buildMenuWithMore(String stockCode) {
        ArrayList<FunctionItem> menuList = WinnerApplication.getInstance().getQuoteManager().getItemsByName(stockCode, "main_function");
        ArrayList<MenuItem2> strips = new ArrayList<>();
        ArrayList<MenuItem2> tmpMenuItems = new ArrayList<>();
        int size = menuList.size();
        // Example with 3 functions: the strip gets those 3 plus defaultFunctions[0] and [1].
        // Outside custom mode, "more" then gets defaultFunctions[2] to [11], so no default appears
        // twice.
        if (size <= 5) {
            for (int i = 0; i < size; i++) {
                strips.add(createMenuItem(menuList.get(i).getKey(), menuList.get(i).getCaption()));
            }
            for (int i = 0; i < 5 - size; i++) {
                strips.add(defaultFunctions[i]);
            }
            // In custom menu mode no defaults are added, so with five or fewer functions the
            // "more" list is empty.
            if (!WinnerApplication.getInstance().getTaskManager().isCustomMenuMode()) {
                for (int i = 5 - size; i < defaultFunctions.length; i++) {
                    tmpMenuItems.add(defaultFunctions[i]);
                }
            }
        } else {
            // Example with 8 functions: the first 5 go to the strip and the other 3 to the "more"
            // list. Outside custom mode, all twelve defaults follow them.
            for (int i = 0; i < size; i++) {
                if (i < 5) {
                    strips.add(createMenuItem(menuList.get(i).getKey(), menuList.get(i).getCaption()));
                } else {
                    tmpMenuItems.add(createMenuItem(menuList.get(i).getKey(), menuList.get(i).getCaption()));
                }
            }
            if (!WinnerApplication.getInstance().getTaskManager().isCustomMenuMode()) {
                int length = defaultFunctions.length;
                for (int i = 0; i < length; i++) {
                    tmpMenuItems.add(defaultFunctions[i]);
                }
            }
        }
        // Both branches leave exactly five strip entries, and the "more" entry is always appended
        // even when its list is empty, so the returned array always holds six entries.
        strips.add(new MenuItem2(R.string.mt_GengDuo, R.drawable.menu_selector_gengduo, null, tmpMenuItems.toArray(new MenuItem2[tmpMenuItems.size()]), null));
        return strips.toArray(new MenuItem2[strips.size()]);
    }
}
