/*
 * Routes clicks from the detail popup's buttons back into MessageDetailWindow: the add button
 * raises the body text size by 2, the reduce button lowers it by 2, and the close button dismisses
 * the window; other view ids are ignored.
 */
package com.wellebex.winner.application.hsactivity.message;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

final class DetailButtonClickListener implements View.OnClickListener {
    final MessageDetailWindow window;
    
    DetailButtonClickListener(MessageDetailWindow window) {
        this.window = window;
    }
    
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.info_content_add:
                window.changeTextSize(2);
            break;
            case R.id.info_content_reduce:
                window.changeTextSize(-2);
            break;
            case R.id.info_content_close:
                window.dismiss();
            break;
        }
    }
}
