package com.wellebex.winner.application.hsactivity.setting;

import android.view.View;
import android.widget.SeekBar;

/**
 * Moves the text size seek bar to the largest size, position 10.
 */
final class MaxTextSizeClickListener implements View.OnClickListener {
	final UserSetActivity activity;
	final SeekBar seekBar;

	MaxTextSizeClickListener(UserSetActivity activity, SeekBar seekBar) {
		this.activity = activity;
		this.seekBar = seekBar;
	}

	@Override
	public final void onClick(View v) {
		seekBar.setProgress(10);
	}
}
