package com.wellebex.winner.application.menu;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.cache.MenuItem2;

/**
 * 菜单项常量：主菜单、底部菜单、交易分组菜单，每项为 标题、图标、页面编号
 */
public final class MenuConstants {

	private MenuConstants() {
	}

	public static final MenuItem2 EMPTY_ITEM = new MenuItem2("", 0, null);

	// 底部菜单，页面编号与 BottomMenu 的配置编号一致；交易项为 trade，按登录状态打开交易入口
	public static final MenuItem2 HOME = new MenuItem2("首页", R.drawable.menu_selector_zuijinliulan, "1-4");
	public static final MenuItem2 MY_STOCKS = new MenuItem2("自选", R.drawable.menu_selector_zhengquan, "1-7");
	public static final MenuItem2 QUOTES = new MenuItem2("行情", R.drawable.menu_selector_etf, "1-21-31");
	public static final MenuItem2 TRADE = new MenuItem2(R.string.mt_JiaoYi, R.drawable.menu_selector_jiaoyi, "trade");
	public static final MenuItem2 INFO = new MenuItem2("资讯", R.drawable.menu_selector_jijin, "1-18");
	public static final MenuItem2 FINANCE = new MenuItem2("股票质押", R.drawable.menu_gupiaozhiya, "1-50");
	public static final MenuItem2 MINE = new MenuItem2("泉友会", R.drawable.menu_selector_gengduo, "1-52");

	// 行情菜单中标题可按券商配置改变的项
	public static final MenuItem2 infoMenuItem = new MenuItem2("资讯", R.drawable.menu_selector_jijin, "1-18");
	public static final MenuItem2 jijinMenuItem = new MenuItem2("基金行情", R.drawable.menu_selector_jijin, "1-17");
	public static final MenuItem2 waipanMenuItem = new MenuItem2("港股行情", R.drawable.menu_selector_etf, "1-14");
	public static final MenuItem2 etfMenuItem = new MenuItem2("ETF交易", R.drawable.menu_selector_etf, "1-21-13");

	public static final MenuItem2[] DEFAULT_MENU = { HOME, MY_STOCKS, QUOTES, TRADE, INFO };
	public static final MenuItem2[] DEFAULT_BOTTOM_MENU = { HOME, MY_STOCKS, QUOTES, TRADE, MINE };
	public static final MenuItem2[] DEFAULT_CUSTOM_MENU = DEFAULT_BOTTOM_MENU;
	public static final MenuItem2[] PRIMARY_MENU = { HOME, MY_STOCKS, QUOTES, TRADE, INFO };
	public static final MenuItem2[] TAB_MENU = { MY_STOCKS, QUOTES, jijinMenuItem, waipanMenuItem, infoMenuItem };
	public static final MenuItem2[] TOOLBAR_MENU = { HOME, MY_STOCKS, QUOTES, TRADE };
	public static final MenuItem2[] SIDE_MENU = { HOME, MY_STOCKS, QUOTES, TRADE, INFO, etfMenuItem };
	public static final MenuItem2[] BOTTOM_MENU = DEFAULT_BOTTOM_MENU;
	public static final MenuItem2[] SECONDARY_MENU = { jijinMenuItem, waipanMenuItem, etfMenuItem, infoMenuItem };

	// 交易页面的分组菜单
	public static final MenuItem2[] defaultMenuItems = {
			new MenuItem2("证券买入", R.drawable.menu_selector_zhengquan, "1-21-4-1"),
			new MenuItem2("证券卖出", R.drawable.menu_selector_zhengquan, "1-21-4-2"),
			new MenuItem2("撤单", R.drawable.menu_selector_zhuxiao, "1-21-4-5"),
			new MenuItem2("查询持仓", R.drawable.menu_selector_jiaoyi, "1-21-4-6") };
	public static final MenuItem2[] marginMenuItems = {
			new MenuItem2("普通买入", R.drawable.menu_selector_rzrq, "1-21-9-1-1"),
			new MenuItem2("普通卖出", R.drawable.menu_selector_rzrq, "1-21-9-1-2"),
			new MenuItem2("融资买入", R.drawable.menu_selector_rzrq, "1-21-9-2-1"),
			new MenuItem2("融券卖出", R.drawable.menu_selector_rzrq, "1-21-9-3-1"),
			new MenuItem2("撤单", R.drawable.menu_selector_zhuxiao, "1-21-9-1-5") };

	// 首页功能区缺省的十二项
	public static final MenuItem2 DEFAULT_FIRST = new MenuItem2("证券交易", R.drawable.menu_selector_zhengquan, "1-21-4");
	public static final MenuItem2 DEFAULT_SECOND = new MenuItem2("基金交易", R.drawable.menu_selector_jijin, "1-21-5");
	public static final MenuItem2 DEFAULT_THIRD = new MenuItem2("银证", R.drawable.menu_selector_yinzhengzhuanzhang, "1-21-6");
	public static final MenuItem2 DEFAULT_FOURTH = new MenuItem2("多银行", R.drawable.menu_selector_duoyinhang, "1-21-7");
	public static final MenuItem2 DEFAULT_FIFTH = new MenuItem2("融资融券交易", R.drawable.menu_selector_rzrq, "1-21-9");
	public static final MenuItem2 DEFAULT_SIXTH = new MenuItem2("报价回购", R.drawable.menu_selector_baojiahuigou, "1-21-11");
	public static final MenuItem2 DEFAULT_SEVENTH = new MenuItem2("ETF交易", R.drawable.menu_selector_etf, "1-21-13");
	public static final MenuItem2 DEFAULT_EIGHTH = new MenuItem2("现金宝", R.drawable.menu_selector_xinjinbao, "1-21-17");
	public static final MenuItem2 DEFAULT_NINTH = new MenuItem2("三板交易", R.drawable.menu_selector_sanban, "1-21-8");
	public static final MenuItem2 DEFAULT_TENTH = new MenuItem2("统一认证", R.drawable.menu_selector_tongyirenzheng, "1-21-20");
	public static final MenuItem2 DEFAULT_ELEVENTH = new MenuItem2("密码", R.drawable.menu_selector_mimaxiugai, "1-21-2");
	public static final MenuItem2 DEFAULT_TWELFTH = new MenuItem2("股票质押", R.drawable.menu_gupiaozhiya, "1-51");
}
