package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The home page's grid of function buttons. It sits in the scrolling home page, so it takes the
 * height of all its rows instead of scrolling itself.
 */
public class NineCaseGridView extends GridView {

	public NineCaseGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
