/*
 * A ListView that can be scrolled while nested in a ScrollView. On its first intercepted touch it
 * walks up the parent chain to the nearest ScrollView and caches it. After that, each touch-down
 * asks that ScrollView to stop intercepting, and up or cancel lets it intercept again. The list's
 * own interception decision is always left to ListView.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.ListView;
import android.widget.ScrollView;

public class InnerListView extends ListView
{
	private ScrollView parentScrollView;

	public InnerListView(Context paramContext)
	{
		super(paramContext);
	}

	public InnerListView(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
	}

	public InnerListView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
	{
		super(paramContext, paramAttributeSet, paramInt);
	}

	/**
	 * The flag is negated because requestDisallowInterceptTouchEvent takes a disallow flag:
	 * passing false here sends true and keeps the parent out of the gesture.
	 */
	private void setParentIntercept(boolean allowIntercept)
	{
		this.parentScrollView.requestDisallowInterceptTouchEvent(!allowIntercept);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event)
	{
		// If no ancestor is a ScrollView, the walk ends on null, the field stays null, and the
		// search repeats on every later touch while the ScrollView handling is skipped.
		if (this.parentScrollView == null)
		{
			ViewParent parent = this;
			do
			{
				parent = parent.getParent();
				if (parent == null)
					break;
			}
			while (!(parent instanceof ScrollView));
			this.parentScrollView = ((ScrollView)parent);
		}
		if (this.parentScrollView != null)
		{
			// Down keeps the touch in the list; up or cancel hands it back to the enclosing ScrollView.
			switch (event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				setParentIntercept(false);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				setParentIntercept(true);
				break;
			default:
				break;
			}
		}
		return super.onInterceptTouchEvent(event);
	}
}
