/*
 * Reacts to each edit of a LinkageViewGroup's code input. It forwards non-empty text to
 * onInputChanged and sets pendingQuery only when the length equals maxInputLength, which later
 * decides how QueryResponseRunnable uses a result.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.base.spec.CodeInputListener;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;

final class InputChangeListener implements CodeInputListener {
    final LinkageViewGroup group;

    InputChangeListener(LinkageViewGroup group) {
        super();
        this.group = group;
    }

    @Override
    public final void onTextChanged(CharSequence input) {
        // The shared static lastInput is cleared on every change, including when the text becomes
        // empty.
        LinkageViewGroup.lastInput = null;
        if (input.length() > 0) {
            this.group.onInputChanged(input);
        }
        // Reset first so the flag is true only while the input has exactly maxInputLength
        // characters.
        this.group.pendingQuery = false;
        // With maxInputLength 6, five characters give a quarter-screen drop-down, blank the name
        // and fire onEmpty, while the sixth hides the drop-down.
        if (input.length() != this.group.maxInputLength) {
            this.group.codeEdit.setDropDownHeight(SplashActivity.screenHeight / 4);
            this.group.nameEdit.setText("");
            if (this.group.listener != null) {
                this.group.listener.onEmpty();
            }
        }
        else {
            this.group.pendingQuery = true;
            this.group.codeEdit.setDropDownHeight(0);
        }
    }
}
