/*
 * Runs the trading login screen: it lets the user pick a trade mode (channel), branch, account
 * type and safety check, then enter an account and password. onWellebexCreate binds the views,
 * reads the hybrid flags from the launch intent and chooses the channel. It then calls
 * refreshLoginForm, which rebuilds the branch and account-type lists from currentConfig, restores
 * the remembered account kept in LocalStore under keys suffixed with tradeType, and loads the
 * safety types. Listener and handler objects built with this activity call the static helpers,
 * such as onLoginSuccess, showMobileQueryDialog and requestSmsCode. These helpers share state
 * through fields: tradeType, currentConfig, safetyTypes, phoneNumber and idType. currentConfig and
 * launchIntent must be set before refreshLoginForm runs.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.request.PasswordRequest;
import com.wellebex.trade.message.LoginMessage;
import com.wellebex.trade.request4.AccountContentRequest;
import com.wellebex.trade.request4.AccountLoadCallback;
import com.wellebex.trade.request4.BuyPriceChangedListener;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.ImageAffix;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.application.widget.TradeDialog;
import com.wellebex.winner.cache.AccountRecord;
import com.wellebex.winner.cache.AccountType;
import com.wellebex.winner.cache.ClientLevelInfo;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.trade.function.TradeChannelManager;
import com.wellebex.winner.util.LocalStore;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 
 * 
 * @Description: 交易登录界面
 *
 */
public class LoginActivity extends TradeAbstractActivity {
	/**
	 * Fallback account type that refreshLoginForm appends in hybrid mode when no configured type
	 * has the same name. It is matched by getName only, so a configured type with that name stops
	 * it from being added.
	 */
	static final AccountType DEFAULT_ACCOUNT_TYPE = new AccountType(
			"用户账号", "1", "0");

	/**
	 * Fed by loadSafetyTypes from safetyTypes. Its selected position indexes safetyTypes in
	 * requestSmsCode, so the two must stay in step.
	 */
	Spinner safetyTypeSpinner;
	/**
	 * 安全密码标签
	 */
	private TextView safetyPwdLabel;
	/**
	 * 该滑动视图里包含有两个View：一个Layout用于放置可滑动的内容,比如其中包含了多个TextView，另一个View就是能够滑动的东西，是ScrollBar
	 */
	private ScrollView scrollView;
	/**
	 * Index into the cache manager's channel list. It is also the suffix of the per-mode
	 * LocalStore keys: tradeType 2 reads and writes "remember2", "account2", "branchno2" and
	 * "acctype2".
	 */
	int tradeType;
	/**
	 * Channel entry for the chosen trade mode. refreshLoginForm, loadAccountSuggestions and
	 * saveAccountHistory read its item table, account types, level and safety description, so it
	 * must be non-null before any of them runs.
	 */
	ClientLevelInfo currentConfig;
	/** 获取验证码按钮 */
	private Button getCodeButton;
	/** 登录后跳转页面的标题 */
	String hybridDtTitle;
	/**
	 * Filled from the mobile-query response in showMobileQueryDialog (phone number and id kind)
	 * and read back by requestSmsCode. safetyCode is sent there as the id number.
	 */
	String phoneNumber;
	String idType;
	String safetyCode;
	private Intent launchIntent;
	/** 登录应答 */
	PasswordRequest loginResponse;
	com.wellebex.trade.request4.LoginRequest queryResponse;
	com.wellebex.trade.request.LoginRequest tradeResponse;
	LoginMessage responseData;
	/**
	 * 从（我的账号）读取已输入的账号的集合
	 */
	List<LoginFormData> savedAccounts;
	/**
	 * 营业部和账号类型下拉框
	 */
	Spinner salesDepartmentSpinner, accountTypeSpinner;
	/**
	 * 带自动填充的输入框,输入账号输入框
	 */
	AutoCompleteTextView accountEdit;
	/**
	 * 交易账号选择框
	 */
	Spinner accountSpinner;
	/**
	 * 交易密码输入框
	 */
	EditText passwordEdit;
	/**
	 * 交易方式即服务器选择下拉框
	 */
	private Spinner tradeTypeSpinner;
	/**
	 * 控制交易方式选择的可见View，内布局有Spinner，即交易方式下拉列表
	 * 
	 */
	private TableRow tradeTypeRow;
	/**
	 * 验证码（图片）刷新的按钮
	 */
	private TextView captchaReloadLabel;
	/**
	 * 安全密码输入框
	 */
	EditText safetyPasswordEdit;
	/**
	 * 记住账号复选框
	 */
	CheckBox rememberCheckBox;
	/**
	 * 登录按钮
	 */
	private Button loginButton;
	/**
	 * 取消登录按钮
	 */
	private Button cancelButton;
	/**
	 * 开户按钮
	 */
	private Button newAccountButton;
	/**
	 * 删除账号按钮
	 */
	private Button deleteButton;
	/**
	 * 验证码，图片
	 */
	ImageAffix captchaView;
	/**
	 * 进度对话框
	 */
	ProgressDialog progressDialog;
	/**
	 * 验证码所在的行TableRow
	 */
	private TableRow verifyRow;
	/**
	 * 安全密码所在行TableRow
	 */
	private TableRow safetyPwdRow;
	/**
	 * 安全类型所在行TableRow
	 */
	private TableRow safetyTypeRow;

	/*
	 * 状态flag
	 */

	int state = 0;
	/**
	 * 当前请求的标识，用于和应答对应
	 */
	int requestType = 0;
	boolean autoLogin = false;
	boolean isFirstLoad = false;
	/**
	 * Set in onWellebexCreate when any one of the five hybrid flags below is true. Each flag
	 * selects the page opened after login.
	 */
	boolean isHybrid = false;
	/**
	 * Each flag comes from the launch-intent extra of the same name. onLoginSuccess tests them in
	 * the order Dt, Ir, Data, Pc, Mi and opens the page of the first one that is true.
	 */
	boolean isHybridDt = false;
	boolean isHybridIr = false;
	boolean isHybridData = false;
	boolean isHybridPc = false;
	boolean isHybridMi = false;
	boolean isSecure = false;
	/**
	 * 安全类型列表项
	 */
	List<AccountTypeItem> safetyTypes = new ArrayList<>(4);

	String lastAccount = null;
	/**
	 * 申请开户链接网址
	 */
	String openAccountUrl = null;
	/**
	 * 监听安全类型的切换,即控制安全密码的显示
	 */
	AdapterView.OnItemSelectedListener safetyTypeListener = new LoginSpinnerListener(this);
	/**
	 * 账号类型切换监听
	 */
	AdapterView.OnItemSelectedListener accountTypeListener = new AccountSelectListener(this);
	String lastInput = "";
	/**
	 * 登录令牌的存储键
	 */
	String logonTokenKey = "logon_token";
	/**
	 * One listener object serves every button on the form: get code, login, cancel, captcha
	 * reload, new account, delete and card login.
	 */
	private View.OnClickListener clickListener = new LoginClickListener(this);
	/**
	 * Set in onActivityResult to the position in savedAccounts of the entry whose clientId equals
	 * the returned account. The last match wins, and the value is kept when nothing matches.
	 */
	int selectedAccountIndex = 0;
	/**
	 * True only until onWellebexCreate finishes its first refreshLoginForm.
	 */
	private boolean initialSelection = true;
	/**
	 * Becomes true in onLoginSuccess only after the request-id check passes.
	 */
	boolean loginSucceeded = false;
	/**
	 * Built with this activity. requestSmsCode passes it to TradeRequests, so the SMS-code reply
	 * comes back through this handler.
	 */
	@SuppressLint("HandlerLeak")
	public Handler handler = new LoginResultHandler(this);

	/**
	 * When function "1-31" is enabled, this sets the icon of the inherited searchBtn and does not
	 * touch rightHomeButton. handleRightHomeButton then opens that same page. Otherwise the base
	 * class handles it.
	 */
	@Override
	public void setRightHomeButtonText(
			ImageButton rightHomeButton) {
		if (getWinnerApplication().getTaskManager().isFunctionEnabled("1-31")) {

			if (searchBtn != null) {
				// The security-upgrade icon is used when the last scan is more than 30 days old,
				// and the plain security icon otherwise.
				if (StringUtils.getDaysSinceLastScan() > 30) {
					//安全升级图标
					searchBtn.setImageResource(R.drawable.home_title_btn_anquanshengji);
				} else {
					//安全图标
					searchBtn.setImageResource(R.drawable.home_title_btn_anquan);
				}
				
			}
		}else {
			super.setRightHomeButtonText(rightHomeButton);
		}
	}

	/**
	 * 根据所选安全类型切换安全密码输入方式
	 */

	void updateSafetyType(int position) {
			// position must be a valid index into safetyTypes, or get throws. As used here,
			// getLabel returns the type code ("1", "2", "3", "6") and getValue returns the display
			// text shown in safetyPwdLabel.
			AccountTypeItem atype = safetyTypes.get(position);
			if (atype == null)
				return;
			
			String atypeCode = atype.getLabel();
			String label = atype.getValue();
			// An empty code hides the captcha row, the get-code button and the safety input
			// itself. It leaves the label as it was.
			if (TextUtils.isEmpty(atypeCode)) {
				verifyRow.setVisibility(View.GONE);
				getCodeButton.setVisibility(View.GONE);
				safetyPasswordEdit.setVisibility(View.GONE);
				return;
			}
			// Example: code "6" hides the captcha row, shows the get-code button, masks the input
			// and sets the SMS hint. Only code "1" keeps the input visible as plain text, because
			// the user must read back the captcha image.
			if (atypeCode.equals("1")) { // 验证码：显示图片，隐藏获取按钮
				verifyRow.setVisibility(View.VISIBLE);
				getCodeButton.setVisibility(View.GONE);
				safetyPasswordEdit.setHint(R.string.login_safety_verify_hint);
				safetyPasswordEdit.setTransformationMethod(SingleLineTransformationMethod
						.getInstance());
			} else if (atypeCode.equals("2")) { // 通讯密码
				verifyRow.setVisibility(View.GONE);
				getCodeButton.setVisibility(View.GONE);
				safetyPasswordEdit.setHint(R.string.login_safety_comm_hint);
				safetyPasswordEdit.setTransformationMethod(PasswordTransformationMethod
						.getInstance());
			} else if (atypeCode.equals("3")) { // 动态口令
				verifyRow.setVisibility(View.GONE);
				getCodeButton.setVisibility(View.GONE);
				safetyPasswordEdit.setHint(R.string.login_safety_dyn_hint);
				safetyPasswordEdit.setTransformationMethod(PasswordTransformationMethod
						.getInstance());
			} else if (atypeCode.equals("6")) { // 短信密码：显示获取验证码按钮
				verifyRow.setVisibility(View.GONE);
				getCodeButton.setVisibility(View.VISIBLE);
				safetyPasswordEdit.setHint(R.string.login_safety_sms_hint);
				safetyPasswordEdit.setTransformationMethod(PasswordTransformationMethod
						.getInstance());
			} else {
				// An unknown code changes only the label. Row visibility, hint and masking stay as
				// the previous type left them.
				safetyPwdLabel.setText(label);
				return;
			}

			safetyPwdLabel.setText(label);
	}

	/**
	 * Static entry point, so outside listener classes can switch the safety input of a given
	 * activity.
	 */
	static void applySafetyType(LoginActivity activity, int position) {
		activity.updateSafetyType(position);
	}

	/**
	 * 登录成功：跳转目标页面并保存账号信息
	 */
	static void onLoginSuccess(LoginActivity activity, ResponseEvent event) {
		// The body is parsed into loginResponse before the id check, so even a reply that is then
		// ignored replaces it. A reply goes on only if its id is 0 or equals requestType: with
		// requestType 5, an id of 3 returns here and an id of 0 or 5 proceeds.
		activity.loginResponse = new PasswordRequest(event.getMessageBody());
		if (event.getRequestId() != activity.requestType && event.getRequestId() != 0) {
			return;
		}
		activity.loginSucceeded = true;
		// Only replies with function id 20056 record the typed account text in
		// TradeChannelManager.lastConfig.
		if (event.getFunctionId() == 20056) {
			TradeChannelManager.lastConfig = activity.accountEdit.getText().toString();
		}
		Intent intent = new Intent();
		// Forwards the caller's web_url and the hybrid title to the page opened after login.
		String webUrl = activity.getIntent().getStringExtra("web_url");
		if (webUrl != null) {
			intent.putExtra("web_url", webUrl);
		}
		if (activity.hybridDtTitle != null) {
			intent.putExtra("title", activity.hybridDtTitle);
		}
		// When the activity is already finishing, no page is opened and no toast is shown, but the
		// remember-state saving below still runs. When no hybrid flag is set, the login just
		// toasts and finishes.
		if (!activity.isFinishing()) {
			if (activity.isHybridDt) {
				ActivityNavigator.startPageWithIntent(activity, "1-24", intent);
			} else if (activity.isHybridIr) {
				ActivityNavigator.startPageWithIntent(activity, "1-25", intent);
			} else if (activity.isHybridData) {
				ActivityNavigator.startPageWithIntent(activity, "1-93", intent);
			} else if (activity.isHybridPc) {
				ActivityNavigator.startPageWithIntent(activity, "1-34", intent);
			} else if (activity.isHybridMi) {
				ActivityNavigator.startPageWithIntent(activity, "1-33", intent);
			}
			activity.showToast("登陆成功");
			TradeChannelManager.initialized = true;
			activity.finish();
		}
		// With the box checked, both the global keys and the per-mode keys are written in one
		// transaction. With it unchecked, only the per-mode "remember"/"account" keys are removed,
		// so the global ones stay. Locking on the store keeps these transactions from interleaving
		// with other code that locks the same instance.
		LocalStore store = LocalStore.getInstance(activity.getApplicationContext());
		activity.saveRememberState(store, activity.rememberCheckBox.isChecked());
		if (activity.rememberCheckBox.isChecked()) {
			synchronized (store) {
				store.getDatabase().beginTransaction();
				store.saveValue("remember", "true");
				store.saveValue("account", activity.accountEdit.getText().toString());
				store.saveValue("remember" + activity.tradeType, "true");
				store.saveValue("account" + activity.tradeType, activity.accountEdit.getText().toString());
				store.getDatabase().setTransactionSuccessful();
				store.getDatabase().endTransaction();
			}
		} else {
			synchronized (store) {
				store.getDatabase().beginTransaction();
				store.remove("remember" + activity.tradeType);
				store.remove("account" + activity.tradeType);
				store.getDatabase().setTransactionSuccessful();
				store.getDatabase().endTransaction();
			}
		}
	}

	static void showMessageDialog(LoginActivity activity, String msg) {
		activity.showMessage(msg);
	}

	/**
	 * Save the remember-password state
	 * 
	 * @param spref
	 * @param remember
	 */
	final void saveRememberState(LocalStore spref, boolean remember) {
		// runOnUiThread runs the task at once when called on the UI thread, and otherwise posts it
		// to the UI queue. So from a background caller, the task can run after the store writes in
		// onLoginSuccess.
		this.runOnUiThread(new SaveLoginInfoTask(this, spref, remember));
	}

	private void showMessage(String msg) {
		// Message dialog with only its left button kept.
		new TradeDialog(this).setContent(msg).hideRightButton().show();
	}

	/**
	 * level arrives as the channel's level number in text form. It is first turned into the
	 * channel name, and the spinner position is then looked up by that name. Example: level "2"
	 * and a channel with getLevel() == 2 named X selects X. getPosition returns -1 for a name not
	 * in the adapter, so the selection is left unchanged.
	 */
	private void fillLoginFields(String lastAccount, String accountType,
			String level) {
		if (!StringUtils.isBlank(level)) {
			List<ClientLevelInfo> item = WinnerApplication.getInstance()
					.getCacheManager().getChannels();
			int type = -1;
			// A non-numeric level keeps type at -1, and unless some channel has level -1 the raw
			// string is then looked up as a name.
			try {
				type = Integer.parseInt(level);
			} catch (Exception e) {
			}
			// 遍历所有要显示的方式
			int i = 0;
			for (i = 0; i < item.size(); i++) {
				if (item.get(i).getLevel() == type) {
					level = item.get(i).getName();
					break;
				}
			}
			@SuppressWarnings("unchecked")
			ArrayAdapter<CharSequence> itemAdapter = (ArrayAdapter<CharSequence>) tradeTypeSpinner
					.getAdapter();

			int pos = itemAdapter.getPosition(level);
			if (pos >= 0 && pos < itemAdapter.getCount())
				tradeTypeSpinner.setSelection(pos);
		}

		// The account type is matched by display name, not by type code. When no name matches,
		// loginTypePos stays -1 and the selection is untouched.
		if (!StringUtils.isBlank(accountType)) {
			@SuppressWarnings("unchecked")
			ArrayAdapter<AccountType> itemAdapter = (ArrayAdapter<AccountType>) accountTypeSpinner
					.getAdapter();
			int loginTypePos = -1;
			for (int i = 0; i < itemAdapter.getCount(); i++) {
				if (!accountType.equals(itemAdapter.getItem(i).getName())) {
					continue;
				}
				loginTypePos = i;
				break;
			}
			if (loginTypePos >= 0 && loginTypePos < itemAdapter.getCount())
				accountTypeSpinner.setSelection(loginTypePos);
		}

		// A blank account leaves whatever refreshLoginForm already put in the field.
		if (!StringUtils.isBlank(lastAccount)) {
			accountEdit.setText(lastAccount);
		}
	}

	protected static void showSmsSentToast() {
		StringUtils.showToast("短信已发送");
	}

	/**
	 * 显示查询到的手机号和证件类型，并让用户输入证件号码获取短信密码
	 */
	static void showMobileQueryDialog(LoginActivity activity, ResponseEvent event) {
		// The phone number and id kind are stored on the activity because requestSmsCode reads
		// them later, when the SMS request is built.
		AccountContentRequest response = new AccountContentRequest(event.getMessageBody());
		View view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.trade_user_mobile_query, null);
		TextView phoneView = (TextView) view.findViewById(R.id.phone);
		EditText idNumEdit = (EditText) view.findViewById(R.id.id_num);
		TextView idTypeView = (TextView) view.findViewById(R.id.id_type);
		activity.phoneNumber = response.getMobiletelephone();
		activity.idType = response.getIdKind();
		// 隐藏手机号中间几位
		char[] chars = activity.phoneNumber.toCharArray();
		if (chars.length > 8) {
			chars[6] = '*';
			chars[5] = '*';
			chars[4] = '*';
			chars[3] = '*';
		}
		phoneView.setText(new String(chars));
		idTypeView.setText(StringUtils.getIdTypeText(activity.idType));
		// The left button hands the id-number field to LoginSubmitListener. The dialog itself
		// sends nothing.
		new TradeDialog(activity, view).setTitle("获取短信密码")
				.setLeftText("获取验证码").setLeftListener(new LoginSubmitListener(activity, idNumEdit)).show();
	}

	/**
	 * The account text appears only in the message. DeleteAccountListener receives just the
	 * activity, so it must read the account from the activity's own state.
	 */
	static void confirmDeleteAccount(LoginActivity activity, String account) {
		new TradeDialog(activity)
				.setContent("确认删除账号[" + account + "]的信息").hideRightButton()
				.setLeftListener(new DeleteAccountListener(activity)).show();
	}

	/**
	 * <h4>加载安全类型</h4>
	 * 
	 * @param safeType
	 */
	final void loadSafetyTypes(String safeType) {
		// Parses a "|"-separated code list, such as "1|6", into 验证码 and 短信密码 items. Codes other
		// than 0, 1, 2, 3 and 6 are skipped. A "0" anywhere clears the list and stops, dropping
		// what came before it: "1|0|2" gives an empty list. Items are appended to the current
		// list, which is why refreshLoginForm clears safetyTypes first.
		if (TextUtils.isEmpty(safeType) || safeType.equals("0")) { // empty or
																	// "0"
			if (safetyTypes.size() > 0) {
				// old list has items, clear it
				safetyTypes.clear();
			}
		} else {
			// The pipe is escaped because split takes a regular expression, and a bare "|" would
			// split between every character.
			String[] splits = safeType.split("\\|");
			for (String aType : splits) {
				Map<String, String> item = new HashMap<String, String>(2);
				item.put("safety_type", aType);
				if (TextUtils.isEmpty(aType)) {
					// skip empty
					continue;
				}
				AccountTypeItem atype = null;
				if (aType.equals("0")) {
					if (safetyTypes.size() > 0) {
						// empty but old list has items, clear the old
						safetyTypes.clear();
						break;
					} else {
						// empty and old list is empty, stop here
						break;
					}
				} else if (aType.equals("1")) { // 验证码
					atype = new AccountTypeItem(this, "验证码", aType);
				} else if (aType.equals("2")) { // 通讯密码
					atype = new AccountTypeItem(this, "通讯密码", aType);
				} else if (aType.equals("3")) { // 动态口令
					atype = new AccountTypeItem(this, "动态口令", aType);
				} else if (aType.equals("6")) { // 短信密码
					atype = new AccountTypeItem(this, "短信密码", aType);
				}
				if (atype != null) {
					safetyTypes.add(atype);
				}

			}
		}

		// A non-empty list shows both rows and gets a new adapter. An empty list keeps the old
		// adapter, but the rows are hidden just below.
		if (safetyTypes.size() > 0) {
			safetyTypeRow.setVisibility(View.VISIBLE);
			safetyPwdRow.setVisibility(View.VISIBLE);
			ArrayAdapter<AccountTypeItem> itemAdapter = new ArrayAdapter<AccountTypeItem>(
					this, android.R.layout.simple_spinner_item, safetyTypes);
			itemAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			safetyTypeSpinner.setAdapter(itemAdapter);
		}
		// When captcha is the only option there is nothing to choose, so the type row is hidden
		// and the captcha layout is applied directly. A single non-captcha type keeps its row
		// visible.
		if (safetyTypes.size() == 1) {
			AccountTypeItem atype = safetyTypes.get(0);
			if (atype == null) {
				return;
			}
			String code = atype.getLabel();
			if (!TextUtils.isEmpty(code) && code.equals("1")) { // 验证码
				safetyTypeRow.setVisibility(View.GONE);
				updateSafetyType(0);
			}
		} else if (safetyTypes.size() == 0) {
			safetyTypeRow.setVisibility(View.GONE);
			verifyRow.setVisibility(View.GONE);
			safetyPwdRow.setVisibility(View.GONE);
		}

	}

	/**
	 * 根据已保存的交易账号，填充账号输入框的自动完成列表
	 */
	static void loadAccountSuggestions(LoginActivity activity) {
		// The stored value is a comma-separated list of "level:typeCode:branch:account" records.
		// Only records matching the current channel level, the selected account-type code and the
		// selected branch are offered. Example: "1:0:001:abc,2:0:001:xyz" with level 1, type "0"
		// and branch "001" suggests only "abc". Records without exactly four fields are skipped.
		// When nothing is stored, the adapter is left unchanged.
		String saved = LocalStore.getInstance(activity).getValue("winner_trade_account");
		if (saved != null) {
			int level = activity.currentConfig.getLevel();
			String typeCode = ((AccountType) activity.accountTypeSpinner.getSelectedItem()).getType();
			String branch = "";
			int selectedItemPosition = activity.salesDepartmentSpinner.getSelectedItemPosition();
			// Row 1 of the item table holds branch numbers, while row 0 holds the names shown in
			// the spinner. With no branch selected, or no table, the branch is "".
			if (selectedItemPosition != -1 && activity.currentConfig.getItemTable() != null) {
				branch = activity.currentConfig.getItemTable()[1][selectedItemPosition];
			}
			String[] records = saved.split(",");
			List<String> accounts = new ArrayList<String>();
			for (String record : records) {
				AccountRecord accountRecord = null;
				if (record != null) {
					// 格式：交易方式:账号类型:营业部:账号
					String[] fields = record.split(":");
					if (fields.length == 4) {
						accountRecord = new AccountRecord(StringUtils.parseInt(fields[0], 1), fields[1],
								fields[2], fields[3]);
					}
				}
				if (accountRecord != null && accountRecord.getLevel() == level
						&& accountRecord.getAccountTypeCode().equals(typeCode)
						&& accountRecord.getBranchNo().equals(branch)) {
					accounts.add(accountRecord.getAccount());
				}
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
					R.layout.trade_login_account_dropdown_item, accounts);
			activity.accountEdit.setAdapter(adapter);
		}
	}

	/**
	 * 保存或删除当前输入的交易账号记录
	 */
	static void saveAccountHistory(LoginActivity activity, boolean save) {
		// The record is built with the same key parts that loadAccountSuggestions filters on.
		// Presence is tested by substring with indexOf. Saving prepends: "A,B" plus C gives
		// "C,A,B". Deleting A from "C,A,B" leaves "C,,B", which is then collapsed to "C,B". The
		// first save uses insertSetting, and later saves use updateSetting.
		int level = activity.currentConfig.getLevel();
		String typeCode = ((AccountType) activity.accountTypeSpinner.getSelectedItem()).getType();
		int selectedItemPosition = activity.salesDepartmentSpinner.getSelectedItemPosition();
		String record = AccountRecord.encode(level, typeCode,
				selectedItemPosition != -1 && activity.currentConfig.getItemTable() != null
						? activity.currentConfig.getItemTable()[1][selectedItemPosition] : "",
				activity.accountEdit.getText().toString());
		String saved = LocalStore.getInstance(activity).getValue("winner_trade_account");
		if (save) {
			if (saved == null) {
				LocalStore.getInstance(activity).insertSetting("winner_trade_account", record, null);
				return;
			}
			if (saved.indexOf(record) == -1) {
				String merged = record + "," + saved;
				merged = merged.replace(",,", ",");
				LocalStore.getInstance(activity).updateSetting("winner_trade_account", merged, null);
				return;
			}
		} else if (saved != null && saved.indexOf(record) != -1) {
			String merged = saved.replace(record, "");
			merged = merged.replace(",,", ",");
			LocalStore.getInstance(activity).updateSetting("winner_trade_account", merged, null);
		}
	}

	/**
	 * <h4>获取版本控制配置-----是否开启集中交易</h4>
	 * 
	 * @return
	 */
	static boolean isCenterTradeEnabled() {
		// 获取版本控制配置
		return WinnerApplication.getInstance().getConfigManager()
				.getBoolean("trade_secu_centertrade");
	}

	/**
	 * Any failure, such as a missing adapter or no selection (position -1), falls back to code
	 * "1".
	 */
	final String getAccountTypeCode() {
		try {
			@SuppressWarnings("unchecked")
			ArrayAdapter<AccountType> acctypeAdapter = (ArrayAdapter<AccountType>) accountTypeSpinner
					.getAdapter();
			AccountType acctype = acctypeAdapter.getItem(accountTypeSpinner
					.getSelectedItemPosition());
			return String.valueOf(acctype.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "1";
	}

	/**
	 * Any failure falls back to the text "账号".
	 */
	final String getAccountTypeName() {
		try {
			@SuppressWarnings("unchecked")
			ArrayAdapter<AccountType> acctypeAdapter = (ArrayAdapter<AccountType>) accountTypeSpinner
					.getAdapter();
			AccountType acctype = acctypeAdapter.getItem(accountTypeSpinner
					.getSelectedItemPosition());
			return String.valueOf(acctype.getName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "账号";
	}

	/**
	 * 按当前交易方式刷新营业部、账号类型、记住的账号和安全类型
	 */
	@SuppressWarnings("unchecked")
	public final void refreshLoginForm() {
		// The branch row is shown only when centralised trading is off, branches are configured,
		// and the table has a non-empty label row.
		if (!isCenterTradeEnabled() && currentConfig.getItemTable() != null
				&& (currentConfig.getItemTable().length > 0 && currentConfig.getItemTable()[0].length > 0)) {
			// Row 0 of the item table supplies the branch names shown in the spinner.
			findViewById(R.id.stock_branchs).setVisibility(View.VISIBLE);
			ArrayAdapter<String> branchAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, currentConfig.getItemTable()[0]);
			branchAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			salesDepartmentSpinner.setAdapter(branchAdapter);
		} else {
			((TableRow) findViewById(R.id.stock_branchs)).setVisibility(View.GONE);
		}
		ArrayList<AccountType> configTypes = currentConfig.getItems();
		ArrayList<AccountType> accountTypes;
		if (configTypes == null) {
			accountTypes = new ArrayList<AccountType>();
		} else {
			// The list is cloned so that appending the default type does not change the cached
			// channel's list. clone makes a shallow copy.
			accountTypes = (ArrayList<AccountType>) configTypes.clone();
		}
		// Example: configured types [A, B] without the default name, in hybrid mode, become [A, B,
		// default] with defaultTypePos 2. In every other case defaultTypePos is 0.
		boolean hasDefaultType = false;
		for (int i = 0; i < accountTypes.size(); i++) {
			if (DEFAULT_ACCOUNT_TYPE.getName().equals(accountTypes.get(i).getName())) {
				hasDefaultType = true;
			}
		}
		int defaultTypePos;
		if (!hasDefaultType && isHybrid) {
			accountTypes.add(DEFAULT_ACCOUNT_TYPE);
			defaultTypePos = accountTypes.size() - 1;
		} else {
			defaultTypePos = 0;
		}
		ArrayAdapter<AccountType> typeAdapter = new ArrayAdapter<AccountType>(this,
				android.R.layout.simple_spinner_item, accountTypes.toArray(new AccountType[0]));
		typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		accountTypeSpinner.setAdapter(typeAdapter);
		LocalStore store = LocalStore.getInstance(getApplicationContext());
		// Remembered state is read per trade mode, so switching modes restores a different
		// account.
		boolean remembered = "true".equals(store.getValue("remember" + tradeType));
		rememberCheckBox.setChecked(remembered);
		if (remembered) {
			// An explicit login_account extra wins over the remembered account. fillLoginFields
			// puts it in later.
			if (getIntent().getStringExtra("login_account") == null) {
				accountEdit.setText(store.getValue("account" + tradeType));
			}
			passwordEdit.setText("");
			// Branch and account type are stored as spinner positions in text form. A missing or
			// unparseable value selects position 0. In hybrid mode the stored type position is
			// ignored in favour of defaultTypePos.
			String branchNo = store.getValue("branchno" + tradeType);
			String accType = store.getValue("acctype" + tradeType);
			int branchPos = 0;
			if (branchNo != null) {
				try {
					branchPos = Integer.parseInt(branchNo);
				} catch (NumberFormatException e) {
					branchPos = 0;
				}
			}
			int accTypePos = 0;
			if (accType != null) {
				try {
					accTypePos = Integer.parseInt(accType);
				} catch (NumberFormatException e) {
					accTypePos = 0;
				}
			}
			salesDepartmentSpinner.setSelection(branchPos);
			if (isHybrid) {
				accountTypeSpinner.setSelection(defaultTypePos);
			} else {
				accountTypeSpinner.setSelection(accTypePos);
			}
			passwordEdit.requestFocus();
		} else {
			// With nothing remembered, the checkbox is forced on and the account, branch and
			// password are reset.
			rememberCheckBox.setChecked(true);
			accountEdit.setText("");
			salesDepartmentSpinner.setSelection(0);
			// The hybrid default applies only on the first fill from onWellebexCreate. Later
			// refreshes select position 0.
			if (isHybrid && initialSelection) {
				accountTypeSpinner.setSelection(defaultTypePos);
			} else {
				accountTypeSpinner.setSelection(0);
			}
			passwordEdit.setText("");
		}
		// launchIntent is the activity's own intent, so clearing the extra makes this one-shot.
		// Later refreshes after a mode switch keep the account text.
		if (launchIntent.getBooleanExtra("add_stock_account_login", false)) {
			accountEdit.setText("");
			accountEdit.requestFocus();
			launchIntent.putExtra("add_stock_account_login", false);
		}
		// Cleared here because loadSafetyTypes appends to the existing list.
		if (safetyTypes.size() > 0) {
			safetyTypes.clear();
		}
		loadSafetyTypes(currentConfig.getDescription());
	}

	/**
	 * 发送获取短信验证码请求
	 */
	protected final void requestSmsCode(ResponseEvent event) {
		// The account id and branch come from the reply just received, and the id number, id kind
		// and phone number come from the fields set by showMobileQueryDialog. The safety spinner
		// must have a selection, since its position indexes safetyTypes. The request is sent with
		// auth-code type "H1" through this activity's handler.
		BuyPriceChangedListener response = new BuyPriceChangedListener(event.getMessageBody());
		String idNo = safetyCode;
		String idKind = idType;
		String mobile = phoneNumber;
		String safetyTypeCode = safetyTypes.get(safetyTypeSpinner.getSelectedItemPosition()).getLabel();
		String clientId = response.getClientId();
		String branchNo = response.getString("branch_no");
		Handler handler = this.handler;
		AccountLoadCallback request = new AccountLoadCallback();
		request.setIdNo(idNo);
		request.setIdKind(idKind);
		request.setMobiletelephone(mobile);
		request.setAuthCodeType("H1");
		request.setEntrustSafety(safetyTypeCode);
		request.setClientId(clientId);
		request.setBranchNo(branchNo);
		TradeRequests.sendRequestWithFlag(request, handler, false);
	}

	@Override
	public CharSequence getCustomeTitle() {
		// The "1-18" target takes precedence over the hybrid title.
		if("1-18".equals(getIntent().getStringExtra("next_activity_id"))){
			return "金点子登录";
		}
		if (isHybrid)
			return "用户登录";
		return "交易登录";
	}

	@Override
	public void handleLeftHomeButton() {
		// In exit-on-back mode, an open keyboard is closed and the exit dialog is still shown in
		// the same call. onKeyDown differs: there, closing the keyboard consumes the key.
		if (WinnerApplication.getInstance().getTaskManager().isExitOnBack()) {
			if ((mSoftKeyBoard != null && mSoftKeyBoard.isShowing())
					|| (mSoftKeyBoardForEditText != null && mSoftKeyBoardForEditText
							.isShowing())) {
				closeMySoftKeyBoard();
			}
			WinnerApplication.getInstance().showExitDialog(LoginActivity.this);
		} else {
			super.handleLeftHomeButton();
		}
	}

	@Override
	public void handleRightHomeButton() {
		// Opens the same page whose icon setRightHomeButtonText chose.
		if (getWinnerApplication().getTaskManager().isFunctionEnabled("1-31")) {
			ActivityNavigator.startPage(LoginActivity.this, "1-31");
		} else {
			super.handleRightHomeButton();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			android.content.Intent data) {
		// Only request code 0 with a non-cancelled result is handled. The action is expected to be
		// "account&tradeType". Any other shape leaves both parts "", and then only entries with an
		// empty trade type are kept.
		if (requestCode == 0 && resultCode != RESULT_CANCELED) {
			String actionData = data.getAction();
			String account = "";
			String tradetypeTemp = "";
			String[] actionType = actionData.split("&");
			if (actionType != null && actionType.length == 2) {
				account = actionType[0];
				tradetypeTemp = actionType[1];
			}

			String[] savedAccountsInfo = null;
			// 获取账号列表
			String accounts = getWinnerApplication().getPreferences().getValue("my_accounts");
			// my_accounts is comma-separated, and each entry is
			// "name&type&branch&password&clientId&tradeType". Without any entries, nothing
			// changes.
			if (accounts != null && accounts.length() != 0) {
				// 按逗号分隔整个存取的字符串
				savedAccountsInfo = accounts.split(",");
			}

			// 如果记录中没有账号信息，可以直接返回了.
			if (savedAccountsInfo == null || savedAccountsInfo.length == 0) {
				return;
			}

			// 反转数组
			String[] index = new String[savedAccountsInfo.length];
			// The stored order is reversed before filtering, so savedAccounts lists entries
			// last-stored first.
			for (int i = 0; i < index.length; i++) {
				index[i] = savedAccountsInfo[index.length - i - 1];
			}
			savedAccountsInfo = index;

			savedAccounts = new ArrayList<LoginFormData>();
			for (int j = 0; j < savedAccountsInfo.length; j++) { // 填充帐号句柄
				LoginFormData loginForm = new LoginFormData(this);
				String epref = savedAccountsInfo[j];

				if (epref != null) {
					// 格式：accountName&accountType&branchNo&password&clientId&tradeType
					String[] parts = epref.split("&");
					// Entries with fewer than six parts keep the defaults of LoginFormData for
					// every field.
					if (parts.length >= 6) {
						loginForm.accountName = parts[0];
						loginForm.accountType = parts[1];
						loginForm.branchNo = parts[2];
						loginForm.password = parts[3];
						loginForm.clientId = parts[4];
						loginForm.tradeType = parts[5];
					}
				}

				// Example: action "C1&2" with entries for C2 (mode 1) and C1 (mode 2) keeps only
				// C1, and selectedAccountIndex becomes 0. savedAccounts is rebuilt on every
				// result.
				if (!loginForm.tradeType.equals(tradetypeTemp)) {
					continue;
				}
				savedAccounts.add(loginForm);
				if (loginForm.clientId.equals(account)) {
					selectedAccountIndex = savedAccounts.size() - 1;
				}
			}
			if (WinnerApplication.getInstance().getCacheManager().getChannels() != null) {
				for (int i = 0; i < WinnerApplication.getInstance()
						.getCacheManager().getChannels().size(); i++) {
					// The trade-type spinner moves to the channel whose level, as text, equals the
					// returned mode. The channel's list index is used as the spinner position, and
					// the method returns at the first match.
					if (tradetypeTemp.equals(""
							+ WinnerApplication.getInstance().getCacheManager().getChannels()
									.get(i).getLevel())) {
						try {
							tradeTypeSpinner.setSelection(i);
							return;
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}

		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_login_activity);
		// The connection is ensured first, before the form is built.
		ConnectionManager.ensureConnected();
		isHybridDt = getIntent().getBooleanExtra("isHybridDt", false);
		isHybridIr = getIntent().getBooleanExtra("isHybridIr", false);
		isHybridData = getIntent().getBooleanExtra("isHybridData", false);
		isHybridMi = getIntent().getBooleanExtra("isHybridMi", false);
		isHybridPc = getIntent().getBooleanExtra("isHybridPc", false);
		// isHybrid summarises the five flags. It drives the default account type in
		// refreshLoginForm and the title in getCustomeTitle.
		isHybrid = isHybridDt || isHybridIr || isHybridData || isHybridPc
				|| isHybridMi;

		// Captured here because refreshLoginForm reads launchIntent, and that runs further down.
		launchIntent = getIntent();
		hybridDtTitle = launchIntent.getStringExtra("HybridDtTitle");

		deleteButton = (Button) findViewById(R.id.del);

		tradeTypeRow = (TableRow) findViewById(R.id.tradeTypeRow);
		tradeTypeSpinner = (Spinner) findViewById(R.id.tradetypespinner);

		safetyTypeRow = (TableRow) findViewById(R.id.safety_type_row);
		safetyTypeSpinner = (Spinner) findViewById(R.id.safety_type);
		safetyTypeSpinner.setOnItemSelectedListener(safetyTypeListener);
		safetyPwdLabel = (TextView) findViewById(R.id.safety_pwd_label);

		verifyRow = (TableRow) findViewById(R.id.verify_row);

		getCodeButton = (Button) findViewById(R.id.getCode);
		getCodeButton.setOnClickListener(clickListener);

		safetyPwdRow = (TableRow) findViewById(R.id.safety_pwd_row);

		salesDepartmentSpinner = (Spinner) findViewById(R.id.sales_department);
		accountTypeSpinner = (Spinner) findViewById(R.id.account_type);
		/**
		 * 输入账号
		 */
		accountEdit = (AutoCompleteTextView) findViewById(R.id.accountedit);
		/**
		 * 设置输入几个字母之后才会显示提示，现在为立即提示
		 */
		accountEdit.setThreshold(1);

		// 初始填充内容为空
		accountEdit.setText("");

		accountSpinner = (Spinner) findViewById(R.id.account);
		// The account-selection row stays hidden; input goes through accountEdit and its
		// suggestions.
		findViewById(R.id.accountsprow).setVisibility(View.GONE);

		passwordEdit = (EditText) findViewById(R.id.password);
		safetyPasswordEdit = (EditText) findViewById(R.id.safety_password);
		captchaReloadLabel = (TextView) findViewById(R.id.captcha_reload);

		rememberCheckBox = (CheckBox) findViewById(R.id.remember);
		loginButton = (Button) findViewById(R.id.login_btn);
		cancelButton = (Button) findViewById(R.id.cancel_btn);
		captchaView = (ImageAffix) findViewById(R.id.captcha_view);

		cancelButton.setOnClickListener(clickListener);
		loginButton.setOnClickListener(clickListener);
		captchaReloadLabel.setOnClickListener(clickListener);
		newAccountButton = (Button) findViewById(R.id.new_account);
		newAccountButton.setOnClickListener(clickListener);
		// The open-account URL comes from a different config key for "trade" apps. A blank URL
		// hides the button.
		if (WinnerApplication.getInstance().getTaskManager().getAppType()
				.equals("trade")) {
			openAccountUrl = WinnerApplication.getInstance().getConfigManager()
					.getValue("trade_open_account_url_third");
		} else {
			openAccountUrl = WinnerApplication.getInstance().getConfigManager()
					.getValue("trade_open_account_url_normal");
		}
		if (StringUtils.isBlank(openAccountUrl)) {
			// IF URL is EMPTY, hide "open new account" button
			newAccountButton.setVisibility(View.GONE);
		} else {
			newAccountButton.setVisibility(View.VISIBLE);
		}
		deleteButton.setOnClickListener(clickListener);

		Button cardLoginBtn = (Button) this
				.findViewById(R.id.card_login_btn);
		cardLoginBtn.setOnClickListener(clickListener);

		Intent intent = getIntent();
		// For the "xnzq" app type, the card-login area is shown only while no user is logged in.
		if ((WinnerApplication.getInstance().getConfigManager().getValue("app_type")).equals("xnzq")) {
			if (!WinnerApplication.getInstance().getCacheManager()
					.isLoggedIn()) {

				findViewById(R.id.card_login_layout).setVisibility(View.VISIBLE);
			}
		}
		
		// 金点子登录或指定卡号登录时显示卡号登录区域
		if(intent != null){
			String nextActivityId = intent
					.getStringExtra("next_activity_id");
			boolean tradeLoginCard = intent.getBooleanExtra(
					"trade_login_card", false);
			if ("1-18".equals(nextActivityId) || tradeLoginCard) {

				findViewById(R.id.card_login_layout).setVisibility(View.VISIBLE);
			} 
		}

		// finish does not return from this method. With no channels, currentConfig stays null and
		// the listener and keyboard setup below still run.
		if (WinnerApplication.getInstance().getCacheManager().getChannels().size() == 0) {
			showToast("未配置交易！");
			finish();
		} else {
			currentConfig = WinnerApplication.getInstance().getCacheManager()
					.getChannels().get(0);
			// 填充交易方式下拉
			if (WinnerApplication.getInstance().getCacheManager().getChannels().size() > 0) {
				// 添加交易方式选择，并初始选择为按照配置文件设定的位置
				List<CharSequence> labels = new ArrayList<CharSequence>();
				// Names are de-duplicated, so the spinner can hold fewer entries than the channel
				// list.
				for (int i = 0; i < WinnerApplication.getInstance().getCacheManager()
						.getChannels().size(); i++) {
					String tradeTypeI = WinnerApplication.getInstance().getCacheManager()
							.getChannels().get(i).getName();
					if (!labels.contains(tradeTypeI)) {
						labels.add(tradeTypeI);
					}
				}

				ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
						this, android.R.layout.simple_spinner_item, labels
								.toArray(new CharSequence[0]));
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				tradeTypeSpinner.setAdapter(adapter);
				String lastTradeType = LocalStore.getInstance(
						getApplicationContext()).getValue("tradetype");
				// An intent value of 1 counts as "not given": the last stored "tradetype" is used
				// instead. A non-numeric stored value leaves tradeType at its current value.
				int intentTradeType = getIntent().getIntExtra(
						"tradeType", 1);
				if (intentTradeType == 1) {
					if (lastTradeType != null) {
						// 等于1表示未设置交易方式默认值，默认值之前保存的值
						try {
							this.tradeType = Integer
									.parseInt(lastTradeType);
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
					}
				} else {
					// 设置了交易方式，则采用传进来的设置
					this.tradeType = intentTradeType;
				}

				// 默认切换到上次选择的位置
				if (tradeTypeSpinner.getCount() > this.tradeType) {
					tradeTypeSpinner.setSelection(this.tradeType);
					this.currentConfig = WinnerApplication.getInstance()
							.getCacheManager().getChannels().get(this.tradeType);
				} else {
					tradeTypeSpinner.setSelection(0);
					this.currentConfig = WinnerApplication.getInstance()
							.getCacheManager().getChannels().get(0);
				}
				// The listener is set only after the initial selection and currentConfig are in
				// place.
				tradeTypeSpinner
						.setOnItemSelectedListener(new ServerSelectListener(
								this));

			} else {
				tradeTypeRow.setVisibility(View.GONE);
			}

			// The first refresh runs while initialSelection is true, so only this fill may pick
			// the hybrid default type. Clearing the flag right after makes later refreshes select
			// position 0.
			refreshLoginForm();
			this.initialSelection = false;
		}

		// 账号类型切换监听
		accountTypeSpinner
				.setOnItemSelectedListener(new TradeTypeSelectListener(this));
		/**
		 * 滑动视图的内容是放在一个layout里来完成的，有一个是滚动条
		 */
		scrollView = (ScrollView) findViewById(R.id.sv);
		// The in-app keyboard serves the safety and account fields. The password field joins it
		// only when none of the five alternative keyboard modes is enabled, and otherwise gets a
		// focus listener.
		mSoftKeyBoardForEditText = new MySoftKeyBoard(LoginActivity.this,
				0);
		mSoftKeyBoardForEditText.attachScrollView(scrollView);
		mSoftKeyBoardForEditText.bindEditText(safetyPasswordEdit);
		mSoftKeyBoardForEditText.bindEditText(accountEdit);
		if (WinnerApplication.getInstance().getTaskManager().useThirdPartyKeyboard()
				|| WinnerApplication.getInstance().getTaskManager().isSystemKeyboardClient()
				|| WinnerApplication.getInstance().getTaskManager().useSafeInputKeyboard()
				|| WinnerApplication.getInstance().getTaskManager().useNativeKeyboard()
				|| WinnerApplication.getInstance().getTaskManager().useExternalKeyboard()) {
			passwordEdit
					.setOnFocusChangeListener(new SoftKeyboardFocusListener(this));
		} else {
			mSoftKeyBoardForEditText.bindEditText(passwordEdit);
		}

		// Only one branch applies: a timeout notice, a token-error notice, or pre-filling. So the
		// login_account extras are ignored when either notice is shown.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if (extras.getBoolean("ifshowdialog")) {
				// 交易超时提示
				showMessage(getResources().getString(R.string.tip_trade_outtime));
			} else if (extras.getBoolean("SHOW_TOKEN_ERROR")) {
				showMessage(getResources().getString(
						R.string.tip_trade_token_error));
			} else {
				fillLoginFields(extras.getString("login_account"), extras
						.getString("login_account_type"), extras
						.getString("login_trade_type"));
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// In exit-on-back mode, the first Back closes an open keyboard and is consumed. The next
		// one shows the exit dialog. All other keys, and every key outside that mode, go to the
		// default handling.
		if (WinnerApplication.getInstance().getTaskManager().isExitOnBack()
				&& keyCode == KeyEvent.KEYCODE_BACK) {
			if ((mSoftKeyBoard != null && mSoftKeyBoard.isShowing())
					|| (mSoftKeyBoardForEditText != null && mSoftKeyBoardForEditText
							.isShowing())) {
				closeMySoftKeyBoard();
				return true;
			}
			WinnerApplication.getInstance().showExitDialog(LoginActivity.this);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
	};

}
