/*
 * Watches drag gestures on the activity's list and starts edge loading through handleScrollEdge.
 * It shares touchDownY, movingUp, loadingMore and newOffset with the activity. It records the Y
 * position at touch down and works out the direction on each move. A load fires at most once per
 * gesture, and it returns false so the ListView still scrolls.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * 列表拖动到顶部或底部时触发加载
 */
final class ListActivityTouchListener implements View.OnTouchListener {
    final AbstractListActivity activity;
    /**
     * Top of the last visible child, taken at the first move once the list holds more rows than
     * are shown; -1 means not taken yet, and nothing here resets it.
     */
    int referenceTop;

    ListActivityTouchListener(AbstractListActivity activity) {
        this.activity = activity;
        referenceTop = -1;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        switch (motionevent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.touchDownY = (int) motionevent.getY();
                break;

            case MotionEvent.ACTION_UP:
                // Lifting the finger allows the next load; newOffset is cleared only when this
                // gesture had started one.
                if (activity.loadingMore) {
                    activity.newOffset = 0;
                }
                activity.loadingMore = false;
                if (motionevent.getY() < (float) activity.touchDownY) {
                    activity.movingUp = true;
                } else {
                    activity.movingUp = false;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                ListView listview = activity.getListView();
                int itemCount = listview.getCount();
                int lastVisible = listview.getLastVisiblePosition();
                int firstVisible = listview.getFirstVisiblePosition();
                int childCount = listview.getChildCount();
                if (motionevent.getY() < (float) activity.touchDownY) {
                    activity.movingUp = true;
                } else {
                    activity.movingUp = false;
                }
                // When every row is shown (child count equals item count) there is nothing to load
                // at either edge.
                if (childCount != itemCount) {
                    if (referenceTop == -1) {
                        int lastChild = lastVisible - firstVisible;
                        if (listview.getChildAt(lastChild) != null) {
                            referenceTop = listview.getChildAt(lastChild).getTop();
                        }
                    }

                    // The else branch is the top-edge case: dragging down, first child present
                    // with its top more than 50 px down, and no load running. Example: a
                    // first-child top of 80 while dragging down starts a load.
                    if (activity.movingUp || listview.getChildAt(0) == null || listview.getChildAt(0).getTop() <= 50 || activity.loadingMore) {
                        // Bottom edge: dragging up, the last item visible and its top above
                        // referenceTop, with no load running yet.
                        if (activity.movingUp && itemCount - 1 == lastVisible) {
                            int lastChild = lastVisible - firstVisible;
                            if (listview.getChildAt(lastChild) != null && listview.getChildAt(lastChild).getTop() < referenceTop && !activity.loadingMore) {
                                activity.loadingMore = true;
                                AbstractListActivity.handleScrollEdge(activity, firstVisible, lastVisible, itemCount);
                            }
                        }
                    } else {
                        activity.loadingMore = true;
                        AbstractListActivity.handleScrollEdge(activity, firstVisible, lastVisible, itemCount);
                    }
                }
                break;
        }

        // Returning false leaves the event to the ListView's own scrolling.
        return false;
    }
}
