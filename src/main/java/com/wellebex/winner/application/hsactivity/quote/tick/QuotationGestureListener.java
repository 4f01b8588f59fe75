/*
 * Drives the cursor of the quotation view from touch gestures. A tap inside the chart shows the
 * cursor at the tapped index, and a tap on the existing cursor hides it. While a cursor is shown,
 * a press or scroll moves it to the index under the finger. Each move stores the index in
 * cursorIndex, copies the matching tick into selectedTick when the index is in range, and posts a
 * redraw.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.wellebex.a.b.quote.QuoteEntry;
import com.wellebex.winner.cache.QuoteInfo;

final class QuotationGestureListener implements GestureDetector.OnGestureListener {
    final QuotationView view;

    QuotationGestureListener(QuotationView view) {
        this.view = view;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Returning true claims the gesture, so the later scroll and tap callbacks arrive.
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A fling counts as consumed whenever cursorIndex is non-zero, including -1 for a hidden
        // cursor.
        return view.cursorIndex != 0;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Without a quote, the scroll is still consumed but ignored.
        if (view.quote == null) {
            return true;
        }
        float x = e2.getX();
        QuoteInfo quote = view.quote;
        if (view.hasCursor()) {
            view.cursorIndex = view.getIndexAt(x);
            // When the index is past the end of ticks, selectedTick keeps its old value even
            // though cursorIndex moved.
            if (view.ticks != null && view.ticks.size() > view.cursorIndex && view.ticks.size() > 0) {
                view.selectedTick = view.ticks.get(view.cursorIndex);
            }
            view.postInvalidate();
        }
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
        float x = e.getX();
        if (!view.hasCursor()) {
            return;
        }
        view.cursorIndex = view.getIndexAt(x);
        if (view.ticks != null && view.ticks.size() > view.cursorIndex && view.ticks.size() > 0) {
            view.selectedTick = view.ticks.get(view.cursorIndex);
        }
        view.postInvalidate();
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Taps outside the containing rect are not consumed.
        if (!view.isInContainingRect(x, y)) {
            return false;
        }
        if (!view.hasCursor()) {
            view.cursorIndex = view.getIndexAt(x);
            if (view.ticks != null && view.ticks.size() > view.cursorIndex && view.ticks.size() > 0) {
                view.selectedTick = view.ticks.get(view.cursorIndex);
            }
            view.postInvalidate();
        } else if (!view.hasCursor()) {
            return false;
        } else {
            // Tapping on the cursor's own position hides it: the index becomes -1 and the tick is
            // cleared.
            if (view.isCursorAt(x)) {
                view.cursorIndex = -1;
                view.selectedTick = null;
            } else {
                view.cursorIndex = view.getIndexAt(x);
                if (view.ticks != null && view.ticks.size() > view.cursorIndex && view.ticks.size() > 0) {
                    view.selectedTick = view.ticks.get(view.cursorIndex);
                }
            }
            view.postInvalidate();
            return true;
        }
        return false;
    }
}
