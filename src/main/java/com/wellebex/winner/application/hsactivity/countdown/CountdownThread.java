/*
 * Runs a countdown on a background thread and drives a view through CountdownHandler. run() posts
 * a start message, then once a second posts a delayed tick, and after the loop waits one more
 * second before posting finish. The handler is created in the constructor, so the constructing
 * thread needs a Looper.
 */
package com.wellebex.winner.application.hsactivity.countdown;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

/**
 *  倒计时线程
 */
public final class CountdownThread extends Thread {
	
	private int remainingSeconds;
	
	View view;
	
	private Handler handler;
	
	final int MSG_START = 1;
	
	final int MSG_FINISH = 2;
	
	final int MSG_TICK = 3;
	
	String originalText;
	
	boolean hasPrefixText = false;
	
	/**
	 * @param view 操作按钮
	 * @param seconds 倒计时超始秒数
	 * @param hasPrefixText 是组件自带的文本是否需要增加倒计时的字
	 */
	public CountdownThread(View view, int seconds, boolean hasPrefixText) {
		handler = new CountdownHandler(this);
		this.view = view;
		remainingSeconds = seconds;
		// Prefix mode needs a TextView. Its current text is saved so ticks can append a suffix
		// such as "(3s)" and finish can put the text back.
		if (view != null && view instanceof TextView && hasPrefixText) {
			this.hasPrefixText = true;
			originalText = ((TextView)view).getText().toString();
		}
	}

	@Override
	public final void run() {
		// A null view ends the thread without posting anything, so the view is never disabled.
		if (view == null) {
			return;
		}
		handler.sendEmptyMessage(MSG_START);
		while (remainingSeconds > 0) {
			if (hasPrefixText) {
				Message message = new Message();
				message.what = MSG_TICK;
				message.obj = originalText + "(" + remainingSeconds + "s)";
				// Each tick is delayed one second. For 3 seconds, "(3s)", "(2s)" and "(1s)" appear
				// at about 1 s, 2 s and 3 s, and finish comes at about 4 s.
				handler.sendMessageDelayed(message,1000);
			}
			remainingSeconds--;
			try {
				Thread.sleep(1000);
			} catch (Exception ex) {
			}
		}
		try {
			// This extra second lets the last delayed tick land before finish restores the text.
			Thread.sleep(1000);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		handler.sendEmptyMessage(MSG_FINISH);
	}
}
