package com.wellebex.winner.util;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;

/**
 * 行情颜色：涨红跌绿平白
 */
public final class ColorUtils {

	private ColorUtils() {
	}

	public static int getColor(int colorResId) {
		return WinnerApplication.getInstance().getResources().getColor(colorResId);
	}

	/** Red when value is above base, green when below, white when equal. */
	public static int compareColor(float value, float base) {
		if (value > base) {
			return getColor(R.color.red);
		}
		if (value < base) {
			return getColor(R.color.green);
		}
		return getColor(R.color.white);
	}
}
