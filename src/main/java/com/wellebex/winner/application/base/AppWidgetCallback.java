/*
 * Left-button listener for the widget: a click exits the whole application through
 * WinnerApplication.exitApplication().
 */
package com.wellebex.winner.application.base;

import com.wellebex.winner.application.widget.LeftClickListener;

/**
 * 点击左侧按钮时退出应用程序
 */
final class AppWidgetCallback implements LeftClickListener {

	final WinnerApplication app;
	
	AppWidgetCallback(WinnerApplication app) {
		this.app = app;
	}
	
	@Override
	public final void onLeftClick() {
		WinnerApplication.exitApplication();
	}
}
