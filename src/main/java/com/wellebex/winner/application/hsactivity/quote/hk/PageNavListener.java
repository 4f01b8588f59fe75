/*
 * Turns AHView's reached-top and reached-bottom list events into page moves. At either end it
 * shows a toast; otherwise it shifts pageStart by pageSize and calls requestPage.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import android.widget.Toast;

import com.wellebex.winner.application.widget.MovePageListener;

final class PageNavListener implements MovePageListener {
	final AHView view;

	PageNavListener(AHView view) {
		this.view = view;
	}

	@Override
	public final void onVisibleRangeChanged(int start, int end) {
	}

	@Override
	public final void onReachTop() {
		if (view.pageStart == 0) {
			Toast.makeText(view.getContext(), "已经是第一页了",
					Toast.LENGTH_SHORT).show();
		} else {
			// Only pageStart 0 counts as the first page; because pageStart moves in steps of
			// pageSize, from 20 it goes back to 0.
			view.pageStart = (short) (view.pageStart - view.pageSize);
			view.requestPage();
		}
	}

	@Override
	public final void onReachBottom() {
		if (!view.hasNextPage) {
			Toast.makeText(view.getContext(), "已经是最后一页了",
					Toast.LENGTH_SHORT).show();
		} else {
			// hasNextPage reflects the previous reply, so pageStart 20 becomes 40 only if that
			// reply held more than 20 items.
			view.pageStart = (short) (view.pageStart + view.pageSize);
			view.requestPage();
		}
	}
}
