/*
 * Handles two broadcasts. For the message-view action it stores the intent's extras in a static
 * slot and then opens a page: the splash screen when no activity is on the stack, page "1-22" when
 * this app's task is on top, or the home screen in a fresh task otherwise. On boot completion it
 * starts the message service. A page reads the stored extras through takePendingExtras, which also
 * clears them.
 */
package com.wellebex.winner.broadcastReceiver;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.home.HomeConfigActivity;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.application.menu.ActivityStack;
import com.wellebex.winner.util.StringUtils;

import java.util.List;

public class BaseBroadcastReceiver extends BroadcastReceiver {
	/**
	 * Static, so the extras outlive this receiver object and can be picked up later by whatever
	 * page is opened.
	 */
	private static Bundle pendingExtras;
	
	public static boolean hasPendingExtras() {
		return pendingExtras != null;
	}
	
	/**
	 * Read-and-clear: a second call returns null until another message-view broadcast arrives.
	 */
	public static Bundle takePendingExtras() {
		Bundle ret = pendingExtras;
		pendingExtras = null;
		return ret;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if("com.wellebex.winner.message.view".equals(intent.getAction())){
			pendingExtras = intent.getExtras();
			
			Activity top = ActivityStack.getInstance().getTopActivity();
			// With no activity on the stack, the splash screen is launched and the extras stay
			// pending.
			if (top == null)
			{
				ActivityNavigator.startSplashActivity(context);

				return;
			}

			//判断当前进程是否在前台
			String myPackageName = context.getPackageName();
			ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
			// Only the top task is requested; isFront is true when that task's top activity
			// belongs to this package.
			List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
			boolean isFront = false;
			if(taskList.size()>0){
				String packageName = taskList.get(0).topActivity.getPackageName();
				isFront = myPackageName.equals(packageName);
			}
			
			if(isFront){ 
				ActivityNavigator.startPage(context, "1-22");
			}else{
				Intent homeIntent = new Intent(context, HomeConfigActivity.class);
				homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				homeIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
				// The stack is emptied before home opens as a new, cleared task hidden from
				// recents.
				ActivityStack.getInstance().clear();
				ActivityNavigator.startPageWithIntent(context, "1-4", homeIntent);
			}
		}else if(Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())){
			StringUtils.startMessageService(context);
		}
	}
}
