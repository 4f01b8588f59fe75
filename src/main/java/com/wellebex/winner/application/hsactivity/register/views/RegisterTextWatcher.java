/*
 * Forwards every text change from a code input to the view's onAfterSend as a String.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import com.wellebex.winner.application.hsactivity.base.spec.CodeInputListener;

final class RegisterTextWatcher implements CodeInputListener {
    final RegisterView view;

    RegisterTextWatcher(final RegisterView view) {
        this.view = view;
    }

    @Override
    public final void onTextChanged(final CharSequence content) {
        view.onAfterSend(content.toString());
    }
}
