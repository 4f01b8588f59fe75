/*
 * Copies the popup's current state into its views and shows the window if it is hidden;
 * InfoContentPopup.refresh runs or posts it. Titles and dates are read at position, and the
 * counter and paging images follow position and count. The body gets the shared font size.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

/**
 * 更新悬浮窗口内容和外观的任务
 */
final class InfoContentUpdater implements Runnable {

    /**
     * 需要更新的窗口
     */
    final InfoContentPopup owner;

    InfoContentUpdater(InfoContentPopup popup) {
        owner = popup;
    }

    @Override
    public final void run() {
        // 设置当前组合标题
        if (owner.titles != null && owner.titles.length > 0) {
            // Only emptiness is checked, so position must be below titles.length; the same holds
            // for dates below.
            owner.titleText.setText(owner.titles[owner.position]);
        }
        // 设置当前资讯日期
        if (owner.dates != null && owner.dates.length > 0) {
            owner.dateText.setText(owner.dates[owner.position]);
        }
        // A count of 0 means a single-item display, so the paging bar is hidden.
        if (owner.count != 0) {
            owner.bottomLayout.setVisibility(View.VISIBLE);
            // 设置当前组合中的第几条资讯
            StringBuilder countStr = new StringBuilder("第");
            countStr.append(owner.position + 1);
            countStr.append("条/共").append(owner.count).append("条");
            owner.countText.setText(countStr.toString());
            // The first and last items get the greyed previous and next images, matching the click
            // bounds in InfoContentClickListener.
            if (owner.position == 0) {
                owner.previousButton
                        .setImageResource(R.drawable.previous_unselected);
            } else {
                owner.previousButton
                        .setImageResource(R.drawable.previous_selector);
            }
            if (owner.position == owner.count - 1) {
                owner.nextButton.setImageResource(R.drawable.next_unselected);
            } else {
                owner.nextButton.setImageResource(R.drawable.next_selector);
            }
        } else {
            owner.bottomLayout.setVisibility(View.GONE);
        }
        // 设置资讯正文
        if (owner.content != null) {
            owner.contentText.setText(owner.content);
            // The size is reapplied on every refresh; for example, 16 sp at scaledDensity 3.0
            // gives 48 px.
            owner.contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    InfoContentPopup.textSize * Resources.getSystem().getDisplayMetrics().scaledDensity);
        }
        // Showing only when hidden lets repeated refreshes update the text without reopening the
        // window.
        if (owner.popup != null && !owner.popup.isShowing()) {
            if (owner.anchorView == null) {
                // With BOTTOM|RIGHT gravity, offsetX and offsetY are measured from the
                // bottom-right corner, and because they equal the margins the window ends up
                // centred.
                owner.popup.showAtLocation(owner.contentView,
                        Gravity.BOTTOM | Gravity.RIGHT, (int) owner.offsetX,
                        (int) owner.offsetY);
            } else {
                owner.popup.showAtLocation(owner.anchorView,
                        Gravity.BOTTOM | Gravity.RIGHT, (int) owner.offsetX,
                        (int) owner.offsetY);
            }
            // update resizes the just-shown window to popupWidth by popupHeight.
            owner.popup.update(owner.popupWidth, owner.popupHeight);
        }
    }
}
