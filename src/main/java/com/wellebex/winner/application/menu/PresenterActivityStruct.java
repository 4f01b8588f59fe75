package com.wellebex.winner.application.menu;

import android.app.Activity;

/**
 * 带Presenter类的Activity信息
 */
public final class PresenterActivityStruct extends ActivityStruct {
	/**
	 * Null when a null presenter class was passed. Pages check its kind themselves: entrust view
	 * builders, entrust businesses or query businesses.
	 */
	private Class<?> presenterClass;

	/**
	 * @param name
	 * @param clz
	 * @param level
	 * @param reservedLevel
	 * @param presenterClz
	 */
	public PresenterActivityStruct(String name, Class<? extends Activity> clz,
			int level, int reservedLevel,
			Class<?> presenterClz) {
		// No menu items, so getMenuItems returns an empty list. reservedLevel becomes the sub
		// level.
		super(name, clz, null, level, reservedLevel);
		presenterClass = presenterClz;
	}

	/**
	 * @return the presenterClass
	 */
	public final Class<?> getPresenterClass() {
		return presenterClass;
	}
}
