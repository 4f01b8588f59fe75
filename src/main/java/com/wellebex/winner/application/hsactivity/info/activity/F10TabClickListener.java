/*
 * Click listener for the F10 tab strip. A tap on a tab other than the selected one sends message
 * 99999 to the strip's handler, carrying that tab's item and index. The tapped button is then
 * marked selected in every case.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

final class F10TabClickListener implements android.view.View.OnClickListener {

    /**
     * F10页签点击响应
     * 
     * @param view 页签滚动视图
     */
    F10TabClickListener(F10ServiceHorizontalScrollView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (v instanceof Button) {
            // selectedButton must be non-null, because equals is called on it.
            ToggleButton selected = view.selectedButton;
            // 如果不是选中页签则响应点击事件
            if (!selected.equals((Button) v)) {
                // 页签索引
                int index = v.getId();
                // 只有当索引有效时才处理
                if ((index >= 0) && (view.items != null)
                        && (index < view.items.size())) {
                    // 响应信息处理器非空
                    if (view.handler != null) {
                        // 通知点击事件
                        Message message = new Message();
                        // The handleMessage overrides of the response handlers match 99999 to
                        // treat the message as a tab click.
                        message.what = 99999;
                        // The button's view id serves as its index into items, so the ids must
                        // match the list positions.
                        message.obj = view.items.get(index);
                        message.arg1 = index;
                        view.handler.sendMessage(message);
                    }
                }
            }
            // This runs even for the selected tab or an out-of-range index, so the selection still
            // moves.
            view.selectButton((Button) v);
        }
    }

    /**
     * 页签滚动视图
     */
    final F10ServiceHorizontalScrollView view;
}
