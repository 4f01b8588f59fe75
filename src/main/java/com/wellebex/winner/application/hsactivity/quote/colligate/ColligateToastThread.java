package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.os.Looper;
import android.widget.Toast;

/**
 * Toast needs a Looper on the calling thread, so this thread prepares one and then loops.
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
		Looper.loop();
	}

}
