/*
 * Turns touch gestures on the K-line chart into changes of KlineView's shared fields. These are
 * selectedOffset (the highlighted bar, counted from startIndex), startIndex (the first visible
 * bar) and indicatorType. A tap on the main chart starts a selection and notifies the change
 * listener and the data handler. While a selection is active, scrolling drags it; dragging past
 * either edge shifts the window one bar per event, and hitting the left end asks for older data.
 * Each change ends with postRedraw.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 *	K线手势监听类
 */
final class KlineGestureListener implements GestureDetector.OnGestureListener {
    final KlineView klineView;
    KlineGestureListener(KlineView klineView) {
        this.klineView = klineView;
    }

    /** 
     * 长按点击事件 
     */
    @Override
    public final void onLongPress(MotionEvent e) {
    }

    /** 
     * 滑动事件 , e1第一次接触事件的时候的点击，e2是目前为止移动的实际点击和x,y方向上移动速度（每秒像素数）
     */
    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    	
        // Scrolling only moves an existing selection. With no data or no selection the event is
        // not consumed.
        if (klineView.klineData == null) {
            return false;
        }
        if (!klineView.isSelecting()) {
            return false;
        }
        float x = e2.getX();
        if (x >= klineView.leftEdge && x <= klineView.leftEdge + klineView.chartWidth) {
            // The next block overwrites this value whenever x is more than 2 px inside the right
            // edge, so this 241-based scaling survives only in the last two pixels.
            klineView.selectedOffset = (int) ((x - klineView.leftEdge) * 241 / klineView.chartWidth);
        }
        if (x >= klineView.leftEdge && x < klineView.leftEdge + klineView.chartWidth - 2) {
            // Converts x into a 1-based bar number. With barSpacing 4, a touch 23 px right of
            // leftEdge gives 23/5 + 1 = 5.6, which truncates to 5.
            klineView.selectedOffset = (int) ((x - klineView.leftEdge) / (klineView.barSpacing + 1) + 1);
        } else if (x < klineView.leftEdge) {
            // Each drag event left of the chart moves one bar back. At the start, more data is
            // requested from the current item count, and minIndicatorWidth is raised so that no
            // further request is made until the count catches up with it.
            if (klineView.startIndex <= 0) {
                klineView.startIndex = 0;
                if (klineView.callback != null && klineView.minIndicatorWidth == klineView.klineData.getItemCount()) {
                    klineView.minIndicatorWidth += klineView.maxIndicatorWidth;
                    klineView.callback.requestMoreData(klineView.klineData.getItemCount());
                }
            } else {
                klineView.startIndex--;
            }
        } else {// x >= klineView.leftEdge + klineView.chartWidth - 2
            // Each drag event right of the chart moves one bar forward, stopping before the window
            // would pass the last bar.
            if (klineView.startIndex + klineView.visibleCount < klineView.klineData.getItemCount() - 1) {
                klineView.startIndex++;
            }
        }
        // Clamps the selection first to the visible bars and then to the bars that exist after
        // startIndex. With 100 items, startIndex 95 and offset 8, the offset becomes 5.
        if (klineView.selectedOffset > klineView.visibleCount) {
            klineView.selectedOffset = klineView.visibleCount;
        }
        if (klineView.selectedOffset + klineView.startIndex > klineView.klineData.getItemCount() && klineView.klineData.getItemCount() > klineView.startIndex) {
            klineView.selectedOffset = klineView.klineData.getItemCount() - klineView.startIndex;
        }
        klineView.postRedraw();
        return true;
    }

    /** 
     * 手指按在持续一段时间，并且没有松开。调用此方法
     */
    @Override
    public final void onShowPress(MotionEvent e) {
        // Scrolling is marked before the hit test, whether or not the press lands in the main
        // chart.
        KlineView.markScrolling(klineView);

        float x = e.getX(), y = e.getY();
        if (KlineView.isInMainChart(klineView, x, y)) {
            if (klineView.isSelecting()) {
                // A held press only moves an existing selection; a new selection starts with a
                // tap.
                klineView.selectedOffset = KlineView.getIndexAtX(klineView, x);
                klineView.postRedraw();
            }
        }
    }

    /** 
     * 手指轻轻触摸屏幕一下，没有松开。立刻触发
     */
    @Override
    public final boolean onDown(MotionEvent e) {
        // Returning true lets GestureDetector go on to deliver the scroll and tap callbacks for
        // this gesture.
        return true;
    }

    /** 
     * 快速滑动
     */
    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        // Flings are not consumed.
        return false;
    }

    /** 
     * 轻击一下屏幕，立刻抬起来，才会有这个触发
     */
    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (KlineView.isInMainChart(klineView, x, y)) {
            // A tap with no selection selects the bar under the finger, tells the change listener
            // and sends 9997 to the data handler. KlineActivityHandler treats 9997 as a request to
            // show the history button.
            if (!klineView.isSelecting()) {
                klineView.selectedOffset = KlineView.getIndexAtX(klineView, x);
                klineView.changeListener.onSelectionChanged(klineView.isSelecting());
                klineView.postRedraw();
                Message msg = new Message();
                msg.what = 9997;
                if (klineView.dataHandler != null) {
                    klineView.dataHandler.sendMessage(msg);
                }
            } else {
                // While a selection is active, a tap on the marker ends the selection; a tap
                // anywhere else in the main chart moves it.
                if (klineView.hitTestMarker(x, y)) {
                    klineView.clearSelection();
                    klineView.postRedraw();
                    return false;
                }
                int offset = KlineView.getIndexAtX(klineView, x);
                klineView.selectedOffset = offset;
                klineView.postRedraw();
            }
        } else if (KlineView.isInIndicatorChart(klineView, x, y)) {
            // indicatorType only grows; the modulo maps it onto the indexes 0 to 13. For example,
            // 27 gives 13 and 28 wraps to 0.
            int code = ++klineView.indicatorType;
            klineView.setIndicatorIndex(code % 14);
            klineView.postRedraw();
            return true;
        }
        return false;
    }
}
