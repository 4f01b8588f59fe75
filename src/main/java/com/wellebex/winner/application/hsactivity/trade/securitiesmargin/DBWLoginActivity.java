/*
 * Logs in for a collateral account using the client id and password cached for the current account
 * and the first configured trade channel. onWellebexCreate binds the views and fills the
 * safety-type spinner from the channel description through loadSafetyTypes. It then calls
 * submitLogin at once with the cached password. submitLogin builds a LoginRequest, adds the
 * selected safety type and its password when options exist, and sends the request with handler as
 * the callback, keeping the returned id in requestId. The "dbw_login" intent extra picks the title
 * resource.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.request4.LoginRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.cache.ClientLevelInfo;
import com.wellebex.winner.net.TradeRequests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 登录担保物
 * 
 */
public class DBWLoginActivity extends TradeAbstractActivity {
	/**
	 * Read from the "dbw_login" extra in onWellebexCreate, which defaults to true.
	 */
	boolean dbwLogin = false;// 决定标题使用的字符串资源

	/**
	 * The first entry of the cache manager's channel list. It supplies the level name, the product
	 * table and the safety-type description.
	 */
	ClientLevelInfo userAccount;

	EditText safetyPasswordEdit;
	EditText passwordEdit;
	private Button okButton;

	private LoginRequest loginRequest;
	TextView clientIdView;
	TextView safetyPwdLabel;
	TableRow verifyRow;
	private TableRow safetyTypeRow;
	private TableRow safetyPwdRow;
	private Spinner safetyTypeSpinner;
	/**
	 * Holds the id returned by the last login send, or 0 before any send.
	 */
	private int requestId = 0;
	/**
	 * Options in the order loadSafetyTypes parsed them. The spinner adapter shows this same list,
	 * so submitLogin can index it by spinner position.
	 */
	List<DBWLoginOption> safetyTypes;
	boolean firstLoad = true;
	/** Set to keep a failed login quiet; the failure toast shows while it is false. */
	boolean hideErrorToast;

	AdapterView.OnItemSelectedListener safetyTypeListener = new DBWLoginSafetyListener(
			this);

	private View.OnClickListener okClickListener = new DBWLoginOkListener(this);

	/**
	 * Passed as the callback when the login request is sent, so LoginHandler receives the login
	 * response.
	 */
	public Handler handler = new LoginHandler(this);

	public DBWLoginActivity() {
		// Starts with room for four options.
		safetyTypes = new ArrayList<DBWLoginOption>(4);
	}

	@Override
	public CharSequence getCustomeTitle() {
		if (dbwLogin) {
			return getResources().getString(R.string.rr_tjdbw);
		} else {
			return getResources().getString(R.string.rr_fhdbw);
		}
	}

	/**
	 * 加载登陆选项
	 */
	final void loadSafetyTypes(String safetyTypes) {
		// The input is a '|'-separated list, and an empty value or exactly "0" means no options.
		// New options are appended to the list, so callers must clear it first. For example, "2|3"
		// yields 通讯密码 and then 动态口令.
		if (!TextUtils.isEmpty(safetyTypes) && !safetyTypes.equals("0")) {
			// The bar is escaped because split takes a regular expression. Empty pieces are
			// skipped by the isEmpty check below.
			for (String safetyType : safetyTypes.split("\\|")) {
				HashMap<String, Object> typeMap = new HashMap<String, Object>(2);
				typeMap.put("safety_type", safetyType);
				String tKey = "";
				DBWLoginOption option = null;
				if (!TextUtils.isEmpty(safetyType)) {
					// A "0" anywhere drops the options already added and stops parsing. For
					// example, "2|0|3" adds "2", then clears it and ends with no options.
					if (safetyType.equals("0")) {
						if (this.safetyTypes.size() > 0) {
							this.safetyTypes.clear();
						}
						break;
					} else {
						if (safetyType.equals("2")) {
							tKey = "通讯密码";
							option = new DBWLoginOption(this, tKey, safetyType);
						} else if (safetyType.equals("3")) {
							tKey = "动态口令";
							option = new DBWLoginOption(this, tKey, safetyType);
						}
						// Any type other than "2" or "3" creates no option and is skipped.
						if (option != null) {
							this.safetyTypes.add(option);
						}
					}
				}
			}
		} else if (this.safetyTypes.size() > 0) {
			this.safetyTypes.clear();
		}
		int count = this.safetyTypes.size();
		if (count > 0) {
			safetyTypeRow.setVisibility(View.VISIBLE);
			safetyPwdRow.setVisibility(View.VISIBLE);
			// A fresh adapter over safetyTypes is set each time. ArrayAdapter shows each option's
			// toString() in the spinner.
			ArrayAdapter<DBWLoginOption> adapter = new ArrayAdapter<DBWLoginOption>(
					this, android.R.layout.simple_spinner_item,
					this.safetyTypes);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			safetyTypeSpinner.setAdapter(adapter);
		} else {
			// With no options, verifyRow is hidden as well. The branch with options leaves
			// verifyRow's visibility unchanged.
			safetyTypeRow.setVisibility(View.GONE);
			verifyRow.setVisibility(View.GONE);
			safetyPwdRow.setVisibility(View.GONE);
		}
	}

	/**
	 * 提交登录
	 */
	final void submitLogin(String securityPwdText) {
		String clientID = clientIdView.getText().toString();
		loginRequest = new LoginRequest();
		// Safety fields are added only when options exist. The selected position maps directly
		// into safetyTypes because the adapter shows that list.
		if (this.safetyTypes.size() > 0) {
			int index = safetyTypeSpinner.getSelectedItemPosition();
			String safetyType = this.safetyTypes.get(index).getType();
			String safetyPwd = this.safetyPasswordEdit.getText().toString();
			loginRequest.setEntrustSafety(safetyType);
			// Type "2" sends the same text as both the comm and safety password. Type "3" sends it
			// only as the dynamic password.
			if (safetyType.equals("2")) {
				loginRequest.setCommPassword(safetyPwd);
				loginRequest.setSafetyPassword(safetyPwd);
			} else if (safetyType.equals("3")) {
				loginRequest.setDynPwd(safetyPwd);
			}
		}

		loginRequest.setLevelName(this.userAccount.getLevelName());
		// The product id defaults to "1001". When the channel has an item table, row 1 column 0 is
		// used instead, which needs at least two rows.
		String productId = "1001";
		if (this.userAccount.getItemTable() != null)
			productId = this.userAccount.getItemTable()[1][0];

		loginRequest.setProductId(productId);

		// The request is sent only when both the client id and the password are non-empty.
		// Otherwise an invalid-login dialog is shown and nothing is sent.
		if (clientID.length() != 0 && securityPwdText.length() != 0) {
			showProgressDialog();
			loginRequest.setInputContent("6");
			loginRequest.setContentType("0");
			loginRequest.setPassword(securityPwdText);

			loginRequest.setClientId(clientID);
			// The op station is set to the device id from the application.
			loginRequest.setOpStation(WinnerApplication.getInstance().getDeviceInfo().getDeviceId());

			showProgressDialog();

			// The response goes to handler rather than responseCallback, and the returned id is
			// kept for matching.
			requestId = TradeRequests.sendRequestWithFlag(loginRequest,
					this.handler, false);
		} else {
			new AlertDialog.Builder(this).setMessage(
					R.string.longin_invalid_dialog_text).setPositiveButton(
					R.string.dialog_ok_btn_text, null).show();
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		dbwLogin = getIntent().getBooleanExtra("dbw_login", true);
		setContentView(R.layout.trade_securitiesmargin_dbwlogin_activity);
		clientIdView = (TextView) findViewById(R.id.clientID);
		passwordEdit = (EditText) findViewById(R.id.passwordet);
		safetyTypeRow = (TableRow) findViewById(R.id.safety_type_row);
		safetyTypeSpinner = (Spinner) findViewById(R.id.safety_type);
		safetyTypeSpinner.setOnItemSelectedListener(safetyTypeListener);
		safetyPwdLabel = (TextView) findViewById(R.id.safety_pwd_label);
		verifyRow = (TableRow) findViewById(R.id.verify_row);
		safetyPwdRow = (TableRow) findViewById(R.id.safety_pwd_row);
		safetyPasswordEdit = (EditText) findViewById(R.id.safety_password);
		this.okButton = (Button) this.findViewById(R.id.ok_button);
		this.okButton.setOnClickListener(this.okClickListener);
		mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 0);// 定制键盘
		mSoftKeyBoardForEditText.bindEditText(passwordEdit);
		mSoftKeyBoardForEditText.bindEditText(safetyPasswordEdit);
		String clientID;
		// The client id and password fields are filled only when the cached account has a client
		// id.
		if (WinnerApplication.getInstance().getCacheManager().getCurrentAccount()
				.getClientId() != null) {
			clientID = WinnerApplication.getInstance().getCacheManager()
					.getCurrentAccount().getClientId();
			this.clientIdView.setText(clientID);
			this.passwordEdit.setText(WinnerApplication.getInstance()
					.getCacheManager().getCurrentAccount().getPassword());
		}
		// With no configured channel, the screen shows a toast and finishes before userAccount is
		// used, since everything after this needs it.
		if (WinnerApplication.getInstance().getCacheManager().getChannels().size() == 0) {
			this.showToast("未配置交易！");
			finish();
			return;
		} else {
			this.userAccount = WinnerApplication.getInstance().getCacheManager()
					.getChannels().get(0);
		}
		// Cleared because loadSafetyTypes appends to the list rather than replacing it.
		if (safetyTypes.size() > 0) {
			safetyTypes.clear();
		}
		this.loadSafetyTypes(userAccount.getDescription());
		// The login is submitted as soon as the screen is created, using the cached password
		// rather than the text in passwordEdit.
		this.submitLogin(WinnerApplication.getInstance().getCacheManager().getCurrentAccount()
				.getPassword());
	}
}
