/*
 * Pages a list activity with the D-pad. On the first key-down of UP at the top row or DOWN at the
 * bottom row, it either asks the activity to load the neighbouring page or shows the activity's
 * edge toast. All paging state (offset, newOffset, pageSize, visibleCount, isPageDown) lives in
 * the activity, and this listener only reads and writes it.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.KeyEvent;
import android.view.View;

/***
 * 监听键盘事件
 * 
 */
final class ListKeyListener implements View.OnKeyListener {
	final AbstractListActivity listActivity;

	ListKeyListener(AbstractListActivity activity) {
		listActivity = activity;
	}

	private int visibleChildCount = 0;
	private int itemCount = 0;
	private int selectedPosition = 0;

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		// Repeated and key-up events are ignored, so holding a key pages at most once per press.
		if (event.getRepeatCount() != 0) {
			return false;
		}
		if (event.getAction() == KeyEvent.ACTION_UP) {
			return false;
		}

		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_UP: {
			visibleChildCount = listActivity.getListView().getChildCount();
			selectedPosition = listActivity.getListView().getSelectedItemPosition();
			listActivity.isPageDown = false;
			if (selectedPosition == 0) {
				if (listActivity.offset == 0) { // 第1页
					listActivity.showEdgeToast(listActivity.isPageDown);
					return false;
				} else {
					// Example: offset 20 with pageSize 10 gives newOffset 10.
					listActivity.newOffset = (short) (listActivity.offset - listActivity.pageSize);
					// If the start would be negative, it is reset to 0 and the first page is requested.
					if (listActivity.newOffset < 0) // 不够一页
					{
						listActivity.newOffset = 0;
						listActivity.onLoadPrev(listActivity.newOffset);
					} else {
						listActivity
								.onLoadPrev(listActivity.newOffset);
					}
				}

			}
			break;
		}
		case KeyEvent.KEYCODE_DPAD_DOWN: {
			visibleChildCount = listActivity.getListView().getChildCount();
			itemCount = listActivity.getListView().getCount();
			listActivity.isPageDown = true;
			selectedPosition = listActivity.getListView().getSelectedItemPosition();
			// Example: offset 20 with 10 rows loaded and visibleCount 30 shows the toast and
			// consumes the key, while visibleCount 50 requests the page starting at 30.
			if (selectedPosition == itemCount - 1) {
				if (listActivity.offset + itemCount == listActivity.visibleCount) {
					listActivity.showEdgeToast(listActivity.isPageDown);
					return true;
				} else {
					listActivity.newOffset = (short) (listActivity.offset + itemCount);
					listActivity
							.onLoadNext(listActivity.newOffset);
				}

			}
			break;
		}
		default:
			break;
		}
		return false;
	}
}
