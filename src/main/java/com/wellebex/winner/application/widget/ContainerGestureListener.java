/*
 * Turns gestures on a MyContainner into actions. A downward fling at the very top starts one
 * reach-top load, and a long press sets a flag that any scroll clears. A mostly horizontal scroll
 * moves the shared horizontal offset within its range, then relays out and redraws the container.
 */
package com.wellebex.winner.application.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ContainerGestureListener implements GestureDetector.OnGestureListener {

    final MyContainner container;

    ContainerGestureListener(MyContainner mc) { container = mc; }

    @Override
    public final boolean onDown(MotionEvent e) { return false; }
    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, final float velocityY) {
        if (container.getFirstVisiblePosition() != 0) {
            return false;
        }
        // This fires only for a fling that is faster than 200 vertically, slower than 200
        // horizontally and moving downward, with the container unscrolled and no load running.
        // loading stays true here until other code clears it.
        if (Math.abs(velocityY) > 200 && Math.abs(velocityX) < 200&&velocityY>0&&container.getScrollY()==0&&!container.loading) {
            container.onReachTop();
            container.loading=true;
        }
        return false;
    }
    @Override
    public final void onLongPress(MotionEvent e) { container.longPressed = true; }
    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        int currentScrollPosition = container.horizontalScroll.getOffset();
        container.longPressed = false;

        // distanceX is the delta since the last event, so dragging right gives a negative value
        // and lowers the offset. For example, offset 50 with distanceX -80 gives -30, which is
        // clamped to 0.
        if (Math.abs(distanceX) > Math.abs(distanceY)) {
            container.cancelRowPress(e2);
            int scrollPosition = currentScrollPosition + (int) distanceX;

            // Clamped at both ends, so a drag back brings the first column fully into view.
            if (scrollPosition < 0) {
                scrollPosition = 0;
            } else if (scrollPosition > container.horizontalScroll.getTotalWidth() - container.viewWidth) {
                scrollPosition = container.horizontalScroll.getTotalWidth() - container.viewWidth;
            }

            // A running fling animation is stopped and its end position applied first, so the drag
            // continues from where the fling would have landed.
            if (!container.scroller.isFinished()) {
                container.scroller.abortAnimation();
                container.horizontalScroll.setOffset(container.scroller.getFinalX());
                container.applyOffset();
            }

            container.horizontalScroll.setOffset(scrollPosition);
            container.applyOffset();
            container.notifyScrollRange();
            container.requestLayout();
            container.invalidate();
            return true;
        }
        return false;
    }
    @Override
    public final void onShowPress(MotionEvent e) { }
    @Override
    public final boolean onSingleTapUp(MotionEvent e) { return false; }
}
