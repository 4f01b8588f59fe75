/*
 * Handles the two buttons of the lock screen. Logout opens a confirmation dialog whose left button
 * runs LogoutConfirmListener. Unlock checks the typed text against the session password in three
 * steps: a general password check, then an alphanumeric-only rule, then an exact match. A match
 * sends a request packet, clears the inactivity timer's expired flag, reopens the page named by
 * the intent's "id" extra if there is one, and finishes the lock activity.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.input.InactivityTimer;
import com.wellebex.winner.application.hsactivity.base.items.ConfirmDialog;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.PageNavigator;
import com.wellebex.winner.util.StringUtils;

final class LockClickListener implements View.OnClickListener {

    final LockActivity activity;

    LockClickListener(LockActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DatasetPacket packet;
        switch (view.getId()) {
            case R.id.logout_btn:
                new ConfirmDialog(activity).setTitle("提示").setMessage("确认是否注销")
                        .setLeftButtonListener(new LogoutConfirmListener(this)).show();
                break;
            case R.id.unlock_btn:
                // The lock screen opens with the session's trade password.
                String lockPassword = activity.session.getPassword();
                // Input rejected here keeps its text, unlike the two later failures, which clear
                // the field.
                if (StringUtils.isInvalidPassword(activity.pwdEdit.getText().toString())) {
                    activity.showToast("密码错误，请重新输入");

                    return;
                }

                // The pattern needs at least one character and allows only ASCII letters and
                // digits, so "abc1" passes while "abc 1" is rejected and the field is cleared.
                if (!activity.pwdEdit.getText().toString().matches("^[A-Za-z0-9]+$")) {
                    activity.showToast("密码包含字母和数字组成");
                    activity.pwdEdit.setText("");

                    return;
                }

                if (lockPassword.equals(activity.pwdEdit.getText().toString())) {
                    Handler handler = new Handler();
                    packet = new DatasetPacket(104, 233);
                    TradeRequests.sendRequestWithFlag(packet, handler, false);
                    // The inactivity timer may log out and lock again.
                    InactivityTimer.getInstance().expired = false;

                    Intent intent = activity.getIntent();
                    if (intent != null) {
                        String pageId = intent.getStringExtra("id");
                        // Without an "id" extra the lock activity only finishes and opens no page.
                        if (pageId != null) {
                            PageNavigator.openPage(activity, pageId, intent);
                        }
                    }

                    activity.finish();
                } else {
                    StringUtils.showToast("密码错误，请重新输入");
                    activity.pwdEdit.setText("");
                }

                break;

        }

    }


}
