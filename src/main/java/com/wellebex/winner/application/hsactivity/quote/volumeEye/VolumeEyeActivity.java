/*
 * Activity with a fixed title that sets its layout and then calls load on the VolumeEyeMainView
 * found in it, so the main view inflates its content and sends its request.
 */
package com.wellebex.winner.application.hsactivity.quote.volumeEye;

import android.os.Bundle;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

public class VolumeEyeActivity extends AbstractActivity{

	@Override
	public CharSequence getCustomeTitle() {
		return "量眼看盘";
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		this.getIntent();
		setContentView(R.layout.volume_eye_activity);
		VolumeEyeMainView view = (VolumeEyeMainView) this.findViewById(R.id.volume_eye_main);
		view.load(this.getApplicationContext());
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}
	

}
