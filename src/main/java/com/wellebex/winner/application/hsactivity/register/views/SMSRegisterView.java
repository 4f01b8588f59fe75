/*
 * Shows up to four SMS send buttons whose visibility and value pairs come from the "reg_no"
 * config, and sends text messages through the default SmsManager. initViews parses the config
 * after RegisterView has inflated the layout, filling the code arrays that the click listener and
 * startSendCountdown then read together with the button states. Subclasses change what is sent by
 * overriding sendSms and getHelpText.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.content.Context;
import android.telephony.SmsManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.util.WinnerViews;
import com.wellebex.winner.util.StringUtils;

/**
 * 短信注册界面
 * 
 */
public class SMSRegisterView extends RegisterView {
	/**
	 * Initialised before this constructor body runs, so initViews can attach it to all four
	 * buttons.
	 */
	private View.OnClickListener sendClickListener = new SMSSendClickListener(this);

	protected Button allSendButton;
	Button ydSendButton;
	Button ltSendButton;
	Button dxSendButton;

	/**
	 * Each array holds the two values of one "reg_no" entry; a null array means that button was
	 * not configured.
	 */
	String[] ydCodes, ltCodes, dxCodes, allCodes;

	public SMSRegisterView(Context context) {
		super(context);
		this.initViews();
	}

	public SMSRegisterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initViews();
	}

	/**
	 * 按配置的保护时间对可见的发送按钮开始倒计时
	 */
	static void startSendCountdown(SMSRegisterView view) {
		String protectTime = WinnerApplication.getInstance().getConfigManager().getValue(
				"reg_protect_time");
		// The countdown runs only for a whole-number, non-zero "reg_protect_time", e.g. "60"
		// starts a 60 countdown on every visible send button; blank, non-digit or "0" starts
		// nothing.
		if (!StringUtils.isBlank(protectTime) && StringUtils.isDigitsOnly(protectTime)
				&& !protectTime.equals("0")) {
			if (view.ydSendButton != null && view.ydSendButton.getVisibility() == View.VISIBLE) {
				WinnerViews.startAnimation(view.ydSendButton, Integer.parseInt(protectTime), true);
			}
			if (view.ltSendButton != null && view.ltSendButton.getVisibility() == View.VISIBLE) {
				WinnerViews.startAnimation(view.ltSendButton, Integer.parseInt(protectTime), true);
			}
			if (view.dxSendButton != null && view.dxSendButton.getVisibility() == View.VISIBLE) {
				WinnerViews.startAnimation(view.dxSendButton, Integer.parseInt(protectTime), true);
			}
			if (view.allSendButton != null && view.allSendButton.getVisibility() == View.VISIBLE) {
				WinnerViews.startAnimation(view.allSendButton, Integer.parseInt(protectTime), true);
			}
		}
	}

	@Override
	protected String getHelpText() {
		return config.getValue("reg_help_sms");
	}

	protected void sendSms(String number, String text) {
		try {
			// 发送短信
			SmsManager smsp = SmsManager.getDefault();
			// Any exception from sending shows the failure toast and returns without rethrowing.
			smsp.sendTextMessage(number, null, text, null, null);
			StringUtils.showToast("短信发送完成");
		} catch (Exception e) {
			StringUtils.showToast("短信发送失败");
			return;
		}
	}

	protected void initViews() {
		// 初始化移动相关内容。
		ydSendButton = (Button) findViewById(R.id.yd_send_btn);
		ltSendButton = (Button) findViewById(R.id.lt_send_btn);
		dxSendButton = (Button) findViewById(R.id.dx_send_btn);
		allSendButton = (Button) findViewById(R.id.all_send_btn);

		ydSendButton.setOnClickListener(sendClickListener);
		ltSendButton.setOnClickListener(sendClickListener);
		dxSendButton.setOnClickListener(sendClickListener);
		allSendButton.setOnClickListener(sendClickListener);

		// "reg_no" is a comma list of "key:v1:v2" entries, e.g. "1:a:b,4:c:d" sets ydCodes to {a,
		// b} and allCodes to {c, d} and shows those two buttons.
		String regNo = WinnerApplication.getInstance().getConfigManager().getValue("reg_no");

		if (regNo != null && regNo.trim().length() > 0) {

			// 将配置参数进行分隔
			String[] regParms = regNo.split(",");
			if (regParms != null && regParms.length > 0) {
				String[] tmpRegParms;

				// 循环处理配置信息
				for (int i = 0; i < regParms.length; i++) {
					tmpRegParms = regParms[i].split(":");
					// 判断信息格式是否正确
					if (tmpRegParms == null || tmpRegParms.length != 3) {
						continue;
					}

					// 配置参数中重置所有的短信号码
					if (tmpRegParms[0].equals("0")) {
						ydCodes = new String[2];
						ltCodes = new String[2];
						dxCodes = new String[2];

						for (int j = 0; j < 2; j++) {
							ydCodes[j] = tmpRegParms[j + 1];
							ltCodes[j] = tmpRegParms[j + 1];
							dxCodes[j] = tmpRegParms[j + 1];
						}

						// 显示短信发送
						ydSendButton.setVisibility(View.VISIBLE);
						ltSendButton.setVisibility(View.VISIBLE);
						dxSendButton.setVisibility(View.VISIBLE);

						// 只要找到全部部分就退出循环
						break;
					}

					// 单独处理配置号码
					if (tmpRegParms[0].equals("1")) {
						ydCodes = new String[2];
						for (int j = 0; j < 2; j++) {
							ydCodes[j] = tmpRegParms[j + 1];
						}
						ydSendButton.setVisibility(View.VISIBLE);
					} else if (tmpRegParms[0].equals("2")) {
						ltCodes = new String[2];
						for (int j = 0; j < 2; j++) {
							ltCodes[j] = tmpRegParms[j + 1];
						}
						ltSendButton.setVisibility(View.VISIBLE);
					} else if (tmpRegParms[0].equals("3")) {
						dxCodes = new String[2];
						for (int j = 0; j < 2; j++) {
							dxCodes[j] = tmpRegParms[j + 1];
						}
						dxSendButton.setVisibility(View.VISIBLE);
					} else if (tmpRegParms[0].equals("4")) {
						allCodes = new String[2];
						for (int j = 0; j < 2; j++) {
							allCodes[j] = tmpRegParms[j + 1];
						}
						allSendButton.setVisibility(View.VISIBLE);

						// Key "4" also hides the SMS tip.
						findViewById(R.id.regist_sms_tip).setVisibility(View.GONE);
					}

				}
			}
		}
		// When no entry was applied, the button area and the tip are both hidden.
		if (null == ydCodes && null == ltCodes && null == dxCodes && null == allCodes) {
			findViewById(R.id.mobile_conpany_layout).setVisibility(View.GONE);
			findViewById(R.id.regist_sms_tip).setVisibility(View.GONE);
		}
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.register_sms;
	}
}
