/*
 * Holds process-wide state: onCreate stores the singleton, builds the menu data, config,
 * requirements, settings and trade-channel objects, loads their local data, sets up the shared
 * NetworkManager and moves any stored login values into the settings store. Other code reaches
 * these objects through getInstance() and the getters, so they and putPreference depend on
 * onCreate having run first. The three loaded flags and initComplete are set by the mark and reset
 * methods and read together by isAllLoaded. exitApplication tears down in a fixed order: finish
 * pages, save caches and settings, close pools, then end the process.
 */
package com.wellebex.winner.application.base;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import com.wellebex.net.NetworkManager;
import com.wellebex.sdk.comm.client.pool.ConnectionPool;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.menu.ActivityStack;
import com.wellebex.winner.application.widget.TradeDialog;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.config.ConfigManager;
import com.wellebex.winner.requirements.RequirementsConfig;
import com.wellebex.winner.settings.SettingsStore;
import com.wellebex.winner.trade.function.TradeChannelManager;
import com.wellebex.winner.trade.function.TradeFunctionConfig;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.push.PushCache;
import com.wellebex.winner.util.CleanupManager;
import com.wellebex.winner.util.DeviceInfo;
import com.wellebex.winner.util.LocalStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用全局数据入口
 */
public class WinnerApplication extends Application {
	
	/**
	 * Both start as the empty string, and requestInitData sends its queries only while either of
	 * them is still empty.
	 */
	public static String sessionId = "";
	public static String userToken = "";

	/** 应用启动时间 */
	public static long startTime;

	public  static boolean netReady = true;
	/** 系统单例 */
	private static WinnerApplication instance;
	/** 菜单数据 */
	private MenuData menuData;
	/** 配置管理器 */
	ConfigManager configManager;

	private String operatorId;
	private RequirementsConfig taskManager;
	ResponseEvent networkManager;
	private TradeChannelManager cacheManager;
	/** 用户偏好设置读取管理器 */
	private SettingsStore preferences = null;
	private final DeviceInfo deviceInfo = new DeviceInfo();
	public TradeFunctionConfig quoteManager;
	private byte[] lock = new byte[0];
	private boolean initFlag = false;
	/**
	 * Stays -1 until requestInitData stores the id that TradeRequests.queryFlagged returns;
	 * heartbeatRequestId below works the same way.
	 */
	int loginRequestId = -1;
	int heartbeatRequestId = -1;
	private boolean configLoaded = false;
	private boolean dataLoaded = false;
	private boolean quoteLoaded = false;
	/**
	 * initComplete starts true while the other three flags start false, so isAllLoaded becomes
	 * true once the three mark methods have run, unless setInitComplete(false) is called in
	 * between.
	 */
	private boolean initComplete = true;
	private HomeNoticeDialog navigationState;
	private String serverTime;
	private String currentDate;
	/**
	 * The handler built for this application is passed to the queries in requestInitData.
	 */
	Handler handler = new AppMessageHandler(this);

	public static void setStartTime(long startTime) {
		WinnerApplication.startTime = startTime;
	}

	/**
	 * 注册应用初始化使用的消息类型
	 */
	public static void registerMessageTypes(Handler handler) {
		// Ten short codes are collected in this order and handed with the caller's handler to
		// TradeRequests.sendShortList in a single call.
		List<Short> types = new ArrayList<Short>();
		types.add(Short.valueOf((short) 4096));
		types.add(Short.valueOf((short) 8192));
		types.add(Short.valueOf((short) 16384));
		types.add(Short.valueOf((short) 20480));
		types.add(Short.valueOf((short) 21248));
		types.add(Short.valueOf((short) -32768));
		types.add(Short.valueOf((short) -28672));
		types.add(Short.valueOf((short) 28672));
		types.add(Short.valueOf((short) 12288));
		types.add(Short.valueOf((short) 24576));
		TradeRequests.sendShortList(types, handler);
	}

	public static void putPreference(String key, String value) {
		// Reads the settings store through the static instance, so a call made before onCreate
		// throws NullPointerException.
		instance.preferences.putValue(key, value);
	}

	/**
	 * 获取应用实例
	 * 
	 * @return
	 */
	public static WinnerApplication getInstance() {
		return instance;
	}

	/**
	 * 退出整个系统：保存数据后结束进程
	 */
	public static void exitApplication() {
		// Keep-alive is switched off and every page is finished before any cache or setting is
		// saved.
		NetworkManager.getInstance().setKeepAlive(false);

		// 关闭所有页面
		ActivityStack.getInstance().finishAll();

		WinnerApplication.class.getSimpleName();
		CleanupManager.getInstance().cleanUp();
		WinnerApplication.getInstance().cacheManager.saveCache();

		// 记录流量
		long flowHistory = WinnerApplication.getInstance().preferences
				.getIntValue("flow_history") + ConnectionManager.getQueueSize();
		WinnerApplication.getInstance().preferences.putValue(
				"flow_history", String.valueOf(flowHistory));
		WinnerApplication.getInstance().preferences.putValue(
				"first_time", "false");
		// 保存自选股历史记录
		WinnerApplication.getInstance().preferences.saveHistoryStocks();
		// 保存用户偏好配置
		WinnerApplication.getInstance().preferences.saveRuntimeConfig();
		WinnerApplication.getInstance().configManager.saveAll();
		// The notice object is created lazily by initNavigationState or getNavigationState, so it
		// is saved only if one of them has run.
		if (WinnerApplication.getInstance().navigationState != null) {
			WinnerApplication.getInstance().navigationState.saveReadStates();
		}
		// Push cache and connection pools are shut down before System.exit(0) ends the process.
		PushCache.shutdown();
		ConnectionPool.closeAll();
		ConnectionPool.clear();
		System.runFinalization();
		System.exit(0);
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * 菜单数据
	 * 
	 * @return
	 */
	public final MenuData getMenuData() {
		return menuData;
	}

	/**
	 * Returns the value that was just stored.
	 */
	public final String setOperatorId(String mOperatorId) {
		this.operatorId = mOperatorId;
		return operatorId;

	}

	/**
	 * The message is "确定退出" followed by the app_name string resource and "?"; the left button's
	 * callback is given this application.
	 */
	public final void showExitDialog(Activity activity) {
		new TradeDialog(activity)
				.setTitle("退出")
				.setContent("确定退出"
						+ getResources().getString(R.string.app_name) + "?")
				.setLeftListener(new AppWidgetCallback(this))
				.show();
	}

	/**
	 * 设置自定义菜单的菜单内容
	 * 
	 * @param menuItems
	 */
	public final void setConfigItems(List<SecurityQuote> menuItems) {
		// Replaces the items list on the MenuData made in onCreate; before onCreate getMenuData()
		// returns null and this call throws.
		getMenuData().items = menuItems;
	}

	/**
	 * 标识初始化状态
	 */
	public final void setInitComplete(boolean hasInit) {
		this.initComplete = hasInit;
	}

	public final void requestInitData() {
		// Sends the queries only when a session id or user token is missing: first with flag true,
		// then with false, and keeps each returned id; replies arrive on handler.
		if (sessionId.equals("") || userToken.equals("")) {
			loginRequestId = TradeRequests.queryFlagged(handler, true);
			heartbeatRequestId = TradeRequests.queryFlagged(handler, false);
		}
	}

	/**
	 * 应用偏好设置读取管理器
	 * 
	 * @return
	 */
	public final SettingsStore getPreferences() {
		return preferences;
	}

	/**
	 * 获取配置管理器
	 * 
	 * @return
	 */
	public final ConfigManager getConfigManager() {
		return configManager;
	}

	/**
	 * 获取缓存管理器
	 * 
	 * @return
	 */
	public final TradeChannelManager getCacheManager() {
		return cacheManager;
	}

	/** 版本类型（港股版、台湾版、精简版等）由 requirementscfg 的 apptype 决定 */
	public final RequirementsConfig getVersionConfig() {
		// Returns the same RequirementsConfig object as getTaskManager.
		return taskManager;
	}

	public final DeviceInfo getDeviceInfo() {
		return deviceInfo;
	}

	public final TradeChannelManager getTradeManager() {
		// Returns the same TradeChannelManager object as getCacheManager, and getConfig below
		// returns the same object as getConfigManager.
		return cacheManager;
	}

	public final ConfigManager getConfig() {
		return configManager;
	}

	/**
	 * 获取任务管理器
	 * 
	 * @return
	 */
	public final RequirementsConfig getTaskManager() {
		return taskManager;
	}

	/**
	 * 返回自选股配置管理器
	 * 
	 * @return
	 */
	public final TradeFunctionConfig getQuoteManager() {
		// Creates and loads the TradeFunctionConfig on the first call; later calls return that
		// object without loading it again.
		initQuoteManager();
		return quoteManager;
	}

	public final void initQuoteManager() {
		if (quoteManager == null) {
			quoteManager = new TradeFunctionConfig(this);
			quoteManager.load();
		}
	}

	public final void markConfigLoaded() {
		this.configLoaded = true;
	}

	public final void markQuoteLoaded() {
		this.quoteLoaded = true;

	}

	public final void markDataLoaded() {
		this.dataLoaded = true;
	}

	public final void resetInitFlags() {
		// The three loaded flags are cleared but initComplete is set to true, so isAllLoaded stays
		// false until each mark method has been called again.
		this.dataLoaded = false;
		this.quoteLoaded = false;
		this.configLoaded = false;
		this.initComplete = true;
	}

	public final void markAllLoaded() {
		this.dataLoaded = true;
		this.quoteLoaded = true;
		this.configLoaded = true;
		this.initComplete = true;
	}

	public final boolean isAllLoaded() {
		// True only when all four flags are set.
		return this.configLoaded && this.quoteLoaded && this.dataLoaded
				&& this.initComplete;
	}

	/**
	 * 应用初始化
	 */
	@Override
	public void onCreate() {
		// Assigned first, so getInstance() already returns this object while the managers below
		// are being built.
		instance = this;
		super.onCreate();
		LocalStore.getInstance(this).init();
		NetworkManager.getInstance().disableRetry();

		/** 初始化各个管理器 */
		menuData = new MenuData();
		configManager = new ConfigManager(this);

		taskManager = new RequirementsConfig(this);
		preferences = new SettingsStore(this);

		cacheManager = new TradeChannelManager(this);

		/** 开始从本地读取配置到内存 */
		taskManager.loadRequirements();
		taskManager.loadDesktopFunctions();
		configManager.loadDefaults();
		preferences.initDefaults();

		NetworkManager.getInstance().setContext(this);
		NetworkManager.getInstance().setTimeout(
				configManager.getTimeout("network_timeout"));

		NetworkManager.getInstance().setClientSecret("Aph");
		NetworkManager.getInstance().setClientKey("1.1.1.9");

		// 将本地存储中的登录信息转存到偏好设置
		LocalStore loader = LocalStore.getInstance(this);
		String opStation = loader.getString("op_station");
		String vcCert = loader.getString("VC-CERT");
		// Runs only when both stored values are non-empty; each is copied into the settings store
		// and then removed, so the move happens once, and if only one of them is present neither
		// is moved.
		if (!TextUtils.isEmpty(opStation) && !TextUtils.isEmpty(vcCert)) {
			instance.preferences.putValue("user_telephone", opStation);
			loader.remove("op_station");
			instance.preferences.putValue("user_cert", vcCert);
			loader.remove("VC-CERT");
		}

		// Keep-alive is turned on only when the dtk_log_packet_debug config flag is true.
		if (configManager.getBoolean("dtk_log_packet_debug")) {
			NetworkManager.getInstance().setKeepAlive(true);
		}

	}

	/**
	 * @return operatorId
	 */
	/** 服务器下发的时间（毫秒数的文本），未下发时为 null */
	public final String getServerTime() {
		return serverTime;
	}

	/** 首页显示的当前日期 yyyyMMdd */
	public final void setCurrentDate(String currentDate) {
		this.currentDate = currentDate;
	}

	public final String getOperatorId() {
		return operatorId;
	}

	public final void initNavigationState() {
		// Always builds a new notice object, replacing any existing one.
		getApplicationContext();
		navigationState = new HomeNoticeDialog();
	}

	public final HomeNoticeDialog getNavigationState() {
		if (navigationState == null) {
			// Checks again inside synchronized (this), so a thread that waited for the lock gets
			// the object the first thread created.
			synchronized (this) {
				if (navigationState == null) {
					getApplicationContext();
					navigationState = new HomeNoticeDialog();
				}
			}
		}

		return navigationState;
	}

}
