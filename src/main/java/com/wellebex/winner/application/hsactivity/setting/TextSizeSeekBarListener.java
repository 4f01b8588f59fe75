/*
 * Tracks the text-size seek bar. Each progress change resets three labels to white, marks the
 * label for the current step in red, and records the step in activity.textSizeLevel, which
 * TextSizeDialogListener turns into a scale.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.widget.SeekBar;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;

final class TextSizeSeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {

	TextSizeSeekBarListener(UserSetActivity usersetactivity, TextView firstText, TextView secondText, TextView thirdText)  
	{  
		activity = usersetactivity;  
		this.firstText = firstText;  
		this.secondText = secondText;  
		this.thirdText = thirdText;  
	}  

	@Override
	public final void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
		firstText.setTextColor(activity.getResources().getColor(R.color.white));
		secondText.setTextColor(activity.getResources().getColor(R.color.white));
		thirdText.setTextColor(activity.getResources().getColor(R.color.white));
		// Only progress 0, 5 and 10 light a label; any other value, such as 3, leaves all three
		// white.
		if (i == 0)
			firstText.setTextColor(activity.getResources().getColor(R.color.red));
		else
		if (i == 5)
			secondText.setTextColor(activity.getResources().getColor(R.color.red));
		else
		if (i == 10)
			thirdText.setTextColor(activity.getResources().getColor(R.color.red));
		// The level is stored on every change, including changes made in code, such as the
		// setProgress call on cancel in TextSizeDialogListener.
		activity.textSizeLevel = i;
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekbar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekbar) {
	}

	final UserSetActivity activity;

	final TextView firstText;
	final TextView secondText;

	final TextView thirdText;
}
