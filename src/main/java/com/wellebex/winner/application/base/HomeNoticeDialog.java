/*
 * Decides whether to show a home-screen notice popup and loads its content into a WebView. There
 * are two sources: an extended notice under "homeaffiche_ex", used whenever it is non-blank, and a
 * plain notice under "homeaffiche". checkAndShow must be called first with the host activity. It
 * checks the config, the user's switch, the dates and the stored read states, then builds the
 * popup and starts the load. NoticeWebViewClient shows the popup once the page finishes, and the
 * check and close listeners edit the read-state map or close the popup.
 */
package com.wellebex.winner.application.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.config.ConfigManager;
import com.wellebex.winner.settings.SettingsStore;
import com.wellebex.winner.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class HomeNoticeDialog {

	/**
	 * NoticeWebViewClient sets this after the first show, so later page loads in the same dialog
	 * do not show the popup again.
	 */
	boolean popupShown;
	Activity activity;
	PopupWindow popupWindow;
	private WebView webView;
	private Button closeButton;
	private CheckBox checkBox;
	/**
	 * Fixed in the constructor. It picks the notice source and the checkbox meaning, and decides
	 * whether read states are loaded and saved.
	 */
	boolean isExNotice = false;
	String noticeKey;
	/**
	 * Maps each plain-notice key to whether it should be shown again. checkAndShow treats true, or
	 * a key with no entry, as show; false means the user ticked the box to hide it.
	 */
	HashMap<String,Boolean> noticeReadStates = new HashMap<String, Boolean>();
	private DownloadListener downloadListener = new NoticeDownloadListener(this);
	
	public HomeNoticeDialog() {
		String urls = WinnerApplication.getInstance().getConfigManager().getValue("homeaffiche_ex");
		if (urls != null && !StringUtils.isEmpty(urls.trim())) {
			isExNotice = true;
		}else {
			// Read states are only loaded for the plain notice. With an extended notice the map
			// starts empty and saveReadStates never writes it.
			loadReadStates();
		}
	}
	
	public final void saveReadStates() {
		if (isExNotice) {
			return;
		}
		// The whole map is written as one JSON object, for example {"k1":true,"k2":false},
		// replacing the stored string.
		JSONObject jsonObject = new JSONObject(noticeReadStates);
		WinnerApplication.getInstance().getPreferences().putString("key_home_notice_indexs",jsonObject.toString());
	}
	
	private void showNotice(boolean isI) {
		// initPopup must run before either loader, because it creates the WebView they load into.
		initPopup();
		if (isI) {
			loadExNotice();
		}else {
			loadDefaultNotice();
		}
	}
	
	private void loadReadStates() {
		SettingsStore ips = WinnerApplication.getInstance().getPreferences();
		String homeNoticeIndexs = ips.getString("key_home_notice_indexs");
		if (StringUtils.isEmpty(homeNoticeIndexs)) {
			return;
		}
		try {
			// A malformed string fails here, before clear(), so the map keeps its current entries.
			// Each stored value is cast to Boolean.
			JSONObject jsonObject = new JSONObject(homeNoticeIndexs);
			Iterator<?> it = jsonObject.keys();
			noticeReadStates.clear();
			while (it.hasNext()) {
				String key = (String) it.next();
				boolean value = (Boolean) jsonObject.get(key);
				noticeReadStates.put(key, value);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	private void loadDefaultNotice() {
		// StringUtils pulls three things from the plain record: the date (field 0), the notice key
		// and the content URL.
		ConfigManager manager = WinnerApplication.getInstance().getConfigManager();
		String s = manager.getValue("homeaffiche");
		String date = StringUtils.getField(s, 0);
		noticeKey = StringUtils.getNoticeKey(s);
		String url = StringUtils.getNoticeContent(s);
		//默认公告一旦弹出修改为已读
		noticeReadStates.put(noticeKey,true);
		// Storing this notice's date as previous_notice_day means a later checkAndShow does not
		// count it as new, so the read-state map decides.
		WinnerApplication.getInstance().getPreferences().putString("previous_notice_day",date);
		webView.loadUrl(url);
	}
	
	/**
	 * 获取公告的跳转URL等组合的内容
	 */
	private static String getExNoticeRecord() {
		ConfigManager configManager = WinnerApplication.getInstance().getConfigManager();
		String exNoticeUrl = configManager.getValue("homeaffiche_ex");
		// Only the first '|'-separated record is used. For example, "a,b,c,d|e,f,g,h" gives
		// "a,b,c,d", while "a,b,c" gives null because it has fewer than four comma fields.
		String urlAry[] = exNoticeUrl.split("\\|");
		if (urlAry.length <= 0) {
			return null;
		}
		String noticeRecord = urlAry[0];
		//记录的字段少于4个则直接返回空
		String es[] = noticeRecord.split("\\,");
		if (es.length < 4) {
			return null;
		}
		return noticeRecord;
	}
	
	private void loadExNotice() {
		String noticeRecord = getExNoticeRecord();
		String url = StringUtils.getNoticeContent(noticeRecord);
		if (url.startsWith("http://")) {
			webView.loadUrl(url);
			return;
		}
		// Newlines become <br/> so multi-line text keeps its breaks when rendered as HTML.
		url = url.replace("\n", "<br/>");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		// With a null base URL, WebView gives the inline content about:blank as its address.
		webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
	}
	
	private void initPopup() {
		// The views and popup are built once per dialog, and later calls reuse them.
		if (popupWindow == null) {
			View noticeView = LayoutInflater.from(activity).inflate(R.layout.home_notice_view, null);
			webView = (WebView) noticeView.findViewById(R.id.notice_web_view);
			checkBox = (CheckBox) noticeView.findViewById(R.id.CB_display_next_time);
			closeButton = (Button) noticeView.findViewById(R.id.BTN_close);
			webView.setWebViewClient(new NoticeWebViewClient(this));
			webView.setDownloadListener(this.downloadListener);
			// For the extended notice, the checkbox mirrors the stored
			// is_common_notice_switch_open flag.
			if (isExNotice) {
				checkBox.setText(R.string.pref_common_notice_summary);
				if (WinnerApplication.getInstance().getPreferences().getBooleanValue("is_common_notice_switch_open")) {
					checkBox.setChecked(true);
				}else {
					checkBox.setChecked(false);
				}
			}
			closeButton.setOnClickListener(new NoticeCloseListener(this));
			// The listener is attached after the initial setChecked, so restoring the stored flag
			// does not write it back through NoticeCheckListener.
			checkBox.setOnCheckedChangeListener(new NoticeCheckListener(this));
			popupWindow = new PopupWindow(noticeView);
			// The popup is a fixed 300 dp square, converted to pixels.
			popupWindow.setWidth(StringUtils.dpToPx(300.0F));
			popupWindow.setHeight(StringUtils.dpToPx(300.0F));
		}
	}
	
	/**
	 * 检查改公告是否在有效期内
	 */
	private static boolean isNoticeValidToday() {
		String noticeRecord = getExNoticeRecord();
		if (noticeRecord == null) {
			return false;
		}
		// Fields 0 and 1 hold the start and end dates as yyyy-MM-dd. A missing or unparsable date
		// makes the notice invalid.
		String start_str = StringUtils.getField(noticeRecord, 0);
		String end_str = StringUtils.getField(noticeRecord, 1);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date start_date = null;
		Date end_date = null;
		try {
			start_date = sdf.parse(start_str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			end_date = sdf.parse(end_str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (start_date == null || end_date == null) {
			return false;
		}
		Date today = new Date(System.currentTimeMillis());
		// The end date parses to its midnight, so adding 86400000 ms (one day) keeps the notice
		// valid through the whole end day. It also requires that the end is not before the start.
		if (end_date.getTime() + 86400000L >= today.getTime()
				&& start_date.getTime() <= today.getTime()
				&& end_date.getTime() >= start_date.getTime()) {
			return true;
		}
		return false;
	}
	
	public final void checkAndShow(Activity act) {
		this.activity = act;
		ConfigManager configManager = WinnerApplication.getInstance().getConfigManager();
		// Nothing happens until the config reports that it has been updated.
		if (!configManager.isConfigUpdated()) {
			return;
		}
		String homeNotice = configManager.getValue("homeaffiche_ex");
		boolean isIn = false; 
		// The flag sits in field 2 of the extended record and field 1 of the plain one. It is only
		// read when the record has exactly four comma fields, and case is ignored, so an extended
		// "s,e,Y,c" forces display.
		int index = 2;
		if (homeNotice == null || StringUtils.isEmpty(homeNotice.trim())) {
			//扩展公告不存在时使用普通公告
			homeNotice = configManager.getValue("homeaffiche");
			index = 1;
		}
		//公告配置中的标志为y时直接显示
		boolean isOpen = false;
		if (homeNotice != null) {
			String records[] = homeNotice.trim().split("\\,");
			if (records.length == 4) {
				if ("y".equals(records[index].toLowerCase())) {
					isOpen = true;
				}
			}
		}
		
		if (isOpen) {
			isIn = true;
		}else {
			//被开关以屏蔽
			if (!WinnerApplication.getInstance().getPreferences().getBooleanValue("is_common_notice_switch_open")) {
				return;
			}
			// Past the switch, the plain notice goes through the date and read-state rules. The
			// extended notice goes through its date range.
			if (!isExNotice) {
				boolean isValid = false;//判断普通公告是否在有效期内
				String commonNoticeStr = WinnerApplication.getInstance().getConfigManager().getValue("homeaffiche");
				if (commonNoticeStr != null) {
					String effectiveStr = StringUtils.getField(commonNoticeStr, 0);
					if (effectiveStr != null) {
						// The plain notice only shows on the exact day in its field 0. The year,
						// month and day are compared one by one with the calendar, with +1 because
						// Calendar.MONTH counts from zero.
						String today[] = effectiveStr.split("\\-");
						Calendar cal = Calendar.getInstance();
						if (today.length == 3) {
							if(cal.get(Calendar.YEAR) == Integer.parseInt(today[0])
									&& (cal.get(Calendar.MONTH)+1) == Integer.parseInt(today[1])
									&& cal.get(Calendar.DATE) == Integer.parseInt(today[2])){
								isValid = true;
							}
						}
					}
				}
				if (!isValid) {
					return;
				}
				String defaultNotice = WinnerApplication.getInstance().getConfigManager().getValue("homeaffiche");
				String previousDay = WinnerApplication.getInstance().getPreferences().getString("previous_notice_day");
				if (defaultNotice != null) {
					String effectiveDay = StringUtils.getField(defaultNotice, 0);
					String noticeKey = StringUtils.getNoticeKey(defaultNotice);
					boolean isNewNotice = false;
					//如果上次显示的日期要早于公告日期则重置状态列表并显示
					if (effectiveDay != null && previousDay != null) {
						String effectives[] = effectiveDay.split("\\-");
						String previousDays[] = previousDay.split("\\-");
						if (effectives.length == 3 && previousDays.length == 3) {
							// Compares year, then month, then day. The notice is new only when its
							// date is strictly after previous_notice_day. With no stored day it is
							// never new, so the read-state map decides.
							if (Integer.parseInt(effectives[0]) > Integer.parseInt(previousDays[0])
									|| Integer.parseInt(effectives[0]) == Integer.parseInt(previousDays[0])
									&& (Integer.parseInt(effectives[1]) > Integer.parseInt(previousDays[1])
									|| Integer.parseInt(effectives[1]) == Integer.parseInt(previousDays[1])
									&& Integer.parseInt(effectives[2]) > Integer.parseInt(previousDays[2]))) {
								isNewNotice = true;
							}
						}
					}
					if (isNewNotice) {
						// A new notice clears every stored flag, which forgets all earlier choices
						// to hide notices.
						noticeReadStates.clear();
						isIn = true;
					} else {
						//否则按记录的状态决定是否显示,没有记录的公告也显示
						boolean showAgain = false;
						// A null key leaves showAgain false, so a plain notice without a key is
						// not shown through this branch.
						if (noticeKey != null) {
							showAgain = true;
							Iterator<String> it = noticeReadStates.keySet().iterator();
							while (it.hasNext()) {
								String key = it.next();
								if (noticeKey.equals(key)) {
									showAgain = noticeReadStates.get(key);
									break;
								}
							}
						}
						if (showAgain) {
							isIn = true;
						}
					}
				}
			}else {
				isIn = isNoticeValidToday();
			}
		}
		if (isIn) {
			showNotice(isExNotice);
		}
	}
}
