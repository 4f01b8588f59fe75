/*
 * A timer task, scheduled by SoftKeyboardFocusListener, that asks the input method manager to show
 * the soft keyboard for LoginActivity's password box. It runs on the Timer's own thread, not the
 * UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

final class ShowKeyboardTask extends TimerTask {

    final SoftKeyboardFocusListener task;

    ShowKeyboardTask(SoftKeyboardFocusListener listener) {
        super();
        this.task = listener;
    }

    @Override
    public final void run() {
        InputMethodManager inputMethodManager = (InputMethodManager) task.activity.passwordEdit.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        inputMethodManager.showSoftInput(task.activity.passwordEdit, 0);
    }

}
