package com.wellebex.winner.application.hsactivity.setting;

import android.content.DialogInterface;
import android.widget.SeekBar;

import com.wellebex.winner.application.base.WinnerApplication;

/**
 * Accepts or reverts the text scale chosen on the seek bar.
 */
final class TextSizeDialogListener implements android.content.DialogInterface.OnClickListener {
	TextSizeDialogListener(UserSetActivity usersetactivity, float minDensity, SeekBar seekbar)  
	{  
		activity = usersetactivity;  
		this.minDensity = minDensity;  
		seekBar = seekbar;  
	}  

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		if (i == DialogInterface.BUTTON_NEGATIVE) {
			activity.dismissDialog(3);
			// Reverting maps the saved scale back to progress; for example, 1.3 with a minimum of 0.8
			// gives 13 - 8 = 5.
			i = (int)(10F * activity.originalDensity - 10F * minDensity);
			seekBar.setProgress(i);
		} else
		if (i == DialogInterface.BUTTON_POSITIVE) {
			// Level 5 with a minimum of 0.8 gives 0.5 + 0.8 = 1.3, rounded to one decimal and then
			// persisted.
			activity.originalDensity = UserSetActivity.roundToOneDecimal(activity.textSizeLevel / 10F + minDensity);
			(new StringBuilder("currentTextScale= ")).append(activity.originalDensity);
			WinnerApplication.getInstance().getPreferences().putValue("key_system_text_size", String.valueOf(activity.originalDensity));
		}
	}

	final UserSetActivity activity;

	final float minDensity;

	final SeekBar seekBar;
}
