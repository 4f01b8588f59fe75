/*
 * Routes clicks from the content popup's controls: raising and lowering the font size within the
 * popup's bounds, closing, and stepping to the next or previous item. Stepping sends a new body
 * request through the popup's own handler. Title and date are redrawn only when a reply triggers
 * refresh.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

/**
 * 处理资讯内容悬浮窗上控件的点击事件
 */
final class InfoContentClickListener implements View.OnClickListener {

    /**
     * 此事件响应类所属的悬浮窗口
     */
    final InfoContentPopup owner;

    InfoContentClickListener(InfoContentPopup popup) {
        owner = popup;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.info_content_add:
                // 加大字体
                if (InfoContentPopup.textSize < owner.maxFontSize) {
                    InfoContentPopup.textSize++;
                    // The sp size is converted to pixels with the system scaledDensity; for
                    // example, 17 sp at 2.0 gives 34 px.
                    owner.contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            InfoContentPopup.textSize * Resources.getSystem().getDisplayMetrics().scaledDensity);
                    owner.updateFontButtons();
                }
                break;
            case R.id.info_content_reduce:
                // 缩小字体
                if (InfoContentPopup.textSize > owner.minFontSize) {
                    InfoContentPopup.textSize--;
                    owner.contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            InfoContentPopup.textSize * Resources.getSystem().getDisplayMetrics().scaledDensity);
                    owner.updateFontButtons();
                }
                break;
            case R.id.info_content_close:
                // 关闭窗口
                owner.dismiss();
                break;
            case R.id.next_page:
                // 跳转到下一条资讯
                if (owner.position < owner.count - 1) {
                    owner.position++;
                    // fetchContent replaces requestId, so InfoContentHandler ignores late replies
                    // for the item just left.
                    owner.fetchContent(owner.contents[owner.position],
                            owner.handler);
                }
                break;
            case R.id.previous_page:
                // 跳转到上一条资讯
                if (owner.position > 0) {
                    // Position 0 is the first item, so moving back stops there.
                    owner.position--;
                    owner.fetchContent(owner.contents[owner.position],
                            owner.handler);
                }
                break;
        }
    }
}
