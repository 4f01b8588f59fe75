/*
 * Runs after a reply is loaded: it redraws the list and scrolls to the top only if the reply's id
 * still equals the list's requestId, so replies carrying requestSeq keep the scroll position.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

final class PostNotifyRunnable implements Runnable {
	final int notifyType;
	final BaseHListHandler handlerOwner;

	PostNotifyRunnable(BaseHListHandler handlerOwner, int notifyType) {
		this.handlerOwner = handlerOwner;
		this.notifyType = notifyType;
	}

	@Override
	public final void run() {
		this.handlerOwner.listView.getAdapter().notifyDataSetChanged();
		if (this.handlerOwner.listView.requestId == notifyType) {
			// 切换到页头
			this.handlerOwner.listView.scrollToTop();
		}
	}
}
