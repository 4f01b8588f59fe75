/*
 * Sets the text of one title cell in an HListView header and removes that cell's underline.
 * Position 0 addresses the first child of titleLayout; any higher position p addresses child p-1
 * of titleColumns, so position 3 updates child 2.
 */
package com.wellebex.winner.application.widget;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * 更新Item文字线程
 */
final class UpdateItemTextRunnable implements Runnable {

	final HListView listView;

	final int position;

	final String text;

	UpdateItemTextRunnable(final HListView listView, final int position,
			final String text) {
		this.listView = listView;
		this.position = position;
		this.text = text;
	}

	@Override
	public final void run() {
		// Negative positions and null text are ignored.
		if (this.position < 0 || this.text == null) {
			return;
		}

		if (this.position == 0) {
			// Only the underline bit is masked out of the current paint flags, so all other flags
			// stay as they were.
			int flags = ((TextView) this.listView.titleLayout.getChildAt(
					this.position)).getPaintFlags()
					& ~Paint.UNDERLINE_TEXT_FLAG;
			((TextView) listView.titleLayout.getChildAt(this.position))
					.setText(this.text);
			((TextView) listView.titleLayout.getChildAt(this.position))
					.setPaintFlags(flags);
			return;
		} else {
			int flag = ((TextView) listView.titleColumns.getChildAt(
					this.position - 1)).getPaintFlags()
					& ~Paint.UNDERLINE_TEXT_FLAG;
			((TextView) listView.titleColumns
					.getChildAt(this.position - 1)).setText(this.text);
			((TextView) listView.titleColumns
					.getChildAt(this.position - 1)).setPaintFlags(flag);
		}

	}

}
