/*
 * Posted by MessageHandler with a message's content text, which it writes into the message list
 * view's detail window.
 */
package com.wellebex.winner.application.widget;

final class ShowMessageTextRunnable implements Runnable {

	final MessageHandler handler;

	final String text;

	ShowMessageTextRunnable(final MessageHandler handler, final String text) {
		this.handler = handler;
		this.text = text;
	}

	@Override
	public final void run() {
		handler.listView.detailWindow.setContentIdText(text);
	}
}
