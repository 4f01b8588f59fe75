/*
 * Detects when a MovePageListView has been pushed against one of its ends and asks its page
 * listener to load more. When a touch scroll starts, the screen y of the edge child in the swipe
 * direction is recorded and loading is cleared. When the list flings or comes to rest, that child
 * is measured again. An unchanged y at the first or last position means the list could not move,
 * so onReachTop or onReachBottom fires at most once per drag. swipeUp is read from the list and
 * never set here.
 */
package com.wellebex.winner.application.widget;

import android.view.View;
import android.widget.AbsListView;

/**
 * 滚动监听器
 */
final class MovePageScrollListener implements AbsListView.OnScrollListener {

    final MovePageListView listView;

    MovePageScrollListener(MovePageListView lv) { listView = lv; }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) { }
    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if(view==null)
        {
            return;
        }
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                // The range is reported on every idle state, whether or not an edge is reached.
                if(listView.pageListener!=null){
                    listView.pageListener.onVisibleRangeChanged(listView.getFirstVisiblePosition(), listView.getLastVisiblePosition());
                }
                // idle also checks whether the list came to rest at its edge
            case SCROLL_STATE_FLING: {
                final int[] coor = new int[2];
                if (listView.swipeUp) {
                    if (view.getChildAt(view.getChildCount() - 1) != null) {
                        view.getChildAt(view.getChildCount() - 1).getLocationOnScreen(coor);
                    }
                    // Two conditions must hold: the last adapter position is visible, and the last
                    // child's y equals the value stored at touch start. For example, 1200 stored
                    // and 1200 now means the drag did not move the list.
                    if (view.getCount() - 1 == view.getLastVisiblePosition()) {
                        if (coor[1] == listView.lastChildTop) {
                            if (!listView.loading) {
                                // Set before the callback so later idle or fling events of this
                                // drag do not fire again; the next drag clears it.
                                listView.loading = true;
                                if(listView.pageListener!=null){
                                    listView.pageListener.onReachBottom();
                                }
                            }
                        }
                    }
                } else {
                    if (view.getChildAt(0) != null) {
                        view.getChildAt(0).getLocationOnScreen(coor);
                    }
                    if (view.getFirstVisiblePosition() == 0) {
                        if (coor[1] == listView.firstChildTop) {
                            if (!listView.loading) {
                                listView.loading = true;
                                if(listView.pageListener!=null){
                                    listView.pageListener.onReachTop();
                                }
                            }
                        }
                    }
                }
                break;
            }
            case SCROLL_STATE_TOUCH_SCROLL: {
                // Each new drag re-arms the edge callbacks.
                listView.loading = false;
                // The array is filled only when the edge child exists. Otherwise the stored top
                // from an earlier drag is kept.
                final int[] coor = {Integer.MAX_VALUE, Integer.MAX_VALUE};
                if (listView.swipeUp) {
                    View lastChild = view.getChildAt(view.getChildCount() - 1);
                    if (lastChild != null) {
                        lastChild.getLocationOnScreen(coor);
                        listView.lastChildTop = coor[1];
                    }
                } else {
                    if (view.getChildAt(0) != null) {
                        view.getChildAt(0).getLocationOnScreen(coor);
                        listView.firstChildTop = coor[1];
                    }
                }
                break;
            }
        }
    }
}
