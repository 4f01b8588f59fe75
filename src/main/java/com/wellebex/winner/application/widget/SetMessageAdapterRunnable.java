/*
 * Posted by MessageHandler to attach the adapter it just built to the message list view.
 */
package com.wellebex.winner.application.widget;

final class SetMessageAdapterRunnable implements Runnable {

	final MessageHandler handler;

	SetMessageAdapterRunnable(MessageHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void run() {
		handler.listView.setAdapter(handler.listView.messageAdapter);
	}

}
