/*
 * On each selection, clears LoginActivity's safety password box. When the activity has safety
 * types loaded, it also lets the activity update the safety input for the new position; with none
 * loaded, only the clearing happens.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;
import android.widget.AdapterView;

final class LoginSpinnerListener implements AdapterView.OnItemSelectedListener {

    final LoginActivity activity;

    LoginSpinnerListener(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
        activity.safetyPasswordEdit.setText("");
        if (activity.safetyTypes == null || activity.safetyTypes.size() == 0) {
            return;
        }

        activity.updateSafetyType(position);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parentView) {
    }

}
