/*
 * Click listener for a RegisterView that calls submit only when the clicked view has the
 * activation id; any other id is ignored.
 */
package com.wellebex.winner.application.hsactivity.register.views;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

final class RegisterClickListener implements View.OnClickListener {
    final RegisterView view;

    RegisterClickListener(final RegisterView view) {
        this.view = view;
    }

    @Override
    public final void onClick(final View button) {
        switch (button.getId()) {
            case R.id.activation:
                view.submit();
                break;
            default:
                break;
        }
    }
}
