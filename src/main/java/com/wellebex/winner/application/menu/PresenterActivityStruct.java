package com.wellebex.winner.application.menu;

import android.app.Activity;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;

/**
 * 带Presenter类的Activity信息
 */
public final class PresenterActivityStruct extends ActivityStruct {
	/**
	 * Null when a null presenter class was passed.
	 */
	private Class<? extends AbstractEntrustViewBuilder> presenterClass;

	/**
	 * @param name
	 * @param clz
	 * @param level
	 * @param reservedLevel
	 * @param presenterClz
	 */
	public PresenterActivityStruct(String name, Class<? extends Activity> clz,
			int level, int reservedLevel,
			Class<? extends AbstractEntrustViewBuilder> presenterClz) {
		// No menu items, so getMenuItems returns an empty list. reservedLevel becomes the sub
		// level.
		super(name, clz, null, level, reservedLevel);
		presenterClass = presenterClz;
	}

	/**
	 * @return the presenterClass
	 */
	public final Class<? extends AbstractEntrustViewBuilder> getPresenterClass() {
		return presenterClass;
	}
}
