/*
 * Sets the text of one header cell of a PullHListView and removes its underline. Position 0 is the
 * cell in titleRow, and any other position p is child p-1 of contentRow.
 */
package com.wellebex.winner.application.widget;

import android.graphics.Paint;
import android.widget.TextView;

final class TabTextUpdater implements Runnable {

    final PullHListView owner;
    final int position;
    final String text;

    TabTextUpdater(PullHListView owner, int position, String text) {
        this.owner = owner;
        this.position = position;
        this.text = text;
    }

    @Override
    public final void run() {
        // A negative position or null text leaves every cell untouched.
        if (position < 0 || text == null) {
            return;
        }
        int paintFlag;
        if (position == 0) {
            // Only the underline bit is cleared, and all other paint flags are kept.
            paintFlag = ((TextView) owner.titleRow.getChildAt(position)).getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG);
            ((TextView)owner.titleRow.getChildAt(position)).setText(text);
            ((TextView) owner.titleRow.getChildAt(position)).setPaintFlags(paintFlag);
        } else {
            paintFlag = ((TextView) owner.contentRow.getChildAt(position - 1)).getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG);
            ((TextView)owner.contentRow.getChildAt(position - 1)).setText(text);
            ((TextView) owner.contentRow.getChildAt(position - 1)).setPaintFlags(paintFlag);
        }
    }
}
