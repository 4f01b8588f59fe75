/*
 * Passes every touch on the contract list to the activity's gestureDetector and returns its
 * result, so Android counts the event as consumed only when the detector handles it.
 */
package com.wellebex.winner.application.hsactivity.quote.contract;

import android.view.MotionEvent;
import android.view.View;

final class ContractTouchListener implements View.OnTouchListener{

	final ContractActivity activity;
	
	ContractTouchListener(ContractActivity activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		return this.activity.gestureDetector.onTouchEvent(event);
	}
}
