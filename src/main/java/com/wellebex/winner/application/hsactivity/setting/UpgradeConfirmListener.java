/*
 * Starts AppUpgradeService with the c_update_url config value as the mDownloadUrl extra, then
 * dismisses the dialog. VersionCheckClickListener attaches this listener to the positive button
 * when the forced version check passes but the suggested one does not.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.service.AppUpgradeService;

final class UpgradeConfirmListener implements android.content.DialogInterface.OnClickListener {
	UpgradeConfirmListener(UserSetActivity usersetactivity)  
	{  
		activity = usersetactivity;  
	}  

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		Intent intent = new Intent(activity, AppUpgradeService.class);
		String downloadUrl = ((WinnerApplication)activity.getApplication()).getConfigManager().getValue("c_update_url");
		intent.putExtra("mDownloadUrl", downloadUrl);
		activity.startService(intent);
		dialoginterface.dismiss();
	}

	final UserSetActivity activity;
}
