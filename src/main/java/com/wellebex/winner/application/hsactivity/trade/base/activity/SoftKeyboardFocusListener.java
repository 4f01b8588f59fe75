package com.wellebex.winner.application.hsactivity.trade.base.activity;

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
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
            if (inputMethodManager.isActive()) {
                inputMethodManager.toggleSoftInput(1, 2);
                Timer timer = new Timer();
                ShowKeyboardTask showTask = new ShowKeyboardTask(this);
                timer.schedule(showTask, 300L);
            }
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


}
