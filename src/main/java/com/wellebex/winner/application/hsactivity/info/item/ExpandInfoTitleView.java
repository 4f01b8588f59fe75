package com.wellebex.winner.application.hsactivity.info.item;

import android.content.Context;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;

/**
 * Row of an information title list (title, date, new marker) that opens the full text when
 * tapped. Its lists lie on the light page background, so the title is dark.
 */
public class ExpandInfoTitleView extends ColligateInfoTitleView {

	public ExpandInfoTitleView(Context context) {
		super(context);
		setTitleColorRes(R.color.black);
	}
}
