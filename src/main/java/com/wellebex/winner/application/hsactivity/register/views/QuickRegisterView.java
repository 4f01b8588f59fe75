/*
 * Registers without a typed phone number. An SMS carrying a random session id is sent, then the
 * server is polled with that id in the mobile-number field. sendSms schedules the polls, initViews
 * installs QuickRegisterHandler as the response handler, and handleRegisterResult counts replies.
 * It shows a success dialog on the first good reply, or a failure dialog once maxAttempts replies
 * have failed.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.content.Context;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.fund.LoginRequest2;
import com.wellebex.core.task.TaskScheduler;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.util.StringUtils;

import java.util.UUID;

/**
 * 一键注册登录界面
 * 
 */

public class QuickRegisterView extends SMSRegisterView {

	/**
	 * Once true, later replies are ignored and later sends schedule no further polls.
	 */
	private boolean registered = false;
	private int attemptCount = 0;
	private int maxAttempts = 3;

	String sessionId;

	public QuickRegisterView(Context context) {
		super(context);
	}

	public QuickRegisterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 发送一键注册请求，以短信中附带的标识代替手机号
	 */
	static void sendQuickRegisterRequest(QuickRegisterView view) {
		LoginRequest2 tmpReq = new LoginRequest2();
		// Action 4 puts the session id where RegisterView.requestVerifyCode puts the phone number;
		// the device and version fields are filled the same way.
		tmpReq.setLActionIn(4L);
		tmpReq.setVcMobileTel(view.sessionId);

		TelephonyManager tmp = (TelephonyManager) view.getContext().getSystemService(
				Context.TELEPHONY_SERVICE);
		String mImei = tmp.getDeviceId();
		String mImsi = tmp.getSubscriberId();
		tmpReq.setVcImei(mImei);
		tmpReq.setVcImsi(mImsi);

		String mVcVersion = WinnerApplication.getInstance().getConfigManager().getValue(
				"platfrom_full_name");
		tmpReq.setVcClientVersion(TextUtils.isEmpty(mVcVersion) ? "Aph" : mVcVersion);

		tmpReq.setVcVersion("1.1.1.9");

		// view.handler is the QuickRegisterHandler that initViews installed.
		ConnectionManager.sendAsync(tmpReq, view.handler);
	}

	@Override
	protected final String getHelpText() {
		return config.getValue("reg_help_onekey");
	}

	// -------------------------------------------------------------------------
	// 重写基类方法
	// -------------------------------------------------------------------------

	/*
	 * (non-Javadoc)
	 * @see com.wellebex.winner.application.hsactivity.register.views.SMSRegisterView#sendSms(java.lang.String, java.lang.String)
	 */
	@Override
	protected final void sendSms(String number, String text) {
		// Reset on every send so the new batch of polls is counted from zero against maxAttempts.
		attemptCount = 0;

		try {
			// 发送短信
			if (sessionId == null) {
				// Created once per view and reused by later sends; with the dashes removed a UUID
				// leaves 32 hex characters.
				sessionId = UUID.randomUUID().toString();
				sessionId = sessionId.replace("-", "");
			}

			text += " " + sessionId;

			SmsManager smsp = SmsManager.getDefault();
			smsp.sendTextMessage(number, null, text, null, null);
			StringUtils.showToast("短信发送完成");
		} catch (Exception e) {
			StringUtils.showToast("短信发送失败");
			return;
		}

		// "reg_protect_time" is in seconds, e.g. "20" gives a first delay of 20000 ms.
		int delayTime = 30000;// 默认30秒
		// 根据配置设置轮询流水验证时间，配置项单位为秒
		String protectTime = WinnerApplication.getInstance().getConfigManager().getValue(
				"reg_protect_time");
		if (!StringUtils.isEmpty(protectTime)) {
			delayTime = Integer.parseInt(protectTime) * 1000;
		}

		// Each poll is posted from now with half the previous delay, so the default 30000
		// schedules polls at 30 s, 15 s and 7.5 s and the shortest fires first.
		for (int i = 0; i < maxAttempts && !registered; i++) {
			new TaskScheduler().postDelayed(new QuickRegisterThread(this), delayTime);
			delayTime /= 2; // 每次都更快
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.wellebex.winner.application.hsactivity.register.views.RegisterView#handleRegisterResult(byte[])
	 */
	@Override
	protected final void handleRegisterResult(byte[] data) {
		// 如果已经注册成功，就不再处理结果
		if (registered) {
			return;
		}

		attemptCount++;

		LoginRequest2 resp = new LoginRequest2(data);

		// Success needs error 0 plus a non-empty certificate and mobile number; any other reply
		// counts only as a failed attempt.
		if (resp.getErrorNo() == 0 && !TextUtils.isEmpty(resp.getVcCertificate())
				&& !TextUtils.isEmpty(resp.getVcMobileTel())) {
			registered = true;
			this.post(new QuickRegisterSuccessDialog(this, resp));
		} else if (attemptCount >= maxAttempts) {
			this.post(new QuickRegisterFailureDialog(this, resp));
		}

	}

	@Override
	protected final void initViews() {
		super.initViews();

		findViewById(R.id.phone_label).setVisibility(View.GONE);
		findViewById(R.id.register_phone).setVisibility(View.GONE);

		findViewById(R.id.recommend_row).setVisibility(View.GONE);
		findViewById(R.id.activation).setVisibility(View.GONE);

		this.allSendButton.setText(getResources().getString(R.string.reg_quick));

		// Replaces RegisterView's default handler. This runs from SMSRegisterView's constructor,
		// after RegisterView's fields exist, so replies to the quick request reach
		// QuickRegisterHandler.
		handler = new QuickRegisterHandler(this);
	}
}
