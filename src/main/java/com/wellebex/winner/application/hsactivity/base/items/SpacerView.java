package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.widget.AbsListView;
import android.view.View;

/**
 * Empty footer row that keeps the last list item clear of the bottom edge.
 */
public class SpacerView extends View {

	public SpacerView(Context context) {
		super(context);
		setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,
				(int) (60 * context.getResources().getDisplayMetrics().density)));
	}
}
