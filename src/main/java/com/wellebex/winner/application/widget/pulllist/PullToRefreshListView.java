/*
 * Concrete pull-to-refresh widget whose content is a RefreshableListView, created while the base
 * constructor runs. It exposes the list's item-click listener and adapter. Every constructor calls
 * lockPulling afterwards, so a running refresh does not block touches on the list.
 */
package com.wellebex.winner.application.widget.pulllist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends
		PullToRefreshAdapterViewBase {
	/**
	 * Assigned inside the base constructor through createContentView; because the field has no
	 * initializer, Java keeps that value after super returns.
	 */
	public ListView listView;

	public PullToRefreshListView(Context context) {
		super(context);
		lockPulling();
	}

	public PullToRefreshListView(Context context, int mode) {
		super(context, mode);
		lockPulling();
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		lockPulling();
	}

	protected ListView init(Context context, AttributeSet attrs) {
		this.listView = new RefreshableListView(this, context, attrs);
		// Gives the list the framework id android.R.id.list, so lookups by the standard list id
		// find it.
		this.listView.setId(android.R.id.list);
		return this.listView;
	}

	public final void setOnItemClickListener(
			AdapterView.OnItemClickListener listener) {
		this.listView.setOnItemClickListener(listener);
	}

	public final void setAdapter(ListAdapter adapter) {
		this.listView.setAdapter(adapter);
	}

	@Override
	protected View createContentView(Context context, AttributeSet attrs) {
		return init(context, attrs);
	}

	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		ListView listView = (ListView) contentView;
		if (listView instanceof RefreshableListView) {
			return ((RefreshableListView) listView).getContextMenuInfo();
		}

		return null;
	}
}
