/*
 * A four-column grid with 1-pixel gaps over a grey background, so the gaps show as lines between
 * cells. applyCompactStyle removes the gaps and switches the background. setThemedAdapter passes
 * the current cell background resource to a NineCaseAdapter before attaching it.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.wellebex.stockwinner.hbtjs.R;

public class HsNinecaseView extends GridView {
	/**
	 * Holds a colour resource ID, not a colour value, and is only handed on in setThemedAdapter.
	 */
	private int backgroundColor = R.color._fafafa;

	public HsNinecaseView(Context context) {
		super(context);
		init();
	}

	public HsNinecaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();

	}

	public HsNinecaseView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setSelector(android.R.color.transparent);
		setNumColumns(4);
		// The grey background shows through the 1-pixel horizontal and vertical spacing and forms
		// the grid lines.
		setBackgroundColor(getResources().getColor(R.color._cbcbcb));
		setHorizontalSpacing(1);
		setVerticalSpacing(1);
	}

	/**
	 * This must be called before setThemedAdapter, because the adapter receives backgroundColor
	 * only when it is attached.
	 */
	public final void applyCompactStyle() {
		setHorizontalSpacing(0);
		setVerticalSpacing(0);
		setBackgroundColor(getResources().getColor(R.color.app_bg));
		backgroundColor = R.color.app_bg;
	}

	public final void setThemedAdapter(NineCaseAdapter ninecaseAdapter) {
		ninecaseAdapter.setBackgroundRes(backgroundColor);
		super.setAdapter(ninecaseAdapter);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
	}
}
