/*
 * Base for the registration views. It inflates the subclass layout, wires the phone input and the
 * optional recommender input, sends the verify-code and recommender requests, and turns server
 * replies into stored preferences and RegisterCallback events. Replies come back through handler,
 * which calls handleResponse; a subclass can swap the handler or override handleRegisterResult.
 * getLayoutId and getHelpText are called from this constructor before subclass fields are
 * initialised, so overrides may use only config and constants.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.content.Context;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.fund.LoginRequest2;
import com.wellebex.protocol.message.request.SalesMobileRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.input.InputTypeWatcher;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.config.ConfigManager;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.util.StringUtils;

/**
 * 注册界面基类
 */

public abstract class RegisterView extends LinearLayout {
	protected EditText phoneInput;
	protected EditText recommendInput;

	/**
	 * Set at the start of initRegisterViews, before getHelpText is called, so overrides can read
	 * it.
	 */
	protected ConfigManager config;

	protected Handler handler = new RegisterHandler(this);

	/**
	 * Captured by readPhoneNumber or submit. requestVerifyCode, sendRecommend and the stored
	 * "user_telephone" all use the last captured value, so it must be read before a request is
	 * sent.
	 */
	private String phoneNumber;

	private RegisterCallback registerCallback;

	private View.OnClickListener activationClickListener = new RegisterClickListener(this);

	public RegisterView(Context context) {
		super(context);
		this.initRegisterViews();
	}

	public RegisterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initRegisterViews();
	}

	private void initRegisterViews() {
		config = WinnerApplication.getInstance().getConfigManager();
		inflate(this.getContext(), getLayoutId(), this);

		phoneInput = (EditText) findViewById(R.id.register_phone);
		this.getContext().getSystemService(Context.TELEPHONY_SERVICE);

		// The recommender row and its input exist only when "reg_recommend" is set; otherwise
		// recommendInput stays null, which bindKeyBoard and sendRecommend check.
		if (config.getBoolean("reg_recommend")) {
			findViewById(R.id.recommend_row).setVisibility(View.VISIBLE);

			recommendInput = (EditText) findViewById(R.id.recommend_phone);
		}

		findViewById(R.id.activation).setOnClickListener(activationClickListener);

		TextView helpInfo = (TextView) findViewById(R.id.register_info);
		helpInfo.setText(getHelpText());

		InputTypeWatcher mWatcher = new InputTypeWatcher(1, 11);
		mWatcher.setListener(new RegisterTextWatcher(this));
		phoneInput.addTextChangedListener(mWatcher);

	}

	protected static void showToast(String message) {
		StringUtils.showToast(message);
	}

	protected abstract String getHelpText();

	/**
	 * Results are routed by function number: 210 goes to handleRegisterResult and 51206 is the
	 * recommender response. Other functions are ignored, and null data only shows a toast.
	 */
	protected void handleResponse(ResponseEvent re) {
		byte[] data = re.getMessageBody();

		if (data == null) {
			StringUtils.showToast("无返回数据");
			return;
		}

		int functionId = re.getFunctionId();
		if (functionId == 210) {
			handleRegisterResult(data);
		} else if (functionId == 51206) {
			SalesMobileRequest result = new SalesMobileRequest(data);
			// Only a failed recommender reply is reported; a successful one is silent.
			if (result.getErrorNo() != 0) {
				StringUtils.showToast("推荐人信息发送失败！");
			}
		}
	}

	// -------------------------------------------------------------------------
	// 对外接口
	// -------------------------------------------------------------------------

	public final void setRegisterCallback(RegisterCallback callback) {
		registerCallback = callback;
	}

	public void bindKeyBoard(MySoftKeyBoard mySoftKeyBoard) {
		mySoftKeyBoard.bindEditText(this.phoneInput);

		if (null != this.recommendInput) {
			mySoftKeyBoard.bindEditText(this.recommendInput);
		}
	}

	// -------------------------------------------------------------------------
	// protected helper methods
	// -------------------------------------------------------------------------

	protected void onAfterSend(String number) {};

	/**
	 * 处理注册结果
	 * 
	 * @param data
	 */
	protected void handleRegisterResult(byte[] data) {
		// A non-zero error posts the failure dialog to the UI thread. Error 0 with a certificate
		// stores the phone number, the certificate and the registered flag, then calls onSuccess.
		// Error 0 without a certificate stores nothing and fires no callback.
		LoginRequest2 resp = new LoginRequest2(data);

		if (resp.getErrorNo() != 0) {
			this.post(new RegisterFailureDialog(this, resp));
			return;
		}

		if (!TextUtils.isEmpty(resp.getVcCertificate())) {
			WinnerApplication.getInstance().getPreferences().putPreference("user_telephone",
					phoneNumber);
			WinnerApplication.getInstance().getPreferences().putPreference("user_cert",
					resp.getVcCertificate());

			WinnerApplication.getInstance().getPreferences().putPreference("is_registed", "true");
			StringUtils.showToast("激活成功！");
			notifySuccess();
		}

	}

	protected abstract int getLayoutId();

	protected final void hideRecommendRow() {
		findViewById(R.id.recommend_row).setVisibility(View.GONE);
	}

	/**
	 * notifyStart, notifyError and notifySuccess do nothing until setRegisterCallback has been
	 * called.
	 */
	protected final void notifyStart() {
		if (registerCallback != null) {
			registerCallback.onStart();
		}
	}

	protected final void notifyError() {
		if (registerCallback != null) {
			// Errors end with onFinish, which ProgressCallback uses to dismiss the progress
			// dialog.
			registerCallback.onFinish();
		}
	}

	protected final void notifySuccess() {
		if (registerCallback != null) {
			registerCallback.onSuccess();
		}
	}

	protected final String readPhoneNumber() {
		phoneNumber = phoneInput.getText().toString();
		return phoneNumber;
	}

	protected final void requestVerifyCode(String password) {
		LoginRequest2 tmpReq = new LoginRequest2();
		// Action 2; a non-null password is sent together with customer flag "0", and with a null
		// password neither field is set.
		tmpReq.setLActionIn(2L);

		tmpReq.setVcMobileTel(phoneNumber);
		if (null != password) {
			tmpReq.setVcPwd(password);
			tmpReq.setCCustomer("0");
		}

		TelephonyManager tmp = (TelephonyManager) this.getContext().getSystemService(
				Context.TELEPHONY_SERVICE);
		String mImei = tmp.getDeviceId();
		String mImsi = tmp.getSubscriberId();
		tmpReq.setVcImei(mImei);
		tmpReq.setVcImsi(mImsi);

		String mVcVersion = WinnerApplication.getInstance().getConfigManager().getValue(
				"platfrom_full_name");
		// An empty "platfrom_full_name" falls back to "Aph" as the client version.
		if (TextUtils.isEmpty(mVcVersion)) {
			mVcVersion = "Aph";
		}
		tmpReq.setVcClientVersion(mVcVersion);

		tmpReq.setVcVersion("1.1.1.9");

		ConnectionManager.sendAsync(tmpReq, handler);

	}

	protected void submit() {
		// 获取输入框内信息
		phoneNumber = phoneInput.getText().toString();
		// Any text of at least 11 characters is accepted; shorter or empty input only shows a
		// toast and sends nothing.
		if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() >= 11) {
			// onStart fires before the request so the progress dialog is up before any reply.
			notifyStart();

			requestVerifyCode(null);
			// The recommender request is sent right after the verify-code request, independently
			// of its reply.
			sendRecommend();
		} else {
			StringUtils.showToast("手机号码输入不正确！");
		}
	}

	protected final void sendRecommend() {
		if (this.recommendInput != null) {
			String recommendNumber = this.recommendInput.getText().toString();
			// Skipped when the recommender field is empty; its reply arrives as function 51206 in
			// handleResponse.
			if (!TextUtils.isEmpty(recommendNumber)) {
				SalesMobileRequest req = new SalesMobileRequest();
				req.setSalesMobile(recommendNumber);
				req.setMobileTel(this.phoneNumber);

				ConnectionManager.sendAsync(req, handler);
			}
		}
	}

}
