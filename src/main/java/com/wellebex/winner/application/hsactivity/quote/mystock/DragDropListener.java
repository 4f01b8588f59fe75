/*
 * Called while a row is dragged: it moves the item from index type to index trans in the adapter's
 * lists and hides the row at its new slot while the drag continues.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import com.wellebex.winner.application.widget.DragListener;


// 拖动listener
final class DragDropListener implements DragListener {
	final EditMyStockActivity activity;
	
	DragDropListener(EditMyStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void drag(int type, int trans) {
		if (activity.adapter == null)
			return;
		activity.adapter.getItem(type);
		activity.adapter.moveItem(type, trans);
		activity.adapter.setHiddenPosition(trans);
		activity.adapter.notifyDataSetChanged();
	}
}
