/*
 * Builds the screen for changing a counter-trading password. onWellebexCreate reads the session
 * level and fills the type spinner with only the password types whose menu codes are enabled. It
 * binds the three password fields to the custom soft keyboard unless one of five task-manager
 * flags is set, and creates a swipe gesture detector when MenuManager2.defaultMode is 2. The two
 * static helpers open the neighbouring entry of the main function list, with a fixed fallback
 * page. Submission, dialog buttons and message handling go to helper classes built around this
 * activity.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.application.menu.MenuManager2;
import com.wellebex.winner.cache.MenuItem2;
import com.wellebex.winner.tradetext.TradeStrings;
import com.wellebex.winner.util.MainMenuConfig;

import java.util.ArrayList;

/**
 * 柜台交易修改密码界面
 */
public class PasswordActivity extends TradeAbstractActivity {
	
	CharSequence[] choices = null;
	
	/**
	 * Session level. It defaults to 1 and is overwritten in onWellebexCreate; level 3 selects the
	 * 1-21-9-6-x menu codes for password types.
	 */
	int mode = 1;
	
	CharSequence selectedTypeName = null;
	/**
	 * Built at construction around this activity; the annotation silences lint's HandlerLeak check
	 * for it.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new PasswordChangeHandler(this);
	EditText oldPasswordEdit;
	EditText newPasswordEdit;
	EditText confirmPasswordEdit;
	Spinner pwdTypeSpinner;
	private Button submitButton;
	/**
	 * Spinner labels, always in the order trade, fund, communication, each present only if its
	 * code is enabled. Spinner positions index this list.
	 */
	private ArrayList<String> passwordTypes;

	/**
	 * 切换到同组菜单中的下一个功能，没有时进入默认功能
	 */
	static boolean showNextFunction(PasswordActivity activity) {
		// The instance returned here is discarded, because loadMainFunctions is called statically.
		MainMenuConfig.getInstance();
		ArrayList<MenuItem2> items = MainMenuConfig.loadMainFunctions(activity.getTradeAccountType());
		// The scan runs from the end, so the last entry whose text equals the activity id wins and
		// target is the index after it. Example: with 5 items and a match at index 4, target is 5,
		// which is out of range, so "1-21-32" opens. No match leaves -1 and gives the same
		// fallback.
		int target = -1;
		for (int index = items.size() - 1; index >= 0; index--) {
			if (items.get(index).getText().equals(activity.getActivityId())) {
				target = index + 1;
				break;
			}
		}
		ActivityNavigator.startPage(activity, target < 0 || target >= items.size() ? "1-21-32" : items.get(target).getText());
		// Always reports the navigation as handled.
		return true;
	}

	/**
	 * 切换到同组菜单中的上一个功能，没有时进入默认功能
	 */
	static boolean showPreviousFunction(PasswordActivity activity) {
		MainMenuConfig.getInstance();
		ArrayList<MenuItem2> items = MainMenuConfig.loadMainFunctions(activity.getTradeAccountType());
		// The scan runs forward, so the first match wins. A match at index 0 gives -1 and falls
		// back to "1-21-32", as does no match. No upper-bound check is needed because index - 1 is
		// always below the size.
		int target = -1;
		for (int index = 0; index < items.size(); index++) {
			if (items.get(index).getText().equals(activity.getActivityId())) {
				target = index - 1;
				break;
			}
		}
		ActivityNavigator.startPage(activity, target < 0 ? "1-21-32" : items.get(target).getText());
		return true;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The detector sees the touch only when the SDK flag is set and a detector exists
		// (defaultMode 2). The event still goes to the superclass either way, so views keep
		// receiving it.
		if (TradeStrings.sdkAtLeastEclair) {
			if (gestureDetector != null)
				gestureDetector.onTouchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.menu_mima);
	}
	
	@Override
	public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
		// The dialog's negative and positive buttons get listeners built around this activity.
		return new PasswordDialogNoOpListener(this);
	}

	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return new PasswordForgotListener(this);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// 固定键盘类型
		newConfig.keyboard = Configuration.KEYBOARDHIDDEN_YES;
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_password_activity);

		mode = 1;
		// Without a current session, mode stays 1 and the non-level-3 menu codes are checked.
		if (WinnerApplication.getInstance().getCacheManager().getCurrentSession() != null) {
			
			mode = WinnerApplication.getInstance().getCacheManager()
					.getCurrentSession().getLevelInfo().getLevel();
		}
		
		//根据权限添加密码类型
		passwordTypes = new ArrayList<String>();
		if(mode==3){
			if(WinnerApplication.getInstance().getQuoteManager().isEnabled("1-21-9-6-1")){
				passwordTypes.add("交易密码");
			}			
			if(WinnerApplication.getInstance().getQuoteManager().isEnabled("1-21-9-6-2")){
				passwordTypes.add("资金密码");
			}
			if(WinnerApplication.getInstance().getQuoteManager().isEnabled("1-21-9-6-3")){
				passwordTypes.add("通讯密码");
			}
		}else{
			if(WinnerApplication.getInstance().getQuoteManager().isEnabled("1-21-2")){
				passwordTypes.add("交易密码");
			}			
			if(WinnerApplication.getInstance().getQuoteManager().isEnabled("1-21-12")){
				passwordTypes.add("资金密码");
			}
			if(WinnerApplication.getInstance().getQuoteManager().isEnabled("1-21-16")){
				passwordTypes.add("通讯密码");
			}
		}

		oldPasswordEdit = (EditText) this.findViewById(R.id.oldpwd);
		newPasswordEdit = (EditText) this.findViewById(R.id.newpwd);
		confirmPasswordEdit = (EditText) this.findViewById(R.id.checkpwd);
		pwdTypeSpinner = (Spinner) this.findViewById(R.id.pwdTypeSpinner);
		// Builds the adapter from the filtered list; if no type is enabled, the spinner is empty.
		ArrayAdapter<String> adpter = new ArrayAdapter<String> (this, android.R.layout.simple_spinner_item, passwordTypes.toArray(new String[passwordTypes.size()]));
		adpter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		pwdTypeSpinner.setAdapter(adpter);
	
		submitButton = (Button) this.findViewById(R.id.submit_ok_button);
		submitButton.setOnClickListener(new PasswordChangeClickListener(this));
		
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		// The custom keyboard is created and bound to the three fields only when none of the five
		// flags is set; otherwise it is not created here.
		if(!WinnerApplication.getInstance().getTaskManager().isFlowCode404Client()&&!WinnerApplication.getInstance().getTaskManager().isSystemKeyboardClient()&&!WinnerApplication.getInstance().getTaskManager().isDefaultKeyboardClient()&&!WinnerApplication.getInstance().getTaskManager().isTradingDayQueryClient()
				&&!WinnerApplication.getInstance().getTaskManager().isSameDayQueryClient()){
			mSoftKeyBoardForEditText = new MySoftKeyBoard(this,0);
			mSoftKeyBoardForEditText.attachScrollView(sv);
			mSoftKeyBoardForEditText.bindEditText(oldPasswordEdit);
		    mSoftKeyBoardForEditText.bindEditText(newPasswordEdit);
		    mSoftKeyBoardForEditText.bindEditText(confirmPasswordEdit);
		}
		if (MenuManager2.defaultMode == 2) {
			// gestureListener is a field initialised at construction, so it is already set when
			// this runs.
			gestureDetector = new GestureDetector(this, gestureListener);
		}

	}

	// 判断滑动的监听
	GestureDetector.OnGestureListener gestureListener = new PasswordSwipeListener(
			this);

	
	 protected boolean swipeTriggered = false;
	 /**
	  * Stays null unless defaultMode is 2; dispatchTouchEvent checks it for null before use.
	  */
	 private GestureDetector gestureDetector;
	 static long lastTime;	
}
