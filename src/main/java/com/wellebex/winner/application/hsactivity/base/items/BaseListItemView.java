package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Row view that a PacketListAdapter creates and fills through its setters.
 */
public abstract class BaseListItemView extends LinearLayout {

	public BaseListItemView(Context context) {
		super(context);
	}
}
