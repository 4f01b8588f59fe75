/*
 * Hosts the phone registration screen. It builds one tab and one register view for each configured
 * code, gives every view the same progress callback and soft keyboard, and after a successful
 * registration decides which page comes next. The exitRequested flag is shared with
 * ExitDialogListener and switches the warning dialog between an exit prompt and the inherited
 * warning text. Back first closes any open soft keyboard; otherwise it either asks to exit, when
 * the activity stack is empty, or falls back to the superclass home-button handling.
 */
package com.wellebex.winner.application.hsactivity.register;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.ViewAnimator;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.message.MessageCenterHelper;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.application.menu.ActivityStack;
import com.wellebex.winner.application.hsactivity.register.views.QuickRegisterView;
import com.wellebex.winner.application.hsactivity.register.views.RegisterCallback;
import com.wellebex.winner.application.hsactivity.register.views.RegisterView;
import com.wellebex.winner.application.hsactivity.register.views.SMSRegisterView;
import com.wellebex.winner.application.hsactivity.register.views.ThirdPartyLoginView;
import com.wellebex.winner.application.hsactivity.register.views.VerifyCodeRegisterView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.widget.HsTabView4NinePatch;
import com.wellebex.winner.util.PageNavigator;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

/**
 * 手机号登录 界面
 * 
 */
public class PhoneNumLoginActivity extends AbstractActivity {
	/**
	 * Tab i in tabView always shows child i of this animator, because both are added together in
	 * onWellebexCreate and PageChangeListener maps the tab index straight to the child index.
	 */
	ViewAnimator viewAnimator;
	private HsTabView4NinePatch tabView;
	/**
	 * Read from the launching intent's "next_activity_id" extra at the end of onWellebexCreate;
	 * null or empty makes onRegisterSuccess just finish.
	 */
	private String nextActivityId = null;
	/**
	 * Set only by handleLeftHomeButton and cleared by ExitDialogListener after any click; it picks
	 * the dialog message and decides whether a positive click ends the session.
	 */
	boolean exitRequested = false;
	DialogInterface.OnClickListener exitDialogListener = new ExitDialogListener(this);
	private DataResponseHandler bindHandler = new BindCallback(this);
	private RegisterCallback registerCallback = new ProgressCallback(this);

	/**
	 * 手机注册成功后处理跳转
	 */
	public final void onRegisterSuccess() {
		// The message service is registered with the BindCallback before any navigation, whichever
		// branch follows.
		MessageCenterHelper.registerMessageService(this, bindHandler);
		if (TextUtils.isEmpty(nextActivityId)) {
			finish();
			return;
		}
		// Ids starting with "1-21" replace this screen: "1-21-1" finishes and opens home, and any
		// other such id, e.g. "1-21-3", finishes and opens that page with this activity's intent.
		// Any other id, e.g. "2-5", starts the page while this activity stays open.
		if (nextActivityId.startsWith("1-21")) {
			finish();
			if (nextActivityId.equals("1-21-1")) {
				PageNavigator.openHome(this);
				return;
			} else {
				PageNavigator.openPage(this, nextActivityId, getIntent());
			}
		} else {
			ActivityNavigator.startPage(this, nextActivityId);
		}
	}

	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		// A negative listener is supplied only while an exit was requested; otherwise null is
		// returned.
		return exitRequested ? this.exitDialogListener : null;
	}

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return exitDialogListener;
	}

	@Override
	public String getWaringDialogMessage() {
		// While an exit is requested the message is an exit question built around the app name;
		// otherwise it is the inherited WaringDialogMessage.
		return exitRequested ? "确定退出" + getResources().getString(R.string.app_name) + "?"
				: WaringDialogMessage;
	}

	@Override
	public void handleLeftHomeButton() {
		// The flag is set before showDialog so that onCreateDialog reads the exit prompt when it
		// builds the message.
		if (ActivityStack.getInstance().size() == 0) {
			this.exitRequested = true;
			showDialog(DIALOG_WARNING);
		} else
			super.handleLeftHomeButton();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Only dialog id 5 is built here; any other id goes to the superclass.
		if (id != 5)
			return super.onCreateDialog(id);

		AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert).setCancelable(true).setTitle(
						this.getWarningDialogTitle()).setMessage(this.getWaringDialogMessage());
		// This later call overrides the setCancelable(true) in the chain above, so back does not
		// cancel the dialog and it closes through its button.
		builder.setCancelable(false);

		// The OK button is added only when a positive listener is supplied.
		DialogInterface.OnClickListener listener = this.getPositiveButtonOnClickListener();
		if (listener != null) {
			builder.setPositiveButton(android.R.string.ok, listener);
		}

		return builder.create();
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.register_activity);

		tabView = (HsTabView4NinePatch) findViewById(R.id.tabview);
		viewAnimator = (ViewAnimator) findViewById(R.id.register_viewpage);

		ScrollView view = (ScrollView) this.findViewById(R.id.sv);
		// A single soft keyboard is attached to the scroll view and later bound to each tab's
		// inputs through bindKeyBoard.
		this.mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 0);
		this.mSoftKeyBoardForEditText.attachScrollView(view);

		// "reg_support" is a colon list of codes used when "reg_support_with_title" is empty; e.g.
		// "1:4:6" gives SMS, quick and third-party tabs in that order. Codes other than 1, 2, 4, 5
		// and 6 add nothing.
		String[] supports = this.getWinnerApplication().getConfigManager().getValue("reg_support").split(":");
		String regSupportWithTitle = this.getWinnerApplication().getConfigManager().getValue("reg_support_with_title");

		if (StringUtils.isEmpty(regSupportWithTitle)) {
			RegisterView tab;
			String title;
			for (String support : supports) {
				tab = null;
				title = "";

				// Codes 1 and 5 both build an SMSRegisterView and differ only in their title.
				if (support.equals("1")) {
					title = getResources().getString(R.string.reg_sms);
					tab = new SMSRegisterView(this);
				} else if (support.equals("2")) {
					title = getResources().getString(R.string.reg_verify);
					tab = new VerifyCodeRegisterView(this);
				} else if (support.equals("4")) {
					title = getResources().getString(R.string.reg_quick);
					tab = new QuickRegisterView(this);
				} else if (support.equals("5")) {
					title = getResources().getString(R.string.reg_tel);
					tab = new SMSRegisterView(this);// 和短信注册共用界面
				} else if (support.equals("6")) {
					// title was reset to "" at the top of this iteration, so code 6 always takes
					// the resource title in this branch.
					if (StringUtils.isEmpty(title)) {
						title = getResources().getString(R.string.reg_third_party);
					}
					tab = new ThirdPartyLoginView(this);
				}

				// Adding the tab and the view together keeps tab index and child index equal,
				// which PageChangeListener depends on.
				if (tab != null) {
					tabView.addTab(title, 14, Color.WHITE);
					tab.setRegisterCallback(registerCallback);
					tab.bindKeyBoard(this.mSoftKeyBoardForEditText);
					viewAnimator.addView(tab);
				}
			}
		} else {
			// 配置形式支持名称自定义
			String[] tabs = regSupportWithTitle.split(":");

			// Each entry is "code" or "code,title"; e.g. "1,Phone:6" gives an SMS tab titled Phone
			// and a third-party tab titled from resources, because a missing or empty title falls
			// back to the resource string.
			for (String tabText : tabs) {
				String[] detail = tabText.split(",");
				String support = detail[0];
				String title = detail.length > 1 ? detail[1] : "";

				RegisterView tab = null;

				if (support.equals("1")) {
					if (StringUtils.isEmpty(title)) {
						title = getResources().getString(R.string.reg_sms);
					}

					tab = new SMSRegisterView(this);
				} else if (support.equals("2")) {
					if (StringUtils.isEmpty(title)) {
						title = getResources().getString(R.string.reg_verify);
					}
					tab = new VerifyCodeRegisterView(this);
				} else if (support.equals("4")) {
					if (StringUtils.isEmpty(title)) {
						title = getResources().getString(R.string.reg_quick);
					}
					tab = new QuickRegisterView(this);
				} else if (support.equals("5")) {
					if (StringUtils.isEmpty(title)) {
						title = getResources().getString(R.string.reg_tel);
					}
					tab = new SMSRegisterView(this);// 和短信注册共用界面
				} else if (support.equals("6")) {
					if (StringUtils.isEmpty(title)) {
						title = getResources().getString(R.string.reg_third_party);
					}

					tab = new ThirdPartyLoginView(this);
				}

				if (tab != null) {
					tabView.addTab(title, 14, Color.WHITE);
					tab.setRegisterCallback(registerCallback);
					tab.bindKeyBoard(this.mSoftKeyBoardForEditText);
					viewAnimator.addView(tab);
				}
			}
		}

		// With zero or one tab the tab bar is hidden and the animator keeps showing its first
		// child.
		if (tabView.getTabCount() <= 1) {
			tabView.setVisibility(View.GONE);
		}

		tabView.setBackgroundRes(R.drawable.noselect_tab, R.drawable.noselect_tab, R.drawable.noselect_tab);
		tabView.setSelectedBackground(R.drawable.s_select_tab, R.drawable.s_select_tab, R.drawable.s_select_tab);
		tabView.setTabTextColor(this.getResources().getColor(R.color.home_text_color));
		tabView.setListener(new PageChangeListener(this));
		tabView.buildTabs();
		// Read last, after all views are built; onRegisterSuccess relies on this value.
		this.nextActivityId = this.getIntent().getStringExtra("next_activity_id");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed in both branches: an open keyboard is closed first, and only when none
		// is showing does the home-button logic run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if ((this.mSoftKeyBoard != null && this.mSoftKeyBoard.isShowing())
					|| (this.mSoftKeyBoardForEditText != null && this.mSoftKeyBoardForEditText.isShowing())) {
				this.closeMySoftKeyBoard();
				return true;
			} else {
				this.handleLeftHomeButton();
				return true;
			}
		}

		// Every other key returns false without calling the superclass's onKeyDown.
		return false;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The inherited search button is hidden again each time the activity starts.
		this.searchBtn.setVisibility(View.GONE);
	}
}
