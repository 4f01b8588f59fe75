/*
 * Base for home-screen parts. It keeps the hosting activity, a Handler that subclasses pass with
 * requests, and a ThemeFactory built from the activity. It declares the data, view, message and
 * visibility hooks that each part implements.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Handler;
import android.view.ViewGroup;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

/**
 * 首页主界面
 * 
 * 
 */
public abstract class HomeComponent {

	ThemeFactory uiHelper;
	ThemeStyle helper;
	protected AbstractActivity activity;
	Handler handler;

	public HomeComponent(AbstractActivity a, Handler h) {
		activity = a;
		handler = h;
		// ThemeFactory is built from activity, so it is created after activity is assigned.
		uiHelper = new ThemeFactory(activity);
	}

	public abstract void loadData();

	public abstract void createView(ViewGroup parent);

	public abstract void onMessage(ResponseEvent msg);

	public abstract void onShow();

	public abstract void onHide();
}
