/*
 * Starts a load when the list rests at its loading edge: the top when loadAtEnd is false, the
 * bottom when it is true. When a touch scroll begins, it records the screen Y of the edge child
 * (the first or the last visible child). On idle or fling it measures that child again, and if it
 * has not moved while the list is at the edge it sets loadingMore and calls handleScrollEdge. This
 * class only sets loadingMore to true; it never clears it.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;
import android.widget.AbsListView;

final class ListScrollListener implements android.widget.AbsListView.OnScrollListener {
    /**
     * Screen Y of the edge child taken when the touch began; it starts at 0.
     */
    private int lastTopY;
    final AbstractListActivity activity;

    private int firstVisible;
    private int childCount;
    private int lastVisible;
    private int totalCount;

    ListScrollListener(AbstractListActivity activity ) {
    	this.activity = activity;
    	firstVisible = 0;
    	childCount = 0;
    	lastVisible = 0;
    	totalCount = 0;
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    	int bottomY[] = new int[2];
    	
    	View bottomView = absListView.getChildAt((firstVisibleItem + visibleItemCount) - 1);
    	
    	if (bottomView != null) {
    		bottomView.getLocationInWindow(bottomY);
    	}
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
    	if (absListView == null)
    		return;
    	
    	switch (scrollState) {
    	// With no edge child, topY stays {0, 0} and is compared as it is.
    	case AbsListView.OnScrollListener.SCROLL_STATE_IDLE ://0
        int topY[];
    		firstVisible = absListView.getFirstVisiblePosition();
    		lastVisible = absListView.getLastVisiblePosition();
    		childCount = absListView.getChildCount();
    		totalCount = absListView.getCount();
    		topY = new int[2];

    		if (!activity.loadAtEnd) {
        		if (absListView.getChildAt(0) != null) {
        			View topView = absListView.getChildAt(0);
        			topView.getLocationOnScreen(topY);
        		}
    		}else {
    			if (absListView.getChildAt(childCount - 1) != null) {
    				View topView = absListView.getChildAt(childCount - 1);
    				topView.getLocationOnScreen(topY);
    			}
    		}   		
    		
    		// Without braces this test guards the whole if/else-if below, so no load starts unless
    		// the edge child is where it was when the touch began.
    		if (topY[1] == lastTopY)
    		// 到达顶端
    		if (firstVisible == 0 && !activity.loadAtEnd) {
    			// loadingMore stops a second edge load from starting while the first is still set.
    			if (!activity.loadingMore) {
    				activity.loadingMore = true;
    				AbstractListActivity.handleScrollEdge(activity, firstVisible, lastVisible, totalCount);
    			}
    		} else if (lastVisible == totalCount - 1 && activity.loadAtEnd) {
    			if (!activity.loadingMore) {
    				activity.loadingMore = true;
    				AbstractListActivity.handleScrollEdge(activity, firstVisible, lastVisible, totalCount);
    			}
    		}
    		break;

		case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL ://1
			// 获取列表位置
			firstVisible = absListView.getFirstVisiblePosition();
			lastVisible = absListView.getLastVisiblePosition();
			childCount = absListView.getChildCount();
			totalCount = absListView.getCount();
			// MAX_VALUE stays if no child is measured, so a later reading cannot match it and no
			// load starts from a missing measurement.
			topY = new int[] { Integer.MAX_VALUE,
					Integer.MAX_VALUE };
			try {
				if (activity.loadAtEnd && childCount > 0) {
					if (absListView.getChildAt(childCount - 1) != null) {
		    			View topView = absListView.getChildAt(childCount - 1);
		    			topView.getLocationOnScreen(topY);
		    		}
				} else {
					if (absListView.getChildAt(0) != null) {
		    			View topView = absListView.getChildAt(0);
		    			topView.getLocationOnScreen(topY);
		    		}
				}				
			} catch (Exception e) {
				e.printStackTrace();
			}

			lastTopY = topY[1];
			break;
			
		// A fling that has stopped at the edge starts a load under the same rules as idle.
		case AbsListView.OnScrollListener.SCROLL_STATE_FLING ://2
			firstVisible = absListView.getFirstVisiblePosition();
			lastVisible = absListView.getLastVisiblePosition();
			childCount = absListView.getChildCount();  
			totalCount = absListView.getCount();
			topY = new int[2];

			if (!activity.loadAtEnd) {
	    		if (absListView.getChildAt(0) != null) {
	    			View topView = absListView.getChildAt(0);
	    			topView.getLocationOnScreen(topY);
	    		}
			}else {
				if (absListView.getChildAt(childCount - 1) != null) {
					View topView = absListView.getChildAt(childCount - 1);
	    			topView.getLocationOnScreen(topY);
				}
			}   		
			
			if (topY[1] == lastTopY)
			// 到达顶端
			if (firstVisible == 0 && !activity.loadAtEnd) {
				if (!activity.loadingMore) {
					activity.loadingMore = true;
					AbstractListActivity.handleScrollEdge(activity, firstVisible, lastVisible, totalCount);
				}
			} else if (lastVisible == totalCount - 1 && activity.loadAtEnd) {
				if (!activity.loadingMore) {
					activity.loadingMore = true;
					AbstractListActivity.handleScrollEdge(activity, firstVisible, lastVisible, totalCount);
				}
			}
			break;
		default:
			break;
    	}
    }

}
