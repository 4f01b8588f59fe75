/*
 * Reacts to focus changes on a LoginActivity field. Gaining focus dismisses the activity's custom
 * soft keyboard if one exists. Losing focus toggles the system keyboard when the input method is
 * active and schedules ShowKeyboardTask to show it for the password box 300 ms later. It then
 * hides the keyboard from the losing view's window at once, whether or not the input method was
 * active.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Timer;

final class SoftKeyboardFocusListener implements View.OnFocusChangeListener {

    final LoginActivity activity;

    SoftKeyboardFocusListener(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        System.out.println("hasFocus = ".concat(String.valueOf(hasFocus)));
        if (hasFocus) {
            if (activity.mSoftKeyBoardForEditText != null) {
                System.out.println("mSoftKeyBoardForEditText.dismiss()");
                activity.mSoftKeyBoardForEditText.dismiss();
            }
        } else {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager.isActive()) {
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
                // A new Timer is created on each focus loss, and its task fires 300 ms later,
                // after the hide call below has already run.
                Timer timer = new Timer();
                ShowKeyboardTask showTask = new ShowKeyboardTask(this);
                timer.schedule(showTask, 300L);
            }
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


}
