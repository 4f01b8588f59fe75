package com.wellebex.winner.application.menu;

/**
 * Activity结构提供者接口
 */
public interface ActivityStructProvider {
	/**
	 * Activity结构提供
	 */
	ActivityStruct getActivityStruct();
}
