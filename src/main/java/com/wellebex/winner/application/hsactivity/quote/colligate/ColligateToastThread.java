package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast needs a Looper on the calling thread, so this thread prepares one and loops until the short
 * toast (2 s) has shown and hidden, then quits, so the thread ends.
 */
final class ColligateToastThread extends Thread {

	final ColligateStockInformationHandler handler;

	ColligateToastThread(ColligateStockInformationHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void run() {
		Looper.prepare();
		Toast.makeText(handler.view.getContext(), handler.view.label, Toast.LENGTH_SHORT).show();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				Looper.myLooper().quit();
			}
		}, 3500);
		Looper.loop();
	}

}
