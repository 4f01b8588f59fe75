/*
 * Shows server sites, gathered from three comma-separated address settings, as single-choice rows
 * that each carry a ping label. onWellebexCreate loads the sites, builds the rows and checks the
 * current one. The helper listeners read and write this activity's package-private fields for the
 * selection, ping results and fastest site. Ping texts reach the rows only through refreshTask,
 * which is posted on handler.
 */
package com.wellebex.winner.application.hsactivity.sites;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.wellebex.sdk.core.event.listener.PingListener;
import com.wellebex.net.ServerAddress;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.util.LocalStore;
import com.wellebex.winner.util.ResourceUtils;
import com.wellebex.winner.settings.SettingsStore;
import com.wellebex.winner.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

public class SiteSelectActivity extends AbstractActivity {

	/** 站点列表 */

	LinearLayout sitesList;

	/** 测速按钮 */
	Button velocimetryButton;

	/** 确认修改按钮 */
	Button confirmButton;

	/** 测速线程 */
	Thread pingThread;

	/** 当前选择站点 */
	String selectedSite;

	/** 最快的站点 */
	String fastestSite;

	/** 站点列表 */
	List<ServerAddress> siteList = new ArrayList<ServerAddress>();

	/** 测速结果 */
	HashMap<String, String> pingResults = new HashMap<String, String>();

	/** 最快连接时间 */
	long fastestPing = -1;

	/**
	 * The handler is built when the activity is constructed on the main thread, so tasks posted to
	 * it update views there.
	 */
	Handler handler = new Handler();

	/** 测速前的服务器地址 */
	String pingTarget = null;

	private View.OnClickListener clickListener = new SiteClickListener(this);

	public SiteSelectActivity() {
		super();
	}

	/**
	 * Appends each address in the named setting's comma-separated value. Entries that
	 * ServerAddress rejects are skipped, and a missing setting adds nothing.
	 */
	private void loadSites(String cm) {
		String sites_rul = lookupSetting(cm);
		if (sites_rul != null) {
			String[] sites_rul_ary = sites_rul.split(",");
			for (String site : sites_rul_ary) {
				try {
					ServerAddress sa = new ServerAddress(site);
					siteList.add(sa);
				} catch (Exception e) {
				}
			}
		}
	}

	private Properties properties;

	private SettingsStore settingsStore;
	private LocalStore fileStore;

	/**
	 * 从配置中查找指定项目的配置
	 */
	private String lookupSetting(String settingName) {
		// Sources are tried in order: config manager, settings store, local store, then the
		// bundled raw properties, and the first non-null value wins. Both stores are fetched on
		// first need and then kept.
		WinnerApplication application = (WinnerApplication) getApplication();
		// 优先从应用配置中获取
		String settingValue = application.getConfigManager().getValue(settingName);
		if (settingValue == null) {
			if (settingsStore == null) {
				settingsStore = SettingsStore
						.getInstance(getApplicationContext());
			}
			settingValue = settingsStore.getValue(settingName);
		}
		if (settingValue == null) {
			if (fileStore == null) {
				fileStore = LocalStore
						.getInstance(getApplicationContext());
			}
			settingValue = fileStore.getValue(settingName);
		}
		// 都没有时,从内置配置文件中加载
		if (settingValue == null) {
			if (properties == null) {
				// Loaded once and kept until onWellebexCreate clears it. If loading fails, the
				// empty Properties stays, so later lookups return null without retrying.
				properties = new Properties();
				InputStream inputStream = null;
				try {
					inputStream = ResourceUtils.openRawResource(SiteSelectActivity.this,
							R.raw.winner_config);
					properties.load(inputStream);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (inputStream != null) {
						try {
							inputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}
			String property = properties.getProperty(settingName);
			if (property != null) {
				try {
					// Properties.load reads the bytes as ISO-8859-1, so re-encoding them and
					// decoding as UTF-8 recovers UTF-8 text. If that fails, the value stays null.
					settingValue = new String(
							property.getBytes("ISO8859-1"), "UTF-8");
				} catch (Exception e) {
				}
			}
		}
		return settingValue;
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "站点选择";
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.siteselect_activity);
		sitesList = (LinearLayout) findViewById(R.id.sites_list);
		velocimetryButton = (Button) findViewById(R.id.sites_velocimetry);
		velocimetryButton.setOnClickListener(clickListener);
		confirmButton = (Button) findViewById(R.id.confirm);
		confirmButton.setOnClickListener(clickListener);
		// The three lists are appended in this order without removing duplicates, so an address
		// found in two settings gets two rows.
		loadSites("site_cm");
		loadSites("site_ct");
		loadSites("site_un");

		// Without a session id, no rows are built and properties is not cleared.
		if (ConnectionManager.getSessionId() == null) {
			return;
		}

		String[] site_current_ary = ConnectionManager.getSessionId().split(",");
		// After a confirmed change, the saved preference order is used instead; its first entry is
		// the site chosen then.
		if (forceCurrentSite) {
			site_current_ary = WinnerApplication.getInstance().getPreferences()
					.getString("site_current").split(",");
		}
		// A string made only of commas splits to an empty array, which leaves selectedSite null,
		// so the loop below picks the first row.
		if (site_current_ary.length > 0) {
			selectedSite = site_current_ary[0];
		}
		if (sitesList.getChildCount() > 0) {
			sitesList.removeAllViews();
		}
		for (int i = 0; i < siteList.size(); i++) {
			ServerAddress sa = siteList.get(i);
			LinearLayout site = (LinearLayout) getLayoutInflater().inflate(
					R.layout.siteselect_sitelist_item, null);
			RadioButton site_radiobtn = (RadioButton) site
					.findViewById(R.id.site_radiobtn);
			TextView site_name = (TextView) site.findViewById(R.id.site_name);
			TextView site_divider = (TextView) site
					.findViewById(R.id.site_divider);
			// With no current site, the first row is checked and adopted. A current site that is
			// absent from the list leaves every row unchecked.
			if (selectedSite == null && i == 0) {
				selectedSite = sa.getAddress();
				site_radiobtn.setChecked(true);
			} else if (selectedSite != null
					&& selectedSite.equals(sa.getAddress())) {
				site_radiobtn.setChecked(true);
			} else {
				site_radiobtn.setChecked(false);
			}
			site_name.setText(sa.getPath());
			site.setOnClickListener(itemClickListener);
			// The button ignores touches so the click reaches the row's SiteRadioListener, which
			// sets every check state.
			site_radiobtn.setClickable(false);
			// Both tags hold the address: PingTextUpdater reads the row's tag and
			// SiteRadioListener reads the button's tag.
			site.setTag(sa.getAddress());
			site_radiobtn.setTag(sa.getAddress());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources()
							.getDimension(R.dimen.site_item_height));
			site.setLayoutParams(params);
			int padding_10 = StringUtils.dpToPx(10.0F);
			site.setPadding(padding_10, 0, padding_10, 0);
			site.setGravity(Gravity.CENTER_VERTICAL);

			sitesList.addView(site);
			if (i == siteList.size() - 1) {
				site_divider.setVisibility(View.GONE);
			}
		}
		handler.post(refreshTask);

		properties = null;
	}

	PingListener pingCallback = new PingResultCallback(this);

	Runnable refreshTask = new PingTextUpdater(this);

	/** 站点选择变化事件 */
	private View.OnClickListener itemClickListener = new SiteRadioListener(this);

	/**
	 * Because it is static, the flag stays set for later instances in the same process once a
	 * choice is confirmed.
	 */
	static boolean forceCurrentSite = false;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen and is consumed; other keys are reported as not handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return true;
		}
		return false;
	}
}
