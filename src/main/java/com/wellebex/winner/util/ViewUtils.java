package com.wellebex.winner.util;

import android.view.View;

/**
 * 按钮点击状态
 */
public final class ViewUtils {

	private ViewUtils() {
	}

	/** state 2 marks the view as clicked (pressed); enabled false blocks a second click. */
	public static void setClickState(View view, int state, boolean enabled) {
		view.setPressed(state == 2);
		view.setEnabled(enabled);
	}
}
