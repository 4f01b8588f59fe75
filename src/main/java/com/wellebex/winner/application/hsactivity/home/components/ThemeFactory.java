/*
 * Creates the home screen theme: every call returns a new Skin2ThemeStyle that reads resources
 * through the stored activity.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;

public final class ThemeFactory {
	Activity activity;

	public ThemeFactory(Activity activity) {
		this.activity = activity;
	}

	public final ThemeStyle createTheme() {
		return new Skin2ThemeStyle(this);
	}
}
