/*
 * Any item click in the attached list only sets the activity's isLoaded flag; the chosen position
 * and item are not used.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.view.View;
import android.widget.AdapterView;

final class PuTongItemClickListener implements AdapterView.OnItemClickListener {

	final FuturesPuTongWeiTuoActivity activity;

	PuTongItemClickListener(FuturesPuTongWeiTuoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.activity.isLoaded = true;
	}
}
