/*
 * When the error dialog's left button is pressed, clears StringUtils.dialog and
 * StringUtils.currentContext, so the next dialog runnable builds a new dialog.
 */
package com.wellebex.winner.util;

import com.wellebex.winner.application.widget.LeftClickListener;

final class ErrorDialogDismissListener implements LeftClickListener {
	ErrorDialogDismissListener(ErrorDialogRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onLeftClick() {
		StringUtils.dialog = null;
		StringUtils.dialog = null;
		StringUtils.currentContext = null;
	}

	final ErrorDialogRunnable runnable;
}
