/*
 * Calls onMessageReceived on the FundActivityHandler's activity with the stored message, on
 * whichever thread runs it.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Message;

final class HandlerMessageRunnable implements Runnable{

	final FundActivityHandler handler;
	
	final Message message;
	
	HandlerMessageRunnable(FundActivityHandler handler, Message message){
		this.handler = handler;
		this.message = message;
	}
	
	@Override
	public final void run() {
		handler.activity.onMessageReceived(message);
	}
}
