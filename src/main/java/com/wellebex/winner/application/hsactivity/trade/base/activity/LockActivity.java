/*
 * Shows a lock screen over the current session, displaying its account and session token. The
 * password field gets the app's soft keyboard only when the edition is none of stock-only, fund,
 * futures or bond-only. One shared listener serves both the unlock and the logout button. Back
 * presses are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.cache.UserSession;

public class LockActivity extends AbstractActivity {
    EditText pwdEdit;
    TextView clientIdView;
    TextView usernameView;

    Button unlockButton;
    Button logoutButton;

    /**
     * Read when the activity is constructed; a current session must exist or onWellebexCreate
     * fails.
     */
    UserSession session = WinnerApplication.getInstance().getCacheManager().getCurrentSession();

    View.OnClickListener clickListener = new LockClickListener(this);

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.lock_activity);
        pwdEdit = (EditText) findViewById(R.id.pwdEt);
        clientIdView = (TextView) findViewById(R.id.client_id);
        clientIdView.setText(session.getAccountContent());

        usernameView = (TextView) findViewById(R.id.username);
        usernameView.setText(session.getSessionToken() + ":");

        // The soft keyboard is bound only when all four edition checks are false.
        if (!WinnerApplication.getInstance().getTaskManager().isStockOnly()
            && !WinnerApplication.getInstance().getTaskManager().isFundEdition()
            && !WinnerApplication.getInstance().getTaskManager().isFuturesMode()
            && !WinnerApplication.getInstance().getTaskManager().isBondOnly()) {
            mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 0);
            mSoftKeyBoardForEditText.bindEditText(pwdEdit);
        }

        unlockButton = (Button) findViewById(R.id.unlock_btn);
        logoutButton = (Button) findViewById(R.id.logout_btn);

        // Both buttons share one listener, which must tell them apart by view.
        unlockButton.setOnClickListener(clickListener);
        logoutButton.setOnClickListener(clickListener);
    }

    /**
     * Empty on purpose of the code as shown: the base back handling never runs here.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onStart() {
        // The inherited home and search buttons are hidden before the base onStart runs.
        homeBtn.setVisibility(View.GONE);
        searchBtn.setVisibility(View.GONE);
        super.onStart();
    }
}
