/*
 * Backs the AH lists with a list of AhQuoteInfo rows. setItems swaps in a new list and notifies
 * observers, and getView binds each row to an AhListItemView, reusing the recycled view when one
 * is passed.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public final class AHAdapter extends BaseAdapter {

	private List<AhQuoteInfo> items = new ArrayList<AhQuoteInfo>();
	private Context context;

	public AHAdapter(Context context) {
		super();
		this.context = context;
	}

	public final void setItems(List<AhQuoteInfo> items) {
		// The caller's list is kept as the same object, so later changes to it appear on the next
		// redraw.
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are plain positions; the click handlers use them as indexes into items.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		AhListItemView view;
		if (convertView != null) {
			view = (AhListItemView) convertView;
		} else {
			view = new AhListItemView(context);
		}
		view.bind(items.get(position));
		return view;
	}
}
