/*
 * Handles the settings screen's title buttons: home finishes the activity, and search shows the
 * activity's soft keyboard.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.items.MySoftKeyBoard;

final class UserSetClickListener implements android.view.View.OnClickListener {
	UserSetClickListener(UserSetActivity usersetactivity)  
	{  
		activity = usersetactivity;  
	}  

	@Override
	public final void onClick(View view) {
		int id = view.getId();
		if (id == R.id.home_button) {
			activity.finish();
		} else
		if (id == R.id.search_button) {
			// The keyboard is created on the first click and then reused. Later clicks set type 1
			// again and show it only if it is not already showing.
			if (activity.softKeyBoard == null) {
				activity.softKeyBoard = new MySoftKeyBoard(activity, 1);
				activity.softKeyBoard.show();
			} else
			if (!activity.softKeyBoard.isShowing()) {
				activity.softKeyBoard.setKeyboardType(1);
				activity.softKeyBoard.show();
			}
		}
	}

	final UserSetActivity activity;
}
