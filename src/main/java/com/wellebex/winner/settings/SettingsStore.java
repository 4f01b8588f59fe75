/*
 * Holds every named setting as a SelectionItem in one map and gives string, boolean and int views
 * of them. It adds helpers for the comma-separated my_stocks list, a capped history of viewed
 * codes, experience-mode credentials and device details. initDefaults must run first: it registers
 * the keys with their defaults, applies values from the raw winner_config properties, then applies
 * stored overrides from the runtime_config SharedPreferences and loads the history. Writes go
 * through putValue, which ignores unregistered keys and immediately persists level-1 items to
 * runtime_config. The history list lives in memory and reaches storage only through
 * saveHistoryStocks.
 */
package com.wellebex.winner.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.wellebex.core.packet.FieldId;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.cache.TextInfo;
import com.wellebex.winner.config.ConfigManager;
import com.wellebex.winner.config.model.SelectionItem;
import com.wellebex.winner.util.ResourceUtils;
import com.wellebex.winner.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;
import java.util.Set;

/**
 * 数据管理类，既管配置数据，同时也管运行时存储的数据
 */
public final class SettingsStore {
	private Context context;
	private ConfigManager config;
	/**
	 * Maps each setting name to its item. putValue ignores keys not registered here, and getValue
	 * returns null for them.
	 */
	private HashMap<String, SelectionItem> entries = new HashMap<String, SelectionItem>();
	/**
	 * Viewed codes, oldest first; addHistoryStock caps the list at 20.
	 */
	private ArrayList<String> historyStocks = new ArrayList<String>();

	public SettingsStore(WinnerApplication app) {
		context = app;
		config = app.getConfigManager();
	}

	public static SettingsStore getInstance(Context context) {
		// The context argument is not used; the application's single store is returned.
		return WinnerApplication.getInstance().getPreferences();
	}

	public final HashMap<String, SelectionItem> getAll() {
		return entries;
	}

	public final void putString(String key, String value) {
		putValue(key, value);
	}

	public final void putPreference(String key, String value) {
		putValue(key, value);
	}

	public final String getString(String key) {
		return getValue(key);
	}

	public static boolean shouldPerfectUserInfo() {
		// Anything other than the exact text "true", including null, counts as not registered.
		boolean isRegisted = "true".equals(WinnerApplication.getInstance().getPreferences().getValue("is_registed"));

		return !isRegisted && WinnerApplication.getInstance().getConfigManager().getBoolean("perfect_user_info");
	}

	private void loadHistoryStocks() {
		String stocks = getValue("histroy_stocks");
		historyStocks.clear();
		// The list was cleared first, so an empty stored value leaves it empty; "a,b" loads two
		// entries.
		if (stocks == null || stocks.equals("")) {
			return;
		}

		String[] codes = stocks.split(",");
		for (int i = 0; i < codes.length; i++) {
			historyStocks.add(codes[i]);
		}
	}

	private void loadRuntimeConfig() {
		SharedPreferences sharedPrefs = context.getSharedPreferences("runtime_config", Context.MODE_PRIVATE);

		Set<String> keys = sharedPrefs.getAll().keySet();

		for (String name : keys) {
			// Only keys already registered by initDefaults take a stored override, and leftover
			// keys in the file are skipped, so this must run after registration.
			if (entries.containsKey(name)) {
				String storedValue = sharedPrefs.getString(name, null);
				if (storedValue != null) {
					entries.get(name).setOverrideText(storedValue);
				}
			}
		}
	}

	public final void saveRuntimeConfig() {
		SharedPreferences sharedPrefs = context.getSharedPreferences("runtime_config", Context.MODE_PRIVATE);

		Collection<SelectionItem> defaultEntries = entries.values();

		SharedPreferences.Editor edit = sharedPrefs.edit();
		for (SelectionItem item : defaultEntries) {
			if (item.getLevel() == 1) { // 只持久化级别为1的配置项
				// Writes every level-1 item's override text in one commit, the same values
				// putValue already commits one at a time.
				edit.putString(item.getName(), item.getOverrideText());
			}
		}
		edit.commit();
	}

	public final void saveHistoryStocks() {
		StringBuffer all = new StringBuffer();

		int size = historyStocks.size();
		for (int i = 0; i < size; i++) {
			all.append(historyStocks.get(i));
			all.append(",");
		}

		// Drops the trailing comma from the join: [a, b] builds "a,b," and is stored as "a,b". An
		// empty list stores "".
		if (all.length() > 1) {
			all.deleteCharAt(all.length() - 1);
		}

		this.putValue("histroy_stocks", all.toString());
	}

	public final void clearHistoryStocks() {
		if (historyStocks == null || historyStocks.size() == 0)
			return;
		// Clears only the in-memory list; the stored value stays until saveHistoryStocks runs.
		historyStocks.clear();
	}

	public final void addHistoryStock(SecurityQuote quote) {
		String code = StringUtils.getCodeWithMarket(quote.getSecurity());

		// Removing first moves a repeated code to the newest end instead of duplicating it. Past
		// 20 entries, the oldest one at index 0 is dropped.
		if (historyStocks.contains(code)) {
			historyStocks.remove(code);
		}

		historyStocks.add(code);

		if (historyStocks.size() > 20) {
			historyStocks.remove(0);
		}
	}

	public final void putValue(String key, String value) {
		if (key == null) {
			return;
		}

		// Unregistered keys are dropped silently. Level-1 items are also committed to
		// runtime_config at once, so the value survives a restart.
		if (entries.containsKey(key)) {
			SelectionItem item = entries.get(key);
			item.setOverrideText(value);

			if (item.getLevel() == 1) {
				SharedPreferences sharedPrefs = context.getSharedPreferences("runtime_config", Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = sharedPrefs.edit();

				edit.putString(key, value);
				edit.commit();
			}
		}
	}

	public final boolean addMyStock(FieldId key) {
		if (key == null) {
			return false;
		}

		// Removing any earlier copy first keeps each code listed once and places the added code
		// last.
		removeMyStock(key);

		String raw = getValue("my_stocks");

		// Trailing commas are stripped and one separator is added, so "a,," plus code b becomes
		// "a,b". A value of length 0 or 1 is replaced by the code alone.
		if (raw.length() > 1) {
			while (raw.endsWith(",")) {
				raw = raw.substring(0, raw.length() - 1);
			}
			raw += ",";
		} else {
			raw = "";
		}
		raw += StringUtils.getCodeWithMarket(key);

		putValue("my_stocks", raw);
		// Sets the change flag to true after every edit to the list; initDefaults resets it to
		// false.
		putValue("mystock_change_jug", "true");

		return true;
	}

	public final boolean removeMyStockByCode(String code) {
		String stocks = getValue("my_stocks");

		// indexOf finds the first place the code text occurs anywhere in the whole string.
		int stockIndex = stocks.indexOf(code);
		if (stockIndex == -1)
			return false;

		String out = "";

		// Cuts out the entry between its surrounding commas. In "a1,b22,c3", removing b22 finds
		// commas at 2 and 6 and keeps "a1" plus ",c3". A first entry keeps the text after its
		// comma, a last entry keeps the text before its comma, and a sole entry leaves "".
		int commaIndex1 = stocks.lastIndexOf(",", stockIndex);
		int commaIndex2 = stocks.indexOf(",", stockIndex);

		if (commaIndex1 != -1) {
			out += stocks.substring(0, commaIndex1);
		}
		if (commaIndex2 != -1) {
			out += stocks.substring(commaIndex1 == -1 ? commaIndex2 + 1 : commaIndex2);
		}

		putValue("my_stocks", out);
		putValue("mystock_change_jug", "true");

		return true;
	}

	public final String getValue(String key) {
		// Returns null for unregistered keys; otherwise it returns whatever SelectionItem reports
		// as its display text.
		SelectionItem item = entries.get(key);
		if (item == null)
			return null;
		return item.getDisplayText();
	}

	public final void clearAllValues() {
		SharedPreferences sharedPrefs = context.getSharedPreferences("runtime_config", Context.MODE_PRIVATE);

		Set<String> keys = entries.keySet();
		for (String name : keys) {
			SelectionItem item = entries.get(name);
			// Drops every in-memory override, then wipes the whole runtime_config file, including
			// keys this store does not register.
			item.setOverrideText(null);
		}

		SharedPreferences.Editor edit = sharedPrefs.edit();
		edit.clear();
		edit.commit();
	}

	public final boolean removeMyStock(FieldId key) {
		String stocks = getValue("my_stocks");

		// Uses the same cutting rule as removeMyStockByCode, matching the code-with-market text of
		// the key.
		int stockIndex = stocks.indexOf(StringUtils.getCodeWithMarket(key));
		if (stockIndex == -1) {
			return false;
		}

		String out = "";

		int commaIndex1 = stocks.lastIndexOf(",", stockIndex);
		int commaIndex2 = stocks.indexOf(",", stockIndex);

		if (commaIndex1 != -1)
			out += stocks.substring(0, commaIndex1);
		if (commaIndex2 != -1)
			out += stocks.substring(commaIndex1 == -1 ? commaIndex2 + 1 : commaIndex2);

		putValue("my_stocks", out);
		putValue("mystock_change_jug", "true");

		return true;
	}

	public final ArrayList<String> getHistoryStocks() {
		// The live list is returned, so changes made by callers alter the store's history
		// directly.
		return this.historyStocks;
	}

	public final boolean hasMyStock(FieldId key) {
		String stocks = getValue("my_stocks");

		if (stocks.trim().length() == 0)
			return false;

		String[] myStocks = stocks.split(",");
		for (String str : myStocks) {
			// Entries without exactly one '-' separator are skipped; the rest must equal the key's
			// code text exactly.
			if (str.split("-").length != 2) {
				continue;
			}

			if (str.equals(StringUtils.getCodeWithMarket(key))) {
				return true;
			}
		}

		return false;
	}

	public final boolean getBooleanValue(String key) {
		SelectionItem item = entries.get(key);
		if (item == null) {
			return false;
		}

		// Missing keys and empty text read as false. Otherwise only "true", in any letter case,
		// gives true.
		if (StringUtils.isEmpty((CharSequence) item.getDisplayText())) {
			return false;
		}

		return Boolean.parseBoolean(item.getDisplayText().trim());
	}

	public final int getIntValue(String key) {
		int multipler = 1;
		// trade_timeinterval is scaled by 1000, so its default "600" yields 600000. Other keys are
		// returned as parsed, with 0 passed as the fallback.
		if (key.equals("trade_timeinterval")) {
			multipler = 1000;
		}

		return multipler * StringUtils.parseInt(entries.get(key).getDisplayText().trim(), 0);
	}

	public final String getPhoneImei() {
		return getValue("phone_imei");
	}

	/** 本机号码（SIM 卡记录的号码），读不到时为 null */
	public final String getPhoneNumber() {
		try {
			// Reading the line number needs phone-state permission; a SecurityException gives
			// null.
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
		} catch (SecurityException e) {
			return null;
		}
	}

	public final void setMyStocks(String value) {
		this.putValue("my_stocks", value);
		putValue("mystock_change_jug", "true");
	}

	public final String[] getMyStockArray() {
		String stocks = getValue("my_stocks");
		// An empty stored value splits into a one-element array holding "".
		return stocks == null ? null : stocks.split(",");
	}

	/**
	 * 获取用户手机号
	 */
	public final String getUserTelephone() {
		return getValue("user_telephone");
	}

	public final boolean hasUserAccount() {
		// Both values must be non-null; empty strings still count as present.
		return getValue("user_telephone") != null && getValue("user_cert") != null;
	}

	/**
	 * 返回程序当前登录的模式 true -> 试用 false -> 正常
	 */
	public final boolean isInExperienceMode() {
		// Experience mode holds when both credentials are non-empty, or when the cache manager
		// reports the mode on its own.
		return (!StringUtils.isEmpty(getValue("experience_no")) && !StringUtils.isEmpty(getValue("experience_pwd")))
				|| WinnerApplication.getInstance().getCacheManager().isExperienceMode();
	}

	public final void clearExperienceAccount() {
		// Empty strings make hasExperienceAccount false, though isInExperienceMode can still be
		// true through the cache manager.
		putValue("experience_no", "");
		putValue("experience_pwd", "");
	}

	/**
	 * 返回是否具有试用信息
	 */
	public final boolean hasExperienceAccount() {
		return !StringUtils.isEmpty(getValue("experience_no")) && !StringUtils.isEmpty(getValue("experience_pwd"));
	}

	public final void initDefaults() {
		entries.put("first_time", new SelectionItem("first_time", "true", 1));
		entries.put("use_macs_mystocks", new SelectionItem("use_macs_mystocks", "true", 1));
		entries.put("mystock_change_jug", new SelectionItem("mystock_change_jug", "false", 1));
		entries.put("my_stocks", new SelectionItem("my_stocks", "", 1));
		entries.put("my_accounts", new SelectionItem("my_accounts", null, 1));
		entries.put("flow_history", new SelectionItem("flow_history", "0", 1));
		entries.put("flow_reset_time", new SelectionItem("flow_reset_time", "无数据!", 1));
		entries.put("user_telephone", new SelectionItem("user_telephone", null, 1));
		entries.put("user_cert", new SelectionItem("user_cert", null, 1));
		entries.put("is_registed", new SelectionItem("is_registed", null, 1));
		entries.put("phone_imei", new SelectionItem("phone_imei", "000000000000", 1));
		entries.put("histroy_stocks", new SelectionItem("histroy_stocks", "", 1));
		entries.put("network_type", new SelectionItem("network_type", "tcp", 1));
		entries.put("site_current", new SelectionItem("site_current", ConfigManager.NO_VALUE, 1));
		entries.put("site_type", new SelectionItem("site_type", "1", 1));
		entries.put("site_select_show", new SelectionItem("site_select_show", "true", 1));
		entries.put("my_sale_department", new SelectionItem("my_sale_department", null, 1));
		entries.put("kline_set_ma1", new SelectionItem("kline_set_ma1", "5", 1));
		entries.put("kline_set_ma2", new SelectionItem("kline_set_ma2", "10", 1));
		entries.put("kline_set_ma3", new SelectionItem("kline_set_ma3", "30", 1));
		entries.put("kline_index_macd1", new SelectionItem("kline_index_macd1", "12", 1));
		entries.put("kline_index_macd2", new SelectionItem("kline_index_macd2", "26", 1));
		entries.put("kline_index_macd3", new SelectionItem("kline_index_macd3", "9", 1));
		entries.put("kline_index_rsi1", new SelectionItem("kline_index_rsi1", "6", 1));
		entries.put("kline_index_rsi2", new SelectionItem("kline_index_rsi2", "12", 1));
		entries.put("kline_index_rsi3", new SelectionItem("kline_index_rsi3", "24", 1));
		entries.put("kline_index_wr1", new SelectionItem("kline_index_wr1", "14", 1));
		entries.put("kline_index_wr2", new SelectionItem("kline_index_wr2", "28", 1));
		entries.put("kline_index_kdj1", new SelectionItem("kline_index_kdj1", "9", 1));
		entries.put("kline_index_kdj2", new SelectionItem("kline_index_kdj2", "3", 1));
		entries.put("kline_index_kdj3", new SelectionItem("kline_index_kdj3", "3", 1));
		entries.put("kline_index_psy1", new SelectionItem("kline_index_psy1", "12", 1));
		entries.put("kline_index_psy2", new SelectionItem("kline_index_psy2", "6", 1));

		entries.put("is_common_notice_switch_open", new SelectionItem("is_common_notice_switch_open", "true", 1));
		entries.put("previous_notice_day", new SelectionItem("previous_notice_day", null, 1));
		entries.put("key_home_notice_indexs", new SelectionItem("key_home_notice_indexs", "", 1));
		entries.put("disable_message_service", new SelectionItem("disable_message_service", "false", 1));
		// 记录用户手动设置的字体大小
		entries.put("key_system_text_size", new SelectionItem("key_system_text_size", "", 1));
		entries.put("kline_index_bias1", new SelectionItem("kline_index_bias1", "6", 1));
		entries.put("kline_index_bias2", new SelectionItem("kline_index_bias2", "12", 1));
		entries.put("kline_index_bias3", new SelectionItem("kline_index_bias3", "24", 1));
		entries.put("kline_index_volhs1", new SelectionItem("kline_index_volhs1", "5", 1));
		entries.put("kline_index_volhs2", new SelectionItem("kline_index_volhs2", "10", 1));
		entries.put("kline_index_volhs3", new SelectionItem("kline_index_volhs3", "20", 1));
		entries.put("kline_index_boll1", new SelectionItem("kline_index_boll1", "26", 1));
		entries.put("kline_index_boll2", new SelectionItem("kline_index_boll2", "2", 1));
		entries.put("kline_index_dma1", new SelectionItem("kline_index_dma1", "10", 1));
		entries.put("kline_index_dma2", new SelectionItem("kline_index_dma2", "50", 1));
		entries.put("kline_index_dma3", new SelectionItem("kline_index_dma3", "10", 1));
		entries.put("kline_index_vr1", new SelectionItem("kline_index_vr1", "26", 1));
		entries.put("kline_index_dmi1", new SelectionItem("kline_index_dmi1", "14", 1));
		entries.put("kline_index_dmi2", new SelectionItem("kline_index_dmi2", "6", 1));
		entries.put("kline_index_cci1", new SelectionItem("kline_index_cci1", "14", 1));
		entries.put("messagecenter_bind_mobile", new SelectionItem("messagecenter_bind_mobile", "", 1));
		// Level 0 keeps these two out of runtime_config, because putValue and saveRuntimeConfig
		// persist only level 1, so they live only in memory.
		entries.put("experience_no", new SelectionItem("experience_no", "", 0));
		entries.put("experience_pwd", new SelectionItem("experience_pwd", "", 0));
		entries.put("trade_timeinterval", new SelectionItem("trade_timeinterval", "600", 1));

		try {
			// A readable device id replaces the phone_imei default; missing permission or any
			// other failure keeps the default.
			String deviceId = ((TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();

			if (deviceId != null && deviceId.length() > 0) {
				entries.get("phone_imei").setCustomText(deviceId);
			}
		} catch (Exception ignored) {
		}

		entries.put("last_sacnner_time", new SelectionItem("last_sacnner_time", null, 1));
		entries.put("trade_available_amount", new SelectionItem("trade_available_amount", null, 1));

		Properties prop = new Properties();
		InputStream in = null;
		try {
			in = ResourceUtils.openRawResource(this.context, R.raw.winner_config);
			prop.load(in);
		} catch (Exception e) {
			// A failed load is only printed, and the registered defaults stay in place.
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		Enumeration<Object> keys = prop.keys();
		while (keys.hasMoreElements()) {
			Object keyObj = keys.nextElement();
			// Properties keys not registered above are ignored, so the file can only change
			// existing settings.
			boolean known = entries.containsKey(keyObj);
			if (!known) {
				continue;
			}

			try {
				// Properties.load reads bytes as ISO 8859-1, so re-encoding in ISO 8859-1 and
				// decoding as UTF-8 restores UTF-8 text such as Chinese values.
				String tempStr = new String(prop.getProperty(keyObj.toString().trim()).getBytes("ISO8859-1"), "UTF-8");

				entries.get(keyObj).setCustomText(tempStr.trim());
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		// Order matters: stored overrides must come after the file values and need the keys
		// registered above, and the history reads histroy_stocks only once those overrides are
		// applied.
		loadRuntimeConfig();
		loadHistoryStocks();

		// Resets the change flag on every start; as a level-1 item, this also commits false to
		// runtime_config.
		putValue("mystock_change_jug", "false");
	}

	public final TextInfo getSaleDepartment() {
		String content = getValue("my_sale_department");
		if (content == null) {
			return null;
		}
		TextInfo info = new TextInfo();
		// Fields are split on ';' and filled in the order name, extra, value, hint, unit. With
		// fewer parts the index error stops the filling, so "a;b" sets only name and extra.
		String[] arr = content.split("\\;");
		try {
			info.name = arr[0];
			info.extra = arr[1];
			info.value = arr[2];
			info.hint = arr[3];
			info.unit = arr[4];
		} catch (Exception e) {
		}

		return info;
	}

	/**
	 * 获取系统设置的字体大小的比例
	 */
	public final float getTextSizeScale() {
		// An empty stored size falls back to the display's scaledDensity; otherwise the stored
		// text is parsed as a float.
		if ("".equals(getValue("key_system_text_size"))) {
			return context.getResources().getDisplayMetrics().scaledDensity;
		} else {
			return Float.parseFloat(getValue("key_system_text_size"));
		}
	}

}
