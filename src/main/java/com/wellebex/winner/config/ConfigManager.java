/*
 * Keeps the app's named configuration entries in memory as SelectionItem objects and layers their
 * values from several sources. loadDefaults registers each name with built-in text, adds custom
 * text from a raw properties resource and the device id, then applies saved overrides from
 * SettingsStore and LocalStore and finally the values cached in WinnerConfig. It must run before
 * any lookup, because until then the items map is empty and getValue returns NO_VALUE.
 * checkVersion sends a timed request carrying the stored version strings, and handleServerResponse
 * saves the records of a client-config packet, reloads the overrides and refreshes the task
 * manager and cache. setValue and saveAll write override text back to the store chosen by each
 * item's level and index.
 */
package com.wellebex.winner.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.fund.ClientConfigRequest;
import com.wellebex.fund.PingRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.config.model.SelectionItem;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.LocalStore;
import com.wellebex.winner.util.ResourceUtils;
import com.wellebex.winner.settings.SettingsStore;
import com.wellebex.winner.util.SiteManager;
import com.wellebex.winner.util.StringUtils;
import com.wellebex.winner.util.WinnerConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class ConfigManager {
	/**
	 * Returned for any unknown name or entry without display text, so callers of getValue and
	 * getString must handle null.
	 */
	public static final String				NO_VALUE		= null;
	Context						        	context;
	/**
	 * Set to true once a function-id 300 packet has been handled; nothing in this class ever
	 * resets it.
	 */
	private boolean							configUpdated;
	/**
	 * Keyed by the exact, case-sensitive name given in loadDefaults. Server-supplied names are
	 * mapped back to these keys through registeredName.
	 */
	private HashMap<String, SelectionItem>	items			= new HashMap<String, SelectionItem>();
	/**
	 * Used only as a set of names through containsKey; the stored values are ignored. Text for
	 * these names has carriage returns and line feeds removed when loaded and again when read.
	 */
	private HashMap<String, String>			singleLineKeys	= new HashMap<String, String>();
	/**
	 * Passed to TradeRequests.requestFile, so the response to the trade-function config file
	 * request is delivered here, bound to this instance.
	 */
	Handler									handler			= new ConfigResponseHandler(this);

	public ConfigManager(Context context) {
		this.context = context;
	}

	/**
	 * Insert-or-update keyed by name, index and type together, so one name may hold several typed
	 * rows. Note the parameter order: value comes before index, while market precedes moneyType in
	 * the store calls.
	 */
	static void saveSettingTyped(LocalStore ls, String name, String value,
			int index, String type, String market, String moneyType) {
		if (ls.getTypedSetting(name, index, type) == null) {
			ls.insertTypedSetting(name, index, value, type, market, moneyType);
		} else {
			ls.updateTypedSetting(name, index, value, type, market, moneyType);
		}
	}

	/**
	 * Insert-or-update by name alone: a first save inserts the row, and any later save of the same
	 * name replaces its value and type.
	 */
	static void saveSetting(LocalStore ls, String name, String value,
			String type) {
		if (ls.getSetting(name) == null) {
			ls.insertSetting(name, value, type);
		} else {
			ls.updateSetting(name, value, type);
		}
	}

	/**
	 * Case-insensitive linear scan over the registered keys, falling back to the input unchanged
	 * when nothing matches. Example: the server sends "HK_MARKET", the caller lower-cases it to
	 * "hk_market", and this returns the registered "HK_market", so the saved row matches the key
	 * loadOverrides looks up.
	 */
	private String registeredName(String name) {
		for (String key : items.keySet()) {
			if (key.equalsIgnoreCase(name)) {
				return key;
			}
		}
		return name;
	}

	/**
	 * Applies saved values only to registered names, in two passes: SettingsStore first, then the
	 * LocalStore settings table. A name found in both gets setOverrideText from LocalStore last.
	 * Called from loadDefaults and again after a config packet has been saved.
	 */
	private void loadOverrides() {

		SettingsStore settingsStore = SettingsStore.getInstance(context);
		for (String name : settingsStore.getAll().keySet()) {
			if (items.containsKey(name)) {
				String value = settingsStore.getValue(name);
				if (value != null) {
					// Line breaks are dropped before storing the override so multi-line stored
					// text for market lists does not split entries.
					if (singleLineKeys.containsKey(name)) {
						value = value.replace("\r", "");
						value = value.replace("\n", "");
					}
					items.get(name).setOverrideText(value);
				}
			}
		}
		// Column 0 of each row is read as the setting name and column 1 as its value.
		Cursor cursor = LocalStore.getInstance(context).querySettings();
		cursor.moveToFirst();
		// moveToFirst runs before the count check, and the do-while only starts when there is at
		// least one row and one column, so an empty table skips the loop and the cursor is still
		// closed.
		if (cursor.getCount() > 0 && cursor.getColumnCount() > 0)
			do {
				String name = cursor.getString(0);
				if (items.containsKey(name)) {
					String value = cursor.getString(1);
					if (singleLineKeys.containsKey(name)) {
						value = value.replace("\r", "");
						value = value.replace("\n", "");
					}
					items.get(name).setOverrideText(value);
					items.get(name);
				}
			} while (cursor.moveToNext());
		cursor.close();
	}

	/**
	 * Runs after loadOverrides in loadDefaults, so for a name present in WinnerConfig and in a
	 * store this is the last setOverrideText call made for it. Null cached values are skipped and
	 * leave the earlier override in place.
	 */
	private void applyCachedValues() {
		Map<String, String> map = WinnerConfig.getInstance().getValues();
		for (String key : map.keySet()) {
			if (items.containsKey(key)) {
				String value = map.get(key);
				if (value != null) {
					items.get(key).setOverrideText(value);
				}
			}
		}
	}

	/**
	 * Resolves the text through SelectionItem.getDisplayText; both an unregistered name and null
	 * display text yield NO_VALUE.
	 */
	public final String getValue(String name) {
		String value;
		SelectionItem item = items.get(name);
		if (item != null) {
			value = item.getDisplayText();
		} else {
			value = NO_VALUE;
		}
		if (value == null) {
			return NO_VALUE;
		} else {
			// Stripping again here covers default and custom text as well, which loadOverrides
			// never touches, so these names always read back as one line.
			if (singleLineKeys.containsKey(name)) {
				value = value.replace("\r", "");
				value = value.replace("\n", "");
			}
			return value;
		}
	}

	/**
	 * Both are plain aliases of getValue with identical results.
	 */
	public final String getConfig(String name) {
		return getValue(name);
	}

	public final String getString(String name) {
		return getValue(name);
	}

	/** 0 when the value is missing or not a number. */
	public final int getInt(String name) {
		return StringUtils.parseIntOrDefault(getValue(name), 0);
	}

	/**
	 * Builds the trade type code from the task manager's trade type string and picks which version
	 * strings to send, then hands the request to TradeRequests with hd as the receiver.
	 */
	public final void checkVersion(Handler hd) {

		String version_site = LocalStore.getInstance(context).getVersion(3);
		String version_client = LocalStore.getInstance(context).getVersion(4);
		String tradeTypeCode = "";
		String xtype = WinnerApplication.getInstance().getTaskManager().getTradeTypes();
		// Substring checks: "stock,future" gives "sf", "future" alone gives "f", and a string with
		// neither falls back to "s".
		if (xtype.indexOf("stock") != -1) {
			tradeTypeCode = tradeTypeCode + "s";
		}
		if (xtype.indexOf("future") != -1) {
			tradeTypeCode = tradeTypeCode + "f";
		}
		if (tradeTypeCode.length() == 0) {
			tradeTypeCode = "s";
		}

		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(context);
		// 判断是否更新clientversion
		String stocks = "1.1.1.9";
		String currentclientversion = sp.getString("clientversion", "0");
		if (StringUtils.compareVersion(stocks, currentclientversion) > 0) {
			sp.edit().putString("clientversion", stocks).commit();
			TradeRequests.sendTimedRequest("0", "0", version_client, tradeTypeCode, hd);
		} else {
			TradeRequests.sendTimedRequest(getValue("version"), version_site,
					version_client, tradeTypeCode, hd);
		}
	}

	/**
	 * Dispatches on the packet's function id; ids other than 204 and 300 are ignored.
	 */
	public final void handleServerResponse(ResponseEvent notifier) {
		int packetType = notifier.getFunctionId();
		if (204 == packetType) {

			// Only the first record with a non-empty "version" is used; the loop breaks after
			// passing it to setValue as "version_server".
			PingRequest packet = new PingRequest(notifier.getMessageBody());
			packet.clearRecords();
			while (packet.moveNext()) {
				String versionCode = packet.getString("version");
				if (versionCode != null && versionCode.length() > 0) {
					setValue("version_server", versionCode);
					break;
				}
			}
		} else if (300 == packetType) {
			// The flag is raised before any record is read, so it is true even if the packet holds
			// no records.
			configUpdated = true;
			ClientConfigRequest packet = new ClientConfigRequest(notifier.getMessageBody());
			packet.clearRecords();
			final LocalStore ls = LocalStore.getInstance(context);
			// Version records are collected here rather than written at once, so they run only
			// after every other record of the packet has been saved.
			ArrayList<Runnable> runnableList = new ArrayList<Runnable>();
			boolean isSiteChange = false;
			while (packet.moveNext()) {
				long type = packet.getGroup();
				if (type == 1) {
					// Names are trimmed and lower-cased before matching and saving. Server names
					// in any case map onto the keys registered in loadDefaults.
					final String name = registeredName(packet.getKey().trim().toLowerCase());
					// Groups 1 and 2 save non-version records the same way, through saveSetting
					// with an empty type; they differ only in which version task is queued.
					if ("version".equals(name)) {
						final String version = packet.getValue();
						final Runnable versionChecker = new VersionWriteTask(
								this, ls, version);
						runnableList.add(versionChecker);
					} else {
						saveSetting(ls, name, packet.getValue(), "");
					}
				} else if (type == 2) {
					final String name = registeredName(packet.getKey().trim().toLowerCase());
					if ("version".equals(name)) {
						final String version = packet.getValue();
						final Runnable versionChecker = new VersionSiteWriteTask(
								this, ls, version);
						runnableList.add(versionChecker);
					} else {
						saveSetting(ls, name, packet.getValue(), "");
					}
					// 判断站点配置是否有变化
					if (name.equals("site_cm") || name.equals("site_ct")
							|| name.equals("site_un")) {
						isSiteChange = true;
					}
				} else if (type == 3) {
					// Group 3 names are only trimmed and lower-cased, not mapped through
					// registeredName, and any name beginning with "version" is deferred, not only
					// an exact match.
					final String name = packet.getKey().trim().toLowerCase();
					if (name.startsWith("version")) {
						final String showName = packet.getShowName();
						final String moneyType = packet.getType();
						final String marketType = packet.getMarketType();
						final String version = packet.getValue();
						final Runnable versionChecker = new VersionWriteWithExtrasTask(
								this, ls, showName, (int) type, moneyType, marketType,
								version);
						runnableList.add(versionChecker);
					} else {
						// Stored as a typed row with the show name as its value and the group
						// number 3 as its index; the enable field goes into the parameter
						// saveSettingTyped names moneyType.
						saveSettingTyped(ls, name, packet.getShowName(), (int) type,
								packet.getType(), packet.getMarketType(), packet.getEnable());
					}
				}
			}

			// 请求交易功能配置文件
			String url_coll_qs_file = ls.getSetting("url_trade_function_config");
			// The URL is read from LocalStore after the loop, so a value delivered in this same
			// packet is the one requested.
			if (!TextUtils.isEmpty(url_coll_qs_file)) {
				TradeRequests.requestFile(url_coll_qs_file, handler);
			}
			
			// A non-empty home-file URL clears the application's init-complete flag.
			String url_cpsc_home_file = ls.getSetting("url_cpsc_home_file");
			if (!TextUtils.isEmpty(url_cpsc_home_file)) {
               WinnerApplication.getInstance().setInitComplete(false);
			}
			

			// The deferred version tasks run in the order their records arrived.
			for (Runnable r : runnableList) {
				r.run();
			}

			// 通知更新站点管理器的站点变化的信息
			if (isSiteChange) {
				// Only the saved site is cleared here; the new site values were already stored by
				// saveSetting above.
				SiteManager.getInstance().clearSavedSite();
			}

			// Reloading pushes the values just saved into the in-memory items before the task
			// manager, entrust ways and cache manager are refreshed, so those read the new
			// configuration.
			loadOverrides();
			WinnerApplication.getInstance().getTaskManager().refreshConfig();

			// 重新获取委托方式列表
			WinnerApplication.getInstance().getTaskManager().reloadEntrustWays();
			// 重置缓存管理
			WinnerApplication.getInstance().getCacheManager().reset();
		}

	}

	/**
	 * Silently ignores null and unregistered names. For a registered item the new text becomes its
	 * override and is written at once to the store that matches the item.
	 */
	public final void setValue(String name, String value) {
		if (name == null) {
			return;
		}
		if (items.containsKey(name)) {
			SelectionItem item = items.get(name);
			item.setOverrideText(value);
			// Level 0 persists to the LocalStore settings table and level 1 to SettingsStore; any
			// other level is kept in memory only.
			if (item.getLevel() == 0) {
				saveSetting(LocalStore.getInstance(context), item.getName(),
						item.getOverrideText(), "");
			} else if (item.getLevel() == 1) {
				SettingsStore.getInstance(context).putValue(item.getName(), item.getOverrideText());
			}
			// Independent of the level check, so an item with index 1 is written to WinnerConfig
			// as well, and saved immediately.
			if (item.getIndex() == 1) {
				WinnerConfig wc = WinnerConfig.getInstance();
				wc.putValue(item.getName(), item.getOverrideText());
				wc.save();
			}
		}
	}

	public final boolean isConfigUpdated() {
		return configUpdated;
	}

	/**
	 * Parses the trimmed display text, and for the listed timing names scales it by 1000; all
	 * other names are returned unscaled. Example: "network_timeout" with text "15" gives 15 * 1000
	 * = 15000. The name must be registered, or items.get returns null and the call throws.
	 */
	public final int getTimeout(String name) {
		int multiplier = 1;
		if (name.equals("network_timeout") || name.equals("network_ssl_timeout")
				|| name.equals("refresh_time")|| name.equals("trade_timeinterval")||name.equals("dtk_heartbeart_time")||name.equals("message_center_t2heart_time")) {
			multiplier = 1000;
		}
		// StringUtils.parseInt is given 0 as its second argument, so the result is 0 times the
		// multiplier whenever that value is returned.
		return multiplier
				* StringUtils.parseInt(items.get(name).getDisplayText().trim(),
						0);
	}

	/**
	 * Must run before lookups; it fills items in a fixed order: built-in defaults, then custom
	 * text from the raw properties resource, then the device id, then stored overrides, then
	 * WinnerConfig values. Calling it again replaces every item with fresh defaults and reapplies
	 * all sources.
	 */
	public final void loadDefaults() {

		// 有一些配置项，要过滤换行
		singleLineKeys.put("sort_market", "");
		// Only these five names are treated as single-line by loadOverrides and getValue.
		singleLineKeys.put("HK_market", "");
		singleLineKeys.put("futures_market", "");
		singleLineKeys.put("dde_market_type", "");
		singleLineKeys.put("block_market_type", "");

		// Each entry is registered under the same name it carries, with its built-in text and a
		// numeric third argument; NO_VALUE registers a name with no default text.
		items.put("version", new SelectionItem("version", "0", 0));
		items.put("home_info_no", new SelectionItem("home_info_no",
				"我的自选-8,众家论市-4050,全球股指-4060", 0));
		items.put("marquee", new SelectionItem("marquee", NO_VALUE, 0));
		items.put("keyboard_futures", new SelectionItem("keyboard_futures",
				"0:A-B-M-Y-C-L-P-V-J,1:SR-TA-CF-WS-WT-ER-RO-ME,2:CU-AL-ZN-RU-FU-AU-RB-WR-PB,3:IF", 0));
		items.put("url_trade_function_config", new SelectionItem(
				"url_trade_function_config", NO_VALUE, 0));
		items.put("trade_config_str", new SelectionItem("trade_config_str",
				NO_VALUE, 0));
		items.put("xnrealtime_market_type", new SelectionItem(
				"xnrealtime_market_type", "金点子提醒-200101,金点子优选-200105", 0));
		items.put("xninfo_market_type", new SelectionItem("xninfo_market_type",
				"金点子咨询-2001,营业部金点子-2002,西南研究-2003", 0));
		items.put("xnhome_info_no", new SelectionItem("xnhome_info_no",
				"2001-200101,2001-200105", 0));
		items.put("info_data_mode", new SelectionItem("info_data_mode", "1", 0));
		items.put("version_client", new SelectionItem("version_client", "1.1.1.9",
				0));
		items.put("c_update_sug_ver", new SelectionItem("c_update_sug_ver",
				"1.0.0.0", 0));
		items.put("c_update_force_ver", new SelectionItem("c_update_force_ver",
				NO_VALUE, 0));
		items.put("c_update_url", new SelectionItem("c_update_url",
				"http://www.vendor.example/client/tzyj5.0.apk", 0));
		items.put("c_update_str", new SelectionItem("c_update_str", "有版本更新",
				0));
		items.put("network_timeout", new SelectionItem("network_timeout", "15",
				0));

		items.put(
				"pdf_reader_apk",
				new SelectionItem("pdf_reader_apk",
						"com.adobe.reader-http://wap.shouji.com.cn/wap/wdown/softversion?id=63085",
						0));

		// site
		items.put("version_site", new SelectionItem("version_site", "0", 0));
		items.put("site_cm", new SelectionItem("site_cm", NO_VALUE, 0));
		items.put("site_ct", new SelectionItem("site_ct", NO_VALUE, 0));
		items.put("site_un", new SelectionItem("site_un", NO_VALUE, 0));
		items.put("sale_department_available", new SelectionItem(
				"sale_department_available", "true", 0));
		items.put("homeaffiche", new SelectionItem("homeaffiche",
				"2013-08-16,N,11,http://www.baidu.com", 0));
		items.put("homeaffiche_ex", new SelectionItem("homeaffiche_ex", "", 0));
		items.put("sale_department_available", new SelectionItem(
				"sale_department_available", "true", 0));
		items.put("show_mystock_info", new SelectionItem("show_mystock_info",
				"true", 0));
		items.put("desktop_function", new SelectionItem("desktop_function", "",
				0));
		items.put(
				"quote_function",
				new SelectionItem(
						"quote_function",
						"1-8:大盘指数,1-9:综合排名,1-10:板块行情,1-13:期货行情,1-15:外盘行情,1-16:外汇行情,1-17:基金行情,",
						0));
		items.put("source_of_information", new SelectionItem(
				"source_of_information", "true", 0));
		items.put("home_model", new SelectionItem("home_model", NO_VALUE, 0));
		items.put("composite_index", new SelectionItem("composite_index",
				"4352-1A0001,4608-2A01", 0));
		items.put("bottom_menu_function", new SelectionItem(
				"bottom_menu_function", "", 0));
		items.put("about", new SelectionItem("about", "本产品由示例科技公司提供技术支持和客服热线。"
				+ "欢迎使用者访问本网站：www.maker.example，"
				+ "并提出产品的改进建议，以及获取本产品的最新信息及其他产品信息.", 0));

		items.put("page_indexs", new SelectionItem("page_indexs",
				"4352-1B0010,4352-1B0016,4352-1B0009,4352-1A0001,4608-2A01,4352-1B0012,4352-1B0011,4352-1B0013,4352-1A0002,4608-2C01,4352-1A0003,4608-399006,4608-2C02,4608-2C03,4352-1B0300,4352-1B0007,4608-399004,4352-1B0905,4608-399009,4608-399010,4608-399344,4608-399011,4608-399628,4608-399630,4608-399629,4608-399631",
				0));

		items.put(
				"zz_indexs",
				new SelectionItem(
						"zz_indexs",
						"4352-1B0300,4352-1B0903,4352-1B0905,4352-1B0906,4352-1B0914,4352-1B0902,4352-1B0922",
						0));
		items.put(
				"sz_indexs",
				new SelectionItem("sz_indexs",
						"4352-1B0010,4352-1B0016,4352-1B0009,4352-1A0001,4352-1B0012,4352-1B0011,4352-1B0013",
						0));
		items.put("reg_help", new SelectionItem("reg_help",
				"获取验证码后,您将收到一条包含验证码的短信,该信息免费.", 0));
		items.put("reg_help_sms", new SelectionItem("reg_help_sms",
				"获取验证码后,您将收到一条包含验证码的短信,该信息免费.", 0));
		items.put("reg_help_onekey", new SelectionItem("reg_help_onekey", "", 0));
		items.put("reg_recommend", new SelectionItem("reg_recommend", "true", 0));
		items.put("reg_no", new SelectionItem("reg_no",
				"1:10086:11,2:10010:11,3:10000:11", 0));
		items.put("reg_support", new SelectionItem("reg_support", "2", 0));
		// CA证书问题错误号
		items.put("cert_verify_error_no", new SelectionItem(
				"cert_verify_error_no", "20215008", 0));
		items.put("reg_support_with_title", new SelectionItem(
				"reg_support_with_title", NO_VALUE, 0));
		// 获取验证码保护时间
		items.put("reg_protect_time", new SelectionItem("reg_protect_time", "0",
				0));

		items.put("sercices_telephone", new SelectionItem("sercices_telephone",
				"0000-00000000", 0));
		items.put(
				"serveices_help",
				new SelectionItem(
						"serveices_help",
						"欢迎拨打客服，选择以下客服热线我们将帮您拨打至客服中心，若拨打无法成功，请您手动拨打该热线，感谢您的合作！",
						0));

		items.put("copy_right", new SelectionItem("copy_right",
				"示例科技公司", 0));
		items.put(
				"disclaimer",
				new SelectionItem(
						"disclaimer",
						"\t\t\t本着对投资者负责的态度，本软件在此郑重提醒投资者，本软件是指用户通过无线互联网络，用手机等无线终端进行行情浏览，自行下达交易指令、获取成交结果及其他相关资讯的一种服务方式。"
								+ "\n\n"
								+ "\t\t\t投资者在得到服务的同时存在着以下风险："
								+ "由于无线通信网、互联网上存在被恶意攻击、感染病毒的可能性，无线通信网、互联网服务器可能会出现故障及其他不可预测因素，交易指令可能会出现中断、停顿、延迟、数据错误等情况；行情信息及其他信息可能会出现错误或者延迟；手机内的交易、资讯信息及相关信息可以能被他人获知，投资者必须谨慎。",
						0));
		items.put("perfect_user_info", new SelectionItem("perfect_user_info",
				"false", 0));
		items.put("list_size", new SelectionItem("list_size", "20", 0));
		items.put("is_forbidden_reg", new SelectionItem("is_forbidden_reg",
				"false", 0));

		items.put("splash_out_time", new SelectionItem("splash_out_time", "30",
				0));

		items.put("refresh_time", new SelectionItem("refresh_time", "5", 0));

		items.put("advertisement", new SelectionItem("advertisement",
				"2,http://www.vendor.example,投资赢家", 0));

		items.put("desktop_weburl", new SelectionItem("desktop_weburl",
				"http://wap.qq.com", 0));
		items.put("splash_text_color", new SelectionItem("splash_text_color",
				"ffffff", 0));

		items.put("home_index_show_mode", new SelectionItem(
				"home_index_show_mode", "0", 0));
		items.put("platfrom_full_name", new SelectionItem("platfrom_full_name",
				NO_VALUE, 0));

		items.put("info_attachments_download_adds", new SelectionItem(
				"info_attachments_download_adds",
				"http://203.0.113.1/front/info/getInfoAtattchContent.action",
				0));
		items.put("message_center_server", new SelectionItem(
				"message_center_server", "203.0.113.2:7001", 0));
		items.put("message_center_mode", new SelectionItem(
				"message_center_mode", "1", 0));

		items.put("message_center_t2heart_time", new SelectionItem(
				"message_center_t2heart_time", "30", 0));
		items.put("home_indexs", new SelectionItem("home_indexs",
				"4352-1A0001,4608-2A01,4352-1A0002,4608-399005,4608-399006,4352-1B0300,17665-IF0001",
				0));
		// level 1
		items.put("my_stocks", new SelectionItem("my_stocks",
				"4352-1A0001,4608-2A01", 1));
		items.put("entrust_way_secu", new SelectionItem("entrust_way_secu",
				"8", 1));
		items.put("entrust_way_futs", new SelectionItem("entrust_way_futs",
				"8", 1));
		items.put("unified_ismiss_value", new SelectionItem(
				"unified_ismiss_value", "0", 1));
		items.put("entrust_way_margin", new SelectionItem("entrust_way_margin",
				"8", 1));
		items.put("network_ssl_timeout", new SelectionItem(
				"network_ssl_timeout", "10", 1));
		items.put("trade_timeinterval", new SelectionItem("trade_timeinterval",
				"600", 1));

		items.put("trade_secu_safety", new SelectionItem("trade_secu_safety",
				"1", 1));
		items.put("trade_futs_safety", new SelectionItem("trade_futs_safety",
				"1", 1));
		items.put("trade_margin_safety", new SelectionItem(
				"trade_margin_safety", "1", 1));

		items.put("trade_secu_logininput", new SelectionItem(
				"trade_secu_logininput",
				"资金账号:1:0,客户编号:6:0,深证A股:5:2,上证A股:5:1,深证B股:5:H,上证B股:5:D,"
				+ "用户账号:1:0,交易帐号:1:1", 1));
		items.put("trade_futs_logininput", new SelectionItem(
				"trade_futs_logininput", "资金账号:1:0", 1));
		items.put("trade_margin_logininput", new SelectionItem(
				"trade_margin_logininput",
				"资金账号:1:0,客户编号:6:0,深证A股:5:2,上证A股:5:1,深证B股:5:H,上证B股:5:D", 1));
		items.put("trade_secu_centertrade", new SelectionItem(
				"trade_secu_centertrade", "true", 1));

		items.put("trade_futs_centertrade", new SelectionItem(
				"trade_futs_centertrade", "true", 1));

		items.put("trade_margin_centertrade", new SelectionItem(
				"trade_margin_centertrade", "true", 1));
		//电子合同路径
		items.put("trade_electronic_contract", new SelectionItem("trade_electronic_contract",NO_VALUE,0));
		
		//基金认购 现金理财产品 电子合同路径
		items.put("trade_cash_financial_contract", new SelectionItem("trade_cash_financial_contract",NO_VALUE,0));
		
		items.put("econtract_cancel_prompt", new SelectionItem(
				"econtract_cancel_prompt", "", 0));
		items.put("econtract_prefund_prompt", new SelectionItem(
				"econtract_prefund_prompt", "", 0));
		
		items.put("fund_super_danger_prompt", new SelectionItem(
				"fund_super_danger_prompt", "", 0));
		items.put("trade_enable_delist", new SelectionItem(
				"trade_enable_delist", "false", 0));
		
		//禁止委托的股票后缀 例如：01|02  
		items.put("trade_forbidden_sign", new SelectionItem(
				"trade_forbidden_sign", "", 0));

		//基金-测风险配置
		items.put("fund_riskevaluation_url", new SelectionItem(
				"fund_riskevaluation_url", "https://www.broker.example/jy/tzzyd/ipfxcp/login.jsp", 0));
		//基金-测风险类型
		items.put("fund_riskevaluation_type", new SelectionItem(
				"fund_riskevaluation_type", "0", 0));
		items.put("fund_dividend_flag", new SelectionItem(
				"fund_dividend_flag", "0", 0));
		items.put("trade_bjhg_entrust_mode", new SelectionItem(
				"trade_bjhg_entrust_mode", Integer.toString(0),0));
		//基金赎回是否支持多个营业部
		items.put("trade_more_seat", new SelectionItem(
				"trade_more_seat", "false", 0));
		items.put("fundrule_clientlevel", new SelectionItem(
				"fundrule_clientlevel","", 0));
		items.put("fund_risk_never_done", new SelectionItem(
				"fund_risk_never_done","0", 0));
		//历史查询开始结束时间
		items.put("bjhg_history_query_time_show", new SelectionItem(
				"bjhg_history_query_time_show","false", 0));
		//历史查询默认开始时间
		items.put("bjhg_entrust_date", new SelectionItem(
				"bjhg_entrust_date","", 0));
		//基金菜单-ETF名称
		items.put("menu_etf_name", new SelectionItem("menu_etf_name", "货币基金", 0));
		
		items.put(
				"trade_safe_info",
				new SelectionItem(
						"trade_safe_info",
						"\t\t\t1. 什么是预留信息？预留信息有什么作用？\r\n"
							+"\t\t\t 答：预留信息即您在我公司网上交易软件中预先设置的一段文字信息。当您登录我公司网上交易软件时，软件会显示该段文字信息，以确认您登录的是我公司安全的交易站点，防范不法分子利用非法站点进行网上诈骗。如果软件未显示“预留信息”或显示信息与您预留的信息不符，请与我公司全国统一客服电话00000联系。\r\n"
							+"\t\t\t2. 如何设置预留信息？\r\n"
							+"\t\t\t答：登录网上交易软件后，初始预留信息为空，请您点击“安全”-“设置预留信息”菜单，输入预留信息，点击“确定修改”即可。\r\n"
							+"\t\t\t3. 如何修改预留信息？\r\n"
							+"\t\t\t答：登录网上交易软件后，“当前预留信息”会显示你最近一次设置的预留信息，请您点击“安全”-“设置预留信息”菜单，输入预留信息，点击“确定修改”即可。"
							, 0));
		items.put(
				"etc_agreement_right_tag",
				new SelectionItem(
						"etc_agreement_right_tag",
						"e", 0));
		
		//沪深股电子合约单个合约详情
		items.put("etc_agreement_doc_details", 
				new SelectionItem("etc_agreement_doc_details","", 0));
		

		//基金开户说明书
		items.put("fund_open_account_doc_details", 
				new SelectionItem("fund_open_account_doc_details", "", 0));
		
		// 电子协议查询类型
		items.put("terminal_way", new SelectionItem("terminal_way", NO_VALUE, 0));
		//天天理财银行开户协议
		items.put("ttlc_agreement_url", new SelectionItem("ttlc_agreement_url", NO_VALUE, 0));
		items.put("url_agency_business_protocol", new SelectionItem("url_agency_business_protocol", NO_VALUE, 0));
		//理财-产品风险揭示
		items.put("url_agency_risk", new SelectionItem("url_agency_risk", NO_VALUE, 0));
		//网上交易代理服务协议
		items.put("url_agency_protocol", new SelectionItem("url_agency_protocol", NO_VALUE, 0));
		//跨行转账历史相关
		items.put("multibank_transfer_ishistory", new SelectionItem("multibank_transfer_ishistory","false",0));
		//历史查询开始结束时间类型
		items.put("trade_history_query_time_type",new SelectionItem("trade_history_query_time_type","0",0));
		
		//营业部开户地址配置 普通
		items.put("trade_open_account_url_normal",new SelectionItem("trade_open_account_url_normal","",0));
		//三方存管
		items.put("trade_open_account_url_third",new SelectionItem("trade_open_account_url_third","",0));
		
		items.put("trade_schema_name",new SelectionItem("trade_schema_name","",0));
		items.put("cash_register_protocol_content", new SelectionItem("cash_register_protocol_content","",0)); 
		
		items.put("etf_available_redemption_entrust_prop",new SelectionItem("etf_available_redemption_entrust_prop","N",0));
		
		items.put("trade_etc_contract_sign_type",new SelectionItem("trade_etc_contract_sign_type","0",0));
		
		//场外业务配置
		items.put("otc_service_products",new SelectionItem("otc_service_products","tg0002-2,tg0001-2,tg0005-2,tg0004-1,tg0003-1,tg0006-2,tg0007-2,tg0009-1",0));
		//两融保证金申报
		items.put("margin_guarantee_submit",new SelectionItem("margin_guarantee_submit",Integer.toString(0),0));
		//两融保证金返还
		items.put("margin_guarantee_back",new SelectionItem("margin_guarantee_back",Integer.toString(0),0));
		
		//两融资金负债明细
		items.put("margin_moneydebit_detail",new SelectionItem("margin_moneydebit_detail",Integer.toString(0),0));
		//两融证券负债明细
		items.put("margin_stockdebit_detail",new SelectionItem("margin_stockdebit_detail",Integer.toString(0),0));
		items.put("margin_money_pay_back_way",new SelectionItem("margin_money_pay_back_way","0,0,0,0",0));
		items.put("fund_new_rule",new SelectionItem("fund_new_rule",Integer.toString(0),0));
		items.put("bond_repo_circuit",new SelectionItem("bond_repo_circuit","0",0));
		

		items.put("sort_market", new SelectionItem("sort_market",
				"沪深A股-0x1301,创业板-0x120d,中小板-0x1206,上证指数-0x1100,上证B股-0x1102,上证债券-0x1103,上证基金-0x1104,上证ETF-0x1109,上证其他-0x110f,"
						+ "深证指数-0x1200,深证B股-0x1202,深证债券-0x1203,深证基金-0x1204,LOF基金-0x1208,深证ETF-0x1209,深证其他-0x120f", 1));
		items.put("futures_market",
				new SelectionItem(
						"futures_market",
						"股指期货:股指期货-0x4501,国债期货-0x4504#上海:上海市场-0x4200,上海金属-0x4201,上海橡胶-0x4202,上海能源-0x4203,螺纹钢-0x4204,上海黄金-0x4205,"
								+ "铅期货-0x4206,白银期货-0x4207,"
								+ "上海其他-0x420f#大连:大连市场-0x4100,大连豆类-0x4101,大连玉米-0x4102,大连豆油-0x4106,聚乙烯-0x4107,棕榈油-0x4108,聚氯乙烯-0x4109,"
								+ "焦炭-0x410b#郑州:郑州市场-0x4300,郑州小麦-0x4301,郑州棉花-0x4302,郑州白糖-0x4303,"
								+ "PTA-0x4304,菜籽油-0x4305,早籼稻-0x4306,甲醇-0x4307,新麦-0x4308",
						1));
		items.put("HK_market", new SelectionItem("HK_market", "港指-0x2300,"
				+ "主板-0x2103,创业板-0x2200,A/H对照-0x0001,"
				+ "债券-0x2101,股票-0x2103,信托-0x2104,Warrant-0x2105,ETS-0x2500,NTSD-0x2400", 1));

		items.put("dde_market_type", new SelectionItem("dde_market_type",
				"自选股-0x00,沪深A股-0x1301,上证A股-0x1101,深证A股-0x1201,创业板-0x120d,中小板-0x1206", 1));
		items.put("block_market_type", new SelectionItem("block_market_type",
				"地域板块-0xa501,概念板块-0xa502,证监会行业板块-0xa503,行业板块-0xa504,指数板块-0xa505", 1));


		items.put("exit_market_type", new SelectionItem("exit_market_type",
				"上证退市-上证退市整理板,上证风险-上证风险警示板,深证退市-深证退市整理板", 1));
		items.put("foreign_exchange_data_source",
				new SelectionItem("foreign_exchange_data_source", Integer
						.toString(0), 1));
		
		items.put("outer_disc_futures_data_source",
				new SelectionItem("outer_disc_futures_data_source", Integer
						.toString(1), 1));

		//深圳 三板市场 是否 包含创业/中小板 预设：false不包含。如配置true则表示包含
		items.put("szmarket_contain_sanban",
				new SelectionItem("szmarket_contain_sanban", "false", 1));
		
		items.put("share_transfer_market", new SelectionItem("share_transfer_market",
				"协议转让-0x1C05,做市转让-0x1C06,两网及退市-0x1C07,其它转让方式-0x1C0F", 1));
		
		items.put("web_url_home", new SelectionItem("web_url_home",
				"file:///android_asset/www/fzzq/ANDROID/index/index.html", 0));

		items.put("web_url_info", new SelectionItem("web_url_info",
				"file:///android_asset/www/fzzq/ANDROID/info/index.html", 0));
	
		items.put("show_type_home", new SelectionItem("show_type_home",
				"0", 0));
		
		items.put("show_type_info", new SelectionItem("show_type_info",
				"0", 0));
		
		items.put("web_server_addrs", new SelectionItem("web_server_addrs",
				"http://203.0.113.2:11351/Info_Center", 0));
		
		items.put("web_evaluation_url", new SelectionItem("web_evaluation_url",
				"", 0));
		items.put("advertisement_web", new SelectionItem("advertisement_web",
				"", 0));
		items.put("app_type", new SelectionItem("app_type",
				"tzyj", 0));
		
		//设置隐藏交易站点选择
		items.put("setting_tradesite_show", new SelectionItem("setting_tradesite_show",
				"false", 0));
		//设置隐藏行情站点选择
		items.put("setting_quotesite_show", new SelectionItem("setting_quotesite_show",
				"false", 0));
		
		//板块协议的提示
		items.put("special_block_sh_s", new SelectionItem("special_block_sh_s",
				"签署协议请点 “确定”，不签请点“取消”。", 0));
		items.put("special_block_sh_z", new SelectionItem("special_block_sh_z",
				"签署协议请点 “确定”，不签请点“取消”。", 0));
		items.put("special_block_sz_s", new SelectionItem("special_block_sz_s",
				"签署协议请点 “确定”，不签请点“取消”。", 0));
		items.put("special_block_sz_z", new SelectionItem("special_block_sz_z",
				"签署协议请点 “确定”，不签请点“取消”。", 0));
		//两融两个查询组件是否支持查询历史显示历史时间组件
		items.put("margin_credit_debt_ishistory", new SelectionItem("margin_credit_debt_ishistory","false",0));
		items.put("margin_finish_contract_ishistory", new SelectionItem("margin_finish_contract_ishistory","false",0));
		//行情服务启动 动态获取交易日
		items.put("quote_init_date", new SelectionItem("quote_init_date",NO_VALUE,0));
		//动态下发行情组件
		items.put("quote_init_data", new SelectionItem("quote_init_data",NO_VALUE,0));
		
		items.put("dtk_heartbeart_time", new SelectionItem("dtk_heartbeart_time", "600", 0));
		
		//金点子地址
		items.put("file_golden_idea", new SelectionItem("file_golden_idea", NO_VALUE, 0));
		//基金和集合理财类型配置
		items.put("product_fund_type",new SelectionItem("product_fund_type","股票型-3,债券型-6,货币型-5,混合型-4,",1));
		items.put("product_finance_type",new SelectionItem("product_finance_type","小集合-1,大集合-2,专项计划-3,定向理财-4,报价回购-5,",1));
		items.put("url_cpsc_home_file", new SelectionItem("url_cpsc_home_file", NO_VALUE, 0));
		//衍生品的销售商城模式
		items.put("products_mall_mode", new SelectionItem("products_mall_mode", "1:龙点金", 0));
		
		items.put("url_qyh_shbank_fund", new SelectionItem("url_qyh_shbank_fund", NO_VALUE, 0));
		items.put("app_url_shbank", new SelectionItem("app_url_shbank", NO_VALUE, 0));
		//登录页面的键盘配置
		items.put("softkeyboard_type",new SelectionItem("softkeyboard_type", "0|1", 0));
		//控制是否开启websocket打印打印，true打印，false不打印
		items.put("dtk_log_packet_debug",new SelectionItem("dtk_log_packet_debug","false", 0));
		
		//支持港股通的币种
		items.put("cultural_support_moneytype",new SelectionItem("cultural_support_moneytype", Integer
				.toString(0), 0));
		
		// A failure while opening or reading the resource is only printed; the loop below then
		// sees whatever keys were loaded, possibly none, and items keep their defaults.
		InputStream is = null;
		Properties p = new Properties();
		try {
			is = ResourceUtils.openRawResource(context, R.raw.winner_config);
			p.load(is);
		} catch (Exception e1) {
			e1.printStackTrace();
		} finally {
			if (is != null)
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
		for (Enumeration<?> e = p.keys(); e.hasMoreElements();) {
			String key = e.nextElement().toString();
			if (items.containsKey(key)) {
				try {
					// Properties.load(InputStream) decodes bytes as ISO-8859-1, so re-encoding
					// with that charset and decoding as UTF-8 recovers UTF-8 text from the file.
					// Keys not registered above are ignored.
					String value = new String(p.getProperty(key.trim())
							.getBytes("ISO8859-1"), "UTF-8");
					items.get(key).setCustomText(value.trim());
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
			}
		}
		// Registered after the properties loop, so the resource file cannot set this entry.
		items.put("phone_imei", new SelectionItem("phone_imei", NO_VALUE, 0));
		try{
			TelephonyManager tm = (TelephonyManager) context
			.getSystemService(Context.TELEPHONY_SERVICE);
			// Any exception, including a missing-permission failure from getDeviceId, is swallowed
			// and the entry keeps no custom text; a null or empty id is also skipped.
			String imei = tm.getDeviceId();
			if(imei!=null&&imei.length()>0){
				items.get("phone_imei").setCustomText(imei);
			}
		}catch(Exception ex){
			
		}
		
		// Overrides come after the custom text so saved values can sit on top of both defaults and
		// resource text.
		loadOverrides();
		applyCachedValues();
	}

	/**
	 * Persists only items that have override text, routing each by level and index exactly as
	 * setValue does, but WinnerConfig is saved once at the end, not per item.
	 */
	public final void saveAll() {
		final LocalStore ls = LocalStore.getInstance(context);
		final SettingsStore ss = SettingsStore.getInstance(context);
		final WinnerConfig wc = WinnerConfig.getInstance();
		for (SelectionItem item : items.values()) {
			String text = item.getOverrideText();
			if (text != null) {
				final int level = item.getLevel();
				if (level == 0) {
					saveSetting(ls, item.getName(), item.getOverrideText(), "");
				} else if (level == 1) {
					ss.putValue(item.getName(), item.getOverrideText());
				}
				if (item.getIndex() == 1) {
					wc.putValue(item.getName(), item.getOverrideText());
				}
			}
		}
		// Runs even when no item has index 1, rewriting the WinnerConfig values unchanged.
		wc.save();
	}

	/**
	 * The key must be registered and have display text, since the text is trimmed before any
	 * check; "true" in any letter case gives true, and every other text gives false.
	 */
	public final boolean getBoolean(String key) {
		String text = items.get(key).getDisplayText().trim();
		if (text == null) {
			return false;
		}
		return Boolean.parseBoolean(text);
	}

	/**
	 * Clears both persistent stores and re-enables the my-stocks preference, but leaves the
	 * in-memory items and WinnerConfig untouched, so current values persist until loadDefaults
	 * runs again.
	 */
	public final void resetCache() {
		LocalStore.getInstance(context).clear();
		SettingsStore.getInstance(context).clearAllValues();
		WinnerApplication.getInstance().getPreferences().putPreference("use_macs_mystocks", "true");
	}
}
