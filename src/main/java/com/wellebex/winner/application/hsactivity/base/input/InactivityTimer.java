/*
 * A single shared countdown that logs the user out of trading when it runs out. Its length in
 * milliseconds comes from the trade_timeinterval preference, which is read only when getInstance
 * first builds the instance. The one-second ticks do nothing. Callers must set activity and
 * context before it finishes, since onFinish reads the activity's class and package.
 */
package com.wellebex.winner.application.hsactivity.base.input;

import android.content.Context;
import android.os.CountDownTimer;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LockActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.util.StringUtils;

public final class InactivityTimer extends CountDownTimer {
	public Context context;
	public boolean expired;
	public boolean enabled  = true;
	public static InactivityTimer instance;
	public AbstractActivity activity;

	private InactivityTimer(long millisInFuture) {
		super(millisInFuture, 1000L);
	}

	public static InactivityTimer getInstance() {
		if (instance == null) {
			instance = new InactivityTimer(
					WinnerApplication.getInstance().getPreferences()
							.getIntValue("trade_timeinterval"));
		}
		return instance;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		// Only the first finish while expired is false logs out; later finishes do nothing.
		if (!expired) {
			expired = true;
			WinnerApplication.getInstance().getTradeManager().logout();
			Class<?> clc = activity.getClass();
			String str = clc.getPackage().getName();
			// Outside the trade package, or on login and lock screens, only the logout happens. In
			// the background, enabled is cleared instead of opening page "5-1".
			if (str.contains("com.wellebex.winner.application.hsactivity.trade")
					&& !LoginActivity.class.isAssignableFrom(activity
							.getClass())
							&& !LockActivity.class.isAssignableFrom(activity
									.getClass())) {
				if(StringUtils.isAppInForeground(activity)){
					
					ActivityNavigator.startPage(context, "5-1");
				}else{
					enabled = false;
				}
			}
		}
	}

}
