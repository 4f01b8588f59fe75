/*
 * Opens app pages by page id. startPage, startPageWithIntent and startPageForResult all go through
 * startPageInternal, which skips ids the requirements config reports as selectable, rewrites some
 * sub-page ids, looks up the page's ActivityStruct in MenuManager, and drops a repeated start of
 * the same activity class within 500 ms. Before starting, it asks ActivityStack to pop pages down
 * to the target's level, then starts the intent from the caller's Activity, from the Activity the
 * pop returned, or from the top of the stack. The last started class and its time are static state
 * shared by all calls.
 */
package com.wellebex.winner.application.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;

/**
 * Activity导航器，封装Activity切换的细节
 */
public final class ActivityNavigator {
	/*
	 * 500毫秒内重复启动同一页面时忽略
	 */
	private static long lastStartTime;
	/**
	 * Together with lastStartTime this forms the repeat guard. The class is recorded as soon as a
	 * call passes the check, and the time is recorded just before the start.
	 */
	private static Class<? extends Activity> lastActivityClass;

	/**
	 * 跳转到启动页
	 * 
	 * @param context
	 */
	public static void startSplashActivity(Context context) {
		Intent intent = new Intent(context, SplashActivity.class);
		// NEW_TASK lets a non-Activity context, such as the application, start the page; CLEAR_TOP
		// and EXCLUDE_FROM_RECENTS are added as well.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		context.startActivity(intent);
	}

	/**
	 * Android跳转
	 */
	public static void startIntent(Context context, Intent intent) {
		// A null context is ignored and nothing is started.
		if (context == null) {
			return;
		}
		context.startActivity(intent);
	}
	
	/**
	 * 启动页面
	 * 
	 * @param context
	 * @param pageId
	 */
	public static void startPage(Context context, String pageId) {
		startPageInternal(context, pageId, null, false);
	}

	/**
	 * 启动页面，并携带Intent
	 * 
	 * @param context
	 * @param pageId
	 * @param intent
	 */
	public static void startPageWithIntent(Context context, String pageId, Intent intent) {
		startPageInternal(context, pageId, intent, false);
	}

	/**
	 * 启动页面
	 * 
	 * @param context
	 * @param pageId
	 * @param intent
	 * @param isStartActivityForResult
	 */
	public static void startPageInternal(Context context, String pageId,
			Intent intent, boolean isStartActivityForResult) {
		if ("1-18".equals(pageId)) {
			if (intent == null) {
				intent = new Intent();
			}
			// A title extra the caller has already set is kept; only a missing one is filled from
			// xninfo_market_type.
			if (intent.getStringExtra("titles") == null) {
				final String market_type = WinnerApplication.getInstance()
						.getConfigManager().getValue("xninfo_market_type");
				intent.putExtra("titles", market_type);
			}

		}
		MenuManager manager = MenuManager.getInstance();
		// Ids reported as selectable return here and no page is started.
		if (WinnerApplication.getInstance().getTaskManager().isSelectable(pageId)) {
			return;
		}

		// Sub-pages 1-21-4-1, -2 and -5 open page 1-21-4 on tab 1, 2 or 3, with the title extra
		// dropped. A null intent is replaced here, since these ids and 1-21-4-6 write to it.
		if (intent == null) {
			intent = new Intent();
		}
		int index = -1;
		if (pageId.equals("1-21-4-1")) {
			index = 1;
		} else if (pageId.equals("1-21-4-2")) {
			index = 2;
		} else if (pageId.equals("1-21-4-6")) {
			intent.putExtra("needzichan", "1");
		} else if (pageId.equals("1-21-4-5")) {
			index = 3;
		}
		// For example, "1-21-4-2" gives index 2 and pageId "1-21-4", while "1-21-4-6" keeps its id
		// and only gets the needzichan extra.
		if (index != -1) {
			intent.putExtra("index", index);
			intent.removeExtra("title");
			pageId = "1-21-4";
		}

		// The lookup uses the rewritten id, so every tab sub-page resolves to the struct of
		// "1-21-4".
		ActivityStruct menuItem = manager.getItem(pageId);
		if (context instanceof ActivityStructProvider) {
			((ActivityStructProvider) context).getActivityStruct();
		}
		Class clazz = menuItem.getActivityClass();
		// 拦截重复的调用
		if (lastActivityClass != null
				&& lastActivityClass == clazz
				&& System.currentTimeMillis() - lastStartTime < 500) {
			return;
		}
		// For example, two calls for the same class 300 ms apart start the page only once, because
		// the second call returns at the check above.
		lastActivityClass = clazz;
        if (intent == null) {
            intent = new Intent();
        }
		// Carries the page id, possibly rewritten, to the started Activity.
		intent.putExtra("activity_id", pageId);
		// 当内存剩余量大于2/3时进行GC优化
		if ((float) Runtime.getRuntime().freeMemory()
				/ (float) Runtime.getRuntime().totalMemory() > 0.66) {
			// For example, 70 MB free of 100 MB total gives 0.7, which is above 0.66, so a GC is
			// requested.
			System.gc();
		}
		// 弹出不需要的Activity

		Activity topActivity = ActivityStack.getInstance().popToPage(pageId);

		// The time is stamped after the stack has been popped, just before the start.
		lastStartTime = System.currentTimeMillis();
		// 启动该Activity
		if (context != null && context instanceof Activity) {
			// Results are always requested from the caller's Activity with request code 1,
			// whatever the pop returned.
			if (isStartActivityForResult) {
				System.out.println("from1--" + context + "--" + topActivity);
				intent.setClass(context, clazz);
				((Activity) context).startActivityForResult(intent, 1);
			} else {
				System.out.println("from2--" + context + "--" + topActivity);
				// If the pop returned an Activity of a different class, that Activity starts the
				// page; if it has the same class, or the pop returned null, the caller starts it.
				if (topActivity != null) {
					if (((ActivityStructProvider) topActivity)
							.getActivityStruct().getActivityClass()
							.equals(menuItem.getActivityClass())) {
						// 栈顶页面与目标页面相同时由当前页面启动
						intent.setClass(context, clazz);
						((Activity) context).startActivity(intent);
					} else {
						System.out.println("ttt");
						intent.setClass(topActivity, clazz);
						topActivity.startActivity(intent);
					}
				} else {
					intent.setClass(context, clazz);
					((Activity) context).startActivity(intent);
				}
			}
		} else {
			// With a non-Activity context the current top of the stack, after the pop, starts the
			// page; the context itself is used only when the stack is empty.
			topActivity = ActivityStack.getInstance().getTopActivity();
			if (topActivity != null) {
				intent.setClass(topActivity, clazz);
                if (isStartActivityForResult) {
                    System.out.println("from3--" + context);
                    topActivity.startActivityForResult(intent, 1);
                } else {
                    System.out.println("from4--" + context);
                    topActivity.startActivity(intent);
                }
			} else {
			    System.out.println("from5--" + context);
				context.startActivity(intent);
			}
		}
	}

	/**
	 * 启动页面,启动一个称为子Activity的Activity
	 * 
	 * @param context
	 * @param pageId
	 * @param intent
	 */
	public static void startPageForResult(Context context, String pageId,
			Intent intent) {
		// Passes true, so the page is started for a result with request code 1.
		startPageInternal(context, pageId, intent, true);
	}
}
