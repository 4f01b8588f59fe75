/*
 * Shows message in a TradeDialog that has the default warning title and only a left button.
 * Nothing is shown when the dialog shared through StringUtils is already showing for the same
 * context.
 */
package com.wellebex.winner.util;

import android.content.Context;
import android.view.WindowManager;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.widget.TradeDialog;

final class ErrorDialogRunnable implements Runnable {
	ErrorDialogRunnable(Context context, String message) {
		this.context = context;
		this.message = message;
	}

	public void run() {
		try {
			// A new dialog is built when none exists, when the last one is no longer showing, or
			// when it belongs to another context; otherwise the message is dropped.
			if(StringUtils.dialog==null || (StringUtils.dialog!=null && !StringUtils.dialog.isShowing()) || StringUtils.currentContext!=context){
				StringUtils.dialog = new TradeDialog(context);
				StringUtils.dialog.setTitle(context
								.getResources()
								.getString(
										R.string.dialog_title_waring_defalut))
						.setContent(message).hideRightButton()
						.setLeftListener(new ErrorDialogDismissListener(this))
						.show();
				// Recorded after show, so when show throws, the previous context stays recorded.
				StringUtils.currentContext=context;
			}
		} catch (WindowManager.BadTokenException e) {
			e.printStackTrace();
		}
	}

	final Context context;
	final String message;
}
