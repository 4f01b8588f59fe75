/*
 * When the warning dialog's left button is pressed, clears StringUtils.dialog and currentContext,
 * so the next dialog runnable shows a fresh dialog.
 */
package com.wellebex.winner.util;

import com.wellebex.winner.application.widget.LeftClickListener;

final class WarningDialogDismissListener implements LeftClickListener {
	WarningDialogDismissListener(WarningDialogRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onLeftClick() {
		StringUtils.dialog = null;
		StringUtils.dialog = null;
		StringUtils.currentContext = null;
	}

	final WarningDialogRunnable runnable;
}
