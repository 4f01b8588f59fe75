/*
 * Keeps the app's own ordered list of open Activities, with the last element as the top; callers
 * push and remove entries. popToPage and finishAbove cast every entry to ActivityStructProvider
 * and compare ActivityStruct levels, where a larger number means a deeper page. The other methods
 * finish pages by class, by trade base type, or all at once, and getTopActivity feeds the
 * navigator's fallback start.
 */
package com.wellebex.winner.application.menu;

import android.app.Activity;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 堆栈式的Activity管理器
 */
public final class ActivityStack {
	private static ActivityStack instance = null;
	private List<Activity> activities = new ArrayList<Activity>();

	private ActivityStack() {

	}

	/**
	 * 获取Activity管理器
	 * 
	 * @return
	 */
	public static ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	/**
	 * 依次弹出堆栈，直到栈顶Actvity的层次关系与传入的页面相同
	 * 
	 * @param id
	 * @return 将要被显示的Activity
	 */
	public final Activity popToPage(String id) {
		// Walks from the top down. An entry with level 100, or with the target's exact struct, or
		// with a lower level stops the walk and is returned. A same-level entry of the target's
		// class is kept and remembered. Every other entry is finished and removed. Example: levels
		// [1,2,3] with a level-2 target of a different class finishes 3 and 2 and returns 1; if
		// the level-2 entry has the target's class it is kept, and 1 is still returned.
		ActivityStruct menuItem = MenuManager.getInstance().getItem(id);
		int menuItemLevel = menuItem.getLevel();
		Activity lastSameLevelActivity = null;

		for (int i = activities.size() - 1; i >= 0; i--) {
			Activity activity = activities.get(i);
			ActivityStructProvider ai = (ActivityStructProvider) activity;
			ActivityStruct activityStruct = ai.getActivityStruct();
			if (activityStruct != null) {
				if (activityStruct.getLevel() == 100 || activityStruct == menuItem) {
					return activity;
				}
				int level = activityStruct.getLevel();
				if (level <= menuItemLevel) {
					if (level != menuItemLevel) {
						return activity;
					}
					if (activityStruct.getActivityClass() == menuItem
							.getActivityClass()) {
						lastSameLevelActivity = activity;
						continue;
					}
				}
			}
			// 无页面结构、层次更深或同层次的其它页面出栈
			activity.finish();
			// Removing entries while walking downward does not change the indices still to be
			// visited.
			remove(activity);
			// Passing 0, 0 right after finish turns off the closing animation.
			activity.overridePendingTransition(0, 0);
		}
		return lastSameLevelActivity;
	}

	/**
	 * 往栈顶压入一个Activity
	 * 
	 * @param activity
	 */
	public final void push(Activity activity) {
		activities.add(activity);
	}

	/**
	 * 清空显示的页面历史
	 */
	public final void clear() {
		activities.clear();
	}

	/**
	 * 移除
	 * 
	 * @param activity
	 */
	public final void remove(Activity activity) {
		activities.remove(activity);
	}

	public final void finishActivitiesOf(String pageId) {
		ActivityStruct menuItem = MenuManager.getInstance().getItem(pageId);
		// The index advances only when nothing is removed, because a removal shifts the next entry
		// into slot i.
		for (int i = 0; i < activities.size();) {
			Activity activity = activities.get(i);
			System.out.println("del--" + menuItem.getActivityClass());
			if (activity.getClass() == menuItem.getActivityClass()) {
				activity.finish();
				ActivityStack.getInstance().remove(activity);
			} else {
				++i;
			}
		}
	}

	/**
	 * 获取栈顶元素
	 * 
	 * @return
	 */
	public final Activity getTopActivity() {
		// Returns null when the list is empty.
		if (activities != null && activities.size() > 0) {
			return activities.get(activities.size() - 1);
		}
		return null;
	}

	/**
	 * 栈底元素
	 * 
	 * @return
	 */
	public final Activity getBottomActivity() {
		if (activities != null && activities.size() > 0) {
			return activities.get(0);
		}
		return null;
	}

	/**
	 * 获取堆栈大小
	 * 
	 * @return
	 */
	public final int size() {
		if (activities == null) {
			return 0;
		}
		return activities.size();
	}

	/**
	 * 结束当前页面之下层次更深的页面
	 */
	public final void finishAbove() {
		for (int i = 0; i < activities.size(); i++) {
			ActivityStruct struct = ((ActivityStructProvider) activities.get(i))
					.getActivityStruct();
			System.out.println(i + "---" + activities.get(i) + "--"
					+ (struct == null ? "null" : struct.getLevel()));
		}
		if (activities.size() == 0) {
			return;
		}
		// Finishes the entries below the top that are deeper than it, or that have no struct, and
		// stops at the first entry whose level is at or above the top's. Example: levels [1,3,4,2]
		// finish 4 and 3 and stop at 1. If the top has no struct, nothing is finished.
		ActivityStruct activityStruct = ((ActivityStructProvider) activities
				.get(activities.size() - 1)).getActivityStruct();
		if (activityStruct == null) {
			return;
		}
		for (int i = activities.size() - 2; i >= 0; i--) {
			ActivityStruct lowerStruct = ((ActivityStructProvider) activities
					.get(i)).getActivityStruct();
			System.out.println("test--"
					+ (lowerStruct == null ? "null" : lowerStruct.getLevel()) + "----"
					+ activityStruct.getLevel());
			if (lowerStruct != null
					&& lowerStruct.getLevel() <= activityStruct.getLevel()) {
				break;
			} else {
				activities.get(i).finish();
				remove(activities.get(i));
			}
		}
	}

	/**
	 * 关闭全部页面
	 */
	public final void finishAll() {
		// Only calls finish; entries stay in the list.
		for (int i = activities.size() - 1; i >= 0; --i) {
			activities.get(i).finish();
		}
	}

	/**
	 * 关闭交易页面
	 */
	public final void finishTradePages() {
		for (int i = 0; i < activities.size();) {
			Activity activity = activities.get(i);
			boolean remove = false;
			// Pages of the three trade base types are finished and removed; the index advances the
			// same way as in finishActivitiesOf.
			if (activity instanceof AbstractTradePage
					|| activity instanceof TradeAbstractActivity
					|| activity instanceof TradeAbstractListActivity) {
				remove = true;
				activity.finish();
				ActivityStack.getInstance().remove(activity);
			}
			if (!remove) {
				++i;
			}
		}
	}
}
