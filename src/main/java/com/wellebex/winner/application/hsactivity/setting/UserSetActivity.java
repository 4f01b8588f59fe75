/*
 * Settings screen built on PreferenceActivity from the set_main resource under a custom title bar.
 * onCreate looks up each preference by key, attaches either this activity or a dedicated listener
 * built with it, and removes entries whose edition or function flag is off; onResume then
 * refreshes the site, upgrade and registration labels. Text size spans three places: onCreate
 * saves the stored scale in originalDensity, dialog id 3 builds an eleven-step seek bar around the
 * system scaled density, and onDestroy writes originalDensity back into the display metrics.
 * resetAllData wipes stored data and ends with a dialog that cannot be cancelled.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.info.activity.InfoContentPopup;
import com.wellebex.winner.application.hsactivity.message.MessageCenterHelper;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.application.menu.ActivityStack;
import com.wellebex.winner.application.menu.ActivityStruct;
import com.wellebex.winner.application.menu.ActivityStructProvider;
import com.wellebex.winner.application.menu.MenuManager;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.LocalStore;
import com.wellebex.winner.util.SiteManager;
import com.wellebex.winner.util.StringUtils;
import com.wellebex.winner.util.WinnerConfig;

public class UserSetActivity extends PreferenceActivity implements
		Preference.OnPreferenceClickListener, ActivityStructProvider {
	private Preference resetDataPref = null;
	private Preference systemTextSizePref;
	private Preference resetFluxPref = null;
	private Preference queryFluxPref = null;
	/**
	 * Found by key pref_update_key in onCreate; onResume writes the upgrade notice into it.
	 */
	private DoubleTextViewPreference updatePref = null;

	/**
	 * Id passed to onCreateDialog for the reset confirmation; the text-size dialog uses the
	 * literal id 3.
	 */
	int resetDialogId = 2;

	/**
	 * Both keyboards are hidden on a configuration change and by the back key; only the first is
	 * also set to null on a configuration change.
	 */
	protected MySoftKeyBoard softKeyBoard;
	protected MySoftKeyBoard secondSoftKeyBoard;
	protected ImageButton homeButton;
	protected ImageButton searchButton;
	/**
	 * Shown in angle brackets on the site entry in onResume; stays null when onCreate found no
	 * session id.
	 */
	private String sessionSuffix;

	protected TextView titleText;
	
	private String activityId;

	/**
	 * Rounds half up to one decimal through a scale of ten: 1.25 becomes 12.5, rounds to 13 and
	 * returns 1.3; 2.04 becomes 20.4, rounds to 20 and returns 2.0.
	 */
	public static float roundToOneDecimal(float value) {
		return (float) Math.round(value * 10) / 10;
	}

	/**
	 * Unregisters the message listener first, then disables site saving and clears global config,
	 * history stocks and stored preference values. It reloads config defaults, puts the content
	 * text size back to 16 and rewrites the version rows for groups 3 and 4.
	 */
	protected final void resetAllData() {
		MessageCenterHelper.unregisterMessageService(this,
				messageListener);

		SiteManager.getInstance().disableSave();
		WinnerConfig.getInstance().clear();
		WinnerApplication winnerApplication = (WinnerApplication) getApplication();
		winnerApplication.getPreferences().clearHistoryStocks();
		winnerApplication.getPreferences().clearAllValues();
		winnerApplication.getConfigManager().resetCache();
		winnerApplication.getConfigManager().loadDefaults();
		SharedPreferences sharedpre = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = sharedpre.edit();
		// Matches the default onCreate falls back to when reading this key.
		editor.putString("pref_content_text_size_key", "16");
		editor.commit();
		LocalStore localStore = LocalStore.getInstance(getApplicationContext());
		// Each call writes domain version, an empty key code, URL and value, and key div 0 for its
		// group, inserting or updating as needed.
		setOrUpdateConfig(localStore, "version",
				"", 3, "", "", "0");
		setOrUpdateConfig(localStore, "version",
				"", 4, "", "", "0");

		AlertDialog.Builder dialog = new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(R.string.confirm_title).setMessage("重置成功，需要重启系统！");
		dialog.setPositiveButton(android.R.string.ok,
				new LogoutDialogListener(this));
		// Back cannot dismiss this dialog, so the only way out is OK, handled by
		// LogoutDialogListener.
		dialog.setCancelable(false);
		dialog.create().show();
	}

	/**
	 * Upserts one typed setting identified by domain code, group code and key code: it inserts
	 * when the lookup returns null and updates otherwise. The store methods take keyDiv before
	 * keyCode, unlike this method's own parameter order.
	 */
	private static void setOrUpdateConfig(LocalStore localStore,
			String domainCode, String domainUrl, int groupCode,
			String keyCode, String keyValue, String keyDiv) {
		if (localStore.getTypedSetting(domainCode, groupCode, keyCode) == null) {
			localStore.insertTypedSetting(domainCode, groupCode, keyDiv, keyCode, domainUrl,
					keyValue);
		} else {
			localStore.updateTypedSetting(domainCode, groupCode, keyDiv, keyCode, domainUrl,
					keyValue);
		}
	}

	@Override
	public ActivityStruct getActivityStruct() {
		return MenuManager.getInstance().getItem(activityId);
	}

	/**
	 * The first keyboard is hidden and released; the second is only hidden, so its field still
	 * holds it.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		if (softKeyBoard != null) {
			softKeyBoard.hide();
			softKeyBoard = null;
		}
		if (secondSoftKeyBoard != null) {
			secondSoftKeyBoard.hide();
		}

		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run before super.onCreate and before any content is added, because window features
		// cannot be requested once content exists; setFeatureInt then installs the title layout.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		
		activityId = getIntent().getStringExtra("activity_id");
		ActivityStack.getInstance().finishAbove();

		// The stored text scale, rounded to one decimal, seeds the seek bar position in dialog 3
		// and is written back in onDestroy.
		originalDensity = roundToOneDecimal(WinnerApplication.getInstance()
				.getPreferences().getTextSizeScale());

		String sessionId = ConnectionManager.getSessionId();
		if (sessionId != null) {
			// Example: session id a:b:c,d splits on commas into a:b:c and d; the first part splits
			// on colons into a, b and c, and c becomes the suffix. An id with no commas or colons
			// is used whole.
			String[] split = sessionId.split(",");
			String[] splits = split[0].split(":");
			sessionSuffix = splits[splits.length - 1];
		}

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.winner_title);

		addPreferencesFromResource(R.layout.set_main);
		
		
		final String content = ((WinnerApplication) getApplication())
				.getConfigManager().getValue("about");
		final String aboutContent = (content == null ? "请退出程序，重新进入！"
				: content).replace("#developversion;", "1.0.1.1").replaceAll(
				"<br/>", "\n");
		final EditTextPreference tradeTimePref = (EditTextPreference) findPreference("pref_trade_lock_time_key");
		final String tradeIntervalStr = WinnerApplication.getInstance()
				.getPreferences().getValue("trade_timeinterval");
		tradeTimePref.setDefaultValue(tradeIntervalStr);
		// Shows the stored interval divided by 60 with integer division, e.g. 300 shows 5 and 90
		// shows 1; the stored value must parse as an int or onCreate throws.
		tradeTimePref.setText("" + (Integer.parseInt(tradeIntervalStr) / 60));
		tradeTimePref
				.setOnPreferenceChangeListener(new TradeIntervalChangeListener(
						this));

		final EditTextPreference textSizePref = (EditTextPreference) findPreference("pref_content_text_size_key");

		// The content text size entry is removed for fund, margin and future editions and when
		// source_of_information is off; otherwise it gets the current size and a
		// FontSizeChangeListener.
		if (WinnerApplication.getInstance().getTaskManager().isFundEdition()
				|| WinnerApplication.getInstance().getTaskManager().isMarginEdition()
				|| WinnerApplication.getInstance().getTaskManager().isFutureType()
				|| !WinnerApplication.getInstance().getConfigManager()
						.getBoolean("source_of_information")) {
			PreferenceGroup category_system_setting = (PreferenceGroup) this
					.findPreference("category_system_setting");
			category_system_setting.removePreference(textSizePref);
		} else {
			SharedPreferences textsizePreferences = PreferenceManager
					.getDefaultSharedPreferences(this);
			String textSize = textsizePreferences.getString(
					"pref_content_text_size_key", "16");
			// InfoContentPopup.textSize is static, and a negative value means it is not loaded
			// yet. Only then is it read from shared preferences, with 16 as the default, so a
			// value already in memory wins over the stored one.
			if (InfoContentPopup.textSize < 0) {
				InfoContentPopup.textSize = Integer.parseInt(textSize);
			}

			textSizePref.setText("" + InfoContentPopup.textSize);
			textSizePref
					.setOnPreferenceChangeListener(new FontSizeChangeListener(
							this));
		}

		systemTextSizePref = findPreference("pref_system_text_size_key");
		systemTextSizePref
				.setOnPreferenceClickListener(new SystemTextSizeClickListener(
						this));

		resetDataPref = findPreference("pref_reset_data_key");
		// This entry and those below it are looked up with a null check, so the resource may omit
		// them without breaking onCreate.
		if (resetDataPref != null)
			resetDataPref
					.setOnPreferenceClickListener(new ShowDialogClickListener(
							this));

		Preference sitePreference = this
				.findPreference("pref_site_select");

		if (sitePreference != null) {
			sitePreference
					.setOnPreferenceClickListener(new OpenHelpClickListener(
							this));
		}

		resetFluxPref = findPreference("pref_reset_flux_key");
		if (resetFluxPref != null) {
			resetFluxPref
					.setOnPreferenceClickListener(new FlowResetClickListener(
							UserSetActivity.this));
		}

		queryFluxPref = findPreference("pref_query_flux_key");
		if (queryFluxPref != null) {
			queryFluxPref
					.setOnPreferenceClickListener(new FlowQueryClickListener(
							UserSetActivity.this));
		}

		updatePref = (DoubleTextViewPreference) this
				.findPreference("pref_update_key");

		if (updatePref != null) {
			updatePref
					.setOnPreferenceClickListener(new VersionCheckClickListener(
							this));
		}

		Preference evuatePreference = null;
		final String evaluationUrl = WinnerApplication.getInstance()
				.getConfigManager().getValue("web_evaluation_url");
		// The evaluation entry stays only for a non-blank web_evaluation_url; otherwise it is
		// removed from the pref_other_key group.
		if (evaluationUrl != null && evaluationUrl.trim().length() > 0) {
			evuatePreference = findPreference("pref_evaluation_key");
			evuatePreference
					.setOnPreferenceClickListener(new EvaluationClickListener(
							this));
		} else {
			evuatePreference = findPreference("pref_evaluation_key");
			PreferenceGroup categoryOhterSetting = (PreferenceGroup) this
					.findPreference("pref_other_key");
			categoryOhterSetting.removePreference(evuatePreference);
		}

		Preference htmlPreference = this
				.findPreference(this.getResources().getString(
						R.string.pref_help_key));

		if (htmlPreference != null) {
			htmlPreference.setOnPreferenceClickListener(this);
		}

		Preference aboutPreference = this.findPreference("about");

		if (aboutPreference != null) {
			aboutPreference.setOnPreferenceClickListener(this);
		}

		Preference recomendPreference = this
				.findPreference("pref_recommend_key");
		if (recomendPreference != null) {
			// The recommend entry is kept and routed to onPreferenceClick only when function 1-28
			// is enabled.
			if (WinnerApplication.getInstance().getTaskManager()
					.isFunctionEnabled("1-28")) {
				recomendPreference.setOnPreferenceClickListener(this);
			} else {
				PreferenceGroup categoryOhterSetting = (PreferenceGroup) this
						.findPreference("pref_other_key");
				categoryOhterSetting.removePreference(recomendPreference);
			}
		}
		CheckBoxPreference commonNoticePref = (CheckBoxPreference) findPreference("pref_common_notice_key");
		commonNoticePref.setOnPreferenceClickListener(this);
		// The checkbox shows the stored flag; onPreferenceClick toggles that stored flag itself.
		syncCheckBox("is_common_notice_switch_open", commonNoticePref);

		CheckBoxPreference disableMsgServicePref = (CheckBoxPreference) findPreference("disable_message_service");
		// The message-service switch exists only when function 1-22 is enabled; otherwise it is
		// removed from the system category.
		if (WinnerApplication.getInstance().getTaskManager().isFunctionEnabled(
				"1-22")) {
			disableMsgServicePref.setOnPreferenceClickListener(this);
			syncCheckBox("disable_message_service", disableMsgServicePref);
		} else {
			PreferenceGroup category_system_setting = (PreferenceGroup) this
					.findPreference("category_system_setting");
			category_system_setting.removePreference(disableMsgServicePref);
		}

		homeButton = (ImageButton) findViewById(R.id.home_button);
		// Home and search share one UserSetClickListener.
		homeButton.setOnClickListener(homeClickListener);
		homeButton.setImageResource(R.drawable.home_title_btn_back);
		searchButton = (ImageButton) findViewById(R.id.search_button);
		searchButton.setOnClickListener(homeClickListener);
		searchButton.setImageResource(R.drawable.home_title_btn_search);

		titleText = (TextView) findViewById(R.id.title_text);
		// This default is replaced by the desktop item name for 1-20 in stock apps or 2-3 in
		// future apps, when that item exists.
		CharSequence title = "系统设置";
		if (WinnerApplication.getInstance().getTaskManager().getAppType()
				.equals("stock")) {
			if (WinnerApplication.getInstance().getTaskManager()
					.getDesktopItems().get("1-20") != null) {
				title = WinnerApplication.getInstance().getTaskManager()
						.getDesktopItems().get("1-20").getName();
			}
		} else if (WinnerApplication.getInstance().getTaskManager()
				.getAppType().equals("future")) {
			if (WinnerApplication.getInstance().getTaskManager()
					.getDesktopItems().get("2-3") != null) {
				title = WinnerApplication.getInstance().getTaskManager()
						.getDesktopItems().get("2-3").getName();
			}
		}
		titleText.setText(title.toString().trim());
	}

	/**
	 * Field initialisers run at construction, so this listener exists before onCreate attaches it
	 * to the title buttons.
	 */
	private View.OnClickListener homeClickListener = new UserSetClickListener(this);

	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == resetDialogId) {
			String message = null;

			// Only the message text differs by edition. Both buttons go to one
			// UserSetDialogListener, which receives the pressed button in its which argument.
			if (WinnerApplication.getInstance().getTaskManager().isGoldEdition()
					|| WinnerApplication.getInstance().getTaskManager().isCommodityEdition()
					|| WinnerApplication.getInstance().getTaskManager().isFutureType()) {
				message = "重置系统数据会清除已经保存的数据(如自选商品等用户数据),确定执行?";
			} else {
				message = "重置系统数据会清除已经保存的数据(如自选产品等用户数据),确定执行?";
			}

			final AlertDialog.Builder builder = new AlertDialog.Builder(this)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setCancelable(true).setTitle(R.string.confirm_title)
					.setMessage(message);

			UserSetDialogListener resetListener = new UserSetDialogListener(
					this);

			builder.setPositiveButton(android.R.string.ok, resetListener);
			builder.setNegativeButton(android.R.string.cancel, resetListener);
			return builder.create();
		} else if (id == 3) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View textSettingView = inflater.inflate(
					R.layout.system_text_settting, null);
			SeekBar seekBar = (SeekBar) textSettingView
					.findViewById(R.id.seekBar1);
			// Ten steps of 0.1 span minDensity to maxDensity, the system scaled density minus and
			// plus 0.5. Example: scaledDensity 2.0 gives 1.5 to 2.5, and an original density of
			// 2.0 gives position (int)(20 - 15) = 5, the middle.
			seekBar.setMax(10);

			TextView min = (TextView) textSettingView.findViewById(R.id.min);
			TextView mid = (TextView) textSettingView.findViewById(R.id.mid);
			TextView max = (TextView) textSettingView.findViewById(R.id.max);

			final float defaultDensity = roundToOneDecimal(Resources
					.getSystem().getDisplayMetrics().scaledDensity);
			final float maxDensity = roundToOneDecimal(defaultDensity + 0.5f);
			final float minDensity = roundToOneDecimal(defaultDensity - 0.5f);

			min.setOnClickListener(new MinTextSizeClickListener(this, seekBar));
			mid.setOnClickListener(new MidTextSizeClickListener(this, seekBar));
			max.setOnClickListener(new MaxTextSizeClickListener(this, seekBar));
			// A scale more than 0.5 from the system value gives a position outside 0 to 10, which
			// setProgress clamps to the nearer end.
			int selectedPosition = (int) (originalDensity * 10 - minDensity * 10);
			seekBar.setProgress(selectedPosition);

			min.setTextColor(getResources().getColor(R.color.white));
			mid.setTextColor(getResources().getColor(R.color.white));
			max.setTextColor(getResources().getColor(R.color.white));
			// Only positions 0, 5 and 10 turn a label red; any other position leaves all three
			// white.
			if (selectedPosition == 0) {
				min.setTextColor(getResources().getColor(R.color.red));
			} else if (selectedPosition == 5) {
				mid.setTextColor(getResources().getColor(R.color.red));
			} else if (selectedPosition == 10) {
				max.setTextColor(getResources().getColor(R.color.red));
			}
			textSizeLevel = selectedPosition;
			seekBar.setOnSeekBarChangeListener(new TextSizeSeekBarListener(
					this, min, mid, max));

			final AlertDialog.Builder builder = new AlertDialog.Builder(this)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setCancelable(true).setTitle(R.string.confirm_title)
					.setView(textSettingView);

			// The listener receives minDensity and the seek bar, the same base used above to
			// compute the start position.
			TextSizeDialogListener textSizeChangeListener = new TextSizeDialogListener(
					this, minDensity, seekBar);

			builder.setPositiveButton(R.string.button_confirm,
					textSizeChangeListener);
			builder.setNegativeButton(R.string.cancel_btn_text,
					textSizeChangeListener);
			return builder.create();
		}
		return super.onCreateDialog(id);
	}


	protected int textSizeLevel;

	@SuppressWarnings("deprecation")
	private static void syncCheckBox(String key, CheckBoxPreference checkBox) {
		boolean enabled = WinnerApplication.getInstance().getPreferences()
				.getBooleanValue(key);
		checkBox.setChecked(enabled);
	}

	/**
	 * Zero means onCreate has not stored a scale; onDestroy then leaves the display metrics alone.
	 */
	float originalDensity = 0;

	@Override
	protected void onDestroy() {
		if (originalDensity != 0) {
			Resources sysRes = getResources();
			// Writes the scale read in onCreate back into this activity's display metrics before
			// the activity is removed from the activity stack.
			sysRes.getDisplayMetrics().scaledDensity = originalDensity;
		}

		ActivityStack.getInstance().remove(this);
		
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press is checked, not auto-repeats. If a keyboard is showing, the
		// first showing one (softKeyBoard before secondSoftKeyBoard) is hidden and the key is
		// consumed, so the screen stays open.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if ((softKeyBoard != null && softKeyBoard.isShowing())
					|| (secondSoftKeyBoard != null && secondSoftKeyBoard
							.isShowing())) {
				MySoftKeyBoard keyboard = null;

				if (softKeyBoard != null && softKeyBoard.isShowing()) {
					keyboard = softKeyBoard;
				} else if (secondSoftKeyBoard != null
						&& secondSoftKeyBoard.isShowing()) {
					keyboard = secondSoftKeyBoard;
				} else {
					return true;
				}

				keyboard.hide();

				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Help returns true and every other branch returns false. Help, about and recommend open pages
	 * by menu id, while the notice and message-service branches change stored settings.
	 */
	@Override
	public boolean onPreferenceClick(Preference preference) {
		String key = preference.getKey();
		if (key.equals(this.getResources().getString(R.string.pref_help_key))) {
			ActivityNavigator.startPage(this, "1-19");
			return true;
		} else if (key.equals("about")) {
			ActivityNavigator.startPage(this, "1-91");
		} else if (key.equals("pref_common_notice_key")) {
			// Flips the notice flag from its stored value, not the checkbox state, and saves it as
			// the string true or false before asking for a restart.
			if (WinnerApplication.getInstance().getPreferences()
					.getBooleanValue("is_common_notice_switch_open")) {
				WinnerApplication
						.getInstance()
						.getPreferences()
						.putValue("is_common_notice_switch_open",
								"false");
			} else {
				WinnerApplication
						.getInstance()
						.getPreferences()
						.putValue("is_common_notice_switch_open",
								"true");
			}

			StringUtils.showToast("修改成功，请退出程序，重新进入！");
			return false;
		} else if (key.equals("disable_message_service")) {
			// The checkbox's checked state is taken as the disabled flag and stored as a string
			// under the preference key.
			boolean disabled = ((CheckBoxPreference) preference).isChecked();
			WinnerApplication.putPreference(preference.getKey(),
					String.valueOf(disabled));

			// The service is stopped or started only when its running state differs from the new
			// setting; a state that already matches is left alone.
			if (disabled && StringUtils.isServiceRunning(StringUtils.getMessageServiceClass(), this)) {
				StringUtils.stopMessageService(this);
			} else if (!disabled
					&& !StringUtils.isServiceRunning(StringUtils.getMessageServiceClass(), this)) {
				StringUtils.startMessageService(this);
			}

			if (disabled) {
				MessageCenterHelper.unregisterMessageService(this,
						messageListener);
			} else {
				MessageCenterHelper.registerMessageService(this, messageListener);
			}

			// When disabling, the entry is greyed out with a summary, and restoreSwitchRunnable is
			// posted on messageListener to run 5000 ms later.
			if (disabled) {
				preference.setEnabled(false);
				preference.setSummary("正在关闭中.");
				messageListener.postDelayed(restoreSwitchRunnable, 5000);
			}

			return false;
		} else if (key.equals("pref_recommend_key")) {

			WinnerApplication.getInstance();
			// Without a user account, page 1-3 opens with next_activity_id 1-28 in its intent;
			// with one, page 1-28 opens directly.
			if (!WinnerApplication.getInstance().getPreferences().hasUserAccount()) {
				Intent intent = new Intent();
				intent.putExtra("next_activity_id", "1-28");
				ActivityNavigator.startPageWithIntent(this, "1-3",
						intent);
				return false;
			} else {
				ActivityNavigator.startPage(this, "1-28");
			}
		}

		return false;
	}

	private Runnable restoreSwitchRunnable = new MessageServiceStatusRunnable(
			this);

	/**
	 * Also serves as the Handler on which restoreSwitchRunnable is posted; both are built with
	 * this activity at construction.
	 */
	DataResponseHandler messageListener = new MessageServiceResponseHandler(
			this);

	@Override
	protected void onResume() {
		// Runs after onCreate on first show and again on every return, so the labels below reflect
		// the current session and config.
		super.onResume();

		((DoubleTextViewPreference) findPreference("pref_site_select"))
				.setText("<" + sessionSuffix + ">");

		WinnerApplication winnerApplication = (WinnerApplication) getApplication();
		if (StringUtils.compareVersion("1.1.1.9",
				winnerApplication.getConfigManager().getValue(
						"c_update_sug_ver")) < 0) {
			updatePref.setText("<有版本升级>");
		}
		DoubleTextViewPreference regPreference = (DoubleTextViewPreference) findPreference("pref_is_reg");
		if (regPreference != null) {
            // For fund, margin and future editions the registration entry is removed, and on later
            // resumes findPreference returns null, so the null check skips this block. Other
            // editions show 已 or 未 followed by 注册, based on hasUserAccount.
            if (WinnerApplication.getInstance().getTaskManager().isFundEdition()
                    || WinnerApplication.getInstance().getTaskManager().isMarginEdition()
                    || WinnerApplication.getInstance().getTaskManager().isFutureType()) {
                PreferenceGroup categoryOhterSetting = (PreferenceGroup) this
                        .findPreference("pref_other_key");
                categoryOhterSetting.removePreference(regPreference);
            } else {
    			regPreference.setText("<"+ (winnerApplication.getPreferences().hasUserAccount() ? "已" : "未")
    					+ "注册" + ">");
            }
		}
	}
}
