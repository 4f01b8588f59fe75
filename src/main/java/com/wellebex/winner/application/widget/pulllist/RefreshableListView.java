package com.wellebex.winner.application.widget.pulllist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.widget.ListView;

/**
 * The list inside a PullToRefreshListView; it hands its context-menu info to the wrapper.
 */
final class RefreshableListView extends ListView {

	RefreshableListView(PullToRefreshListView owner, Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		return super.getContextMenuInfo();
	}
}
