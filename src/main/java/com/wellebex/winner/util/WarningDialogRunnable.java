/*
 * Shows message in a one-button TradeDialog with the default warning title, unless the dialog
 * shared in StringUtils is already showing for this context. WarningDialogDismissListener resets
 * that shared state when the button is pressed.
 */
package com.wellebex.winner.util;

import android.content.Context;
import android.view.WindowManager;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.widget.TradeDialog;

final class WarningDialogRunnable implements Runnable {
	WarningDialogRunnable(Context context, String message) {
		this.context = context;
		this.message = message;
	}

	public void run() {
		try{
			if (StringUtils.dialog == null || (StringUtils.dialog != null && !StringUtils.dialog.isShowing())
					|| StringUtils.currentContext != context) {
				// The context is recorded before the dialog is built, so it stays recorded even
				// when show throws BadTokenException.
				StringUtils.currentContext = context;
				StringUtils.dialog = new TradeDialog(context);
				StringUtils.dialog.setTitle(context
						.getResources()
						.getString(
								R.string.dialog_title_waring_defalut))
						.setContent(message).hideRightButton()
						.setLeftListener(new WarningDialogDismissListener(this))
						.show();
			}
		} catch(WindowManager.BadTokenException e){
			e.printStackTrace();
		}
	}

	final Context context;
	final String message;
}
