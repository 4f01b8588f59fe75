package com.wellebex.winner.application.hsactivity.trade.option;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Handles the order buttons on the option entrust page. If the form is valid, the button's tag,
 * split on "-", supplies the two submit arguments. The order is sent at once when there is no
 * confirm text; otherwise the user confirms in a dialog first.
 */
final class SubmitClickListener implements View.OnClickListener {
    final OptionEntrust entrust;

    SubmitClickListener(OptionEntrust optionEntrust) {
        entrust = optionEntrust;
    }

    public final void onClick(View v) {
        // protectedView is called with the clicked view before validation, whether or not the form
        // turns out valid.
        entrust.getEntrustPage()
               .protectedView(v);
        if (entrust.getEntrustPage()
                   .getEntrustMainView()
                   .isValid()) {
            String msg = entrust.getEntrustConfirmMsg();
            // The tag must hold at least one "-". For example, a tag "a-b" gives values {"a",
            // "b"}, which become the two submit arguments.
            String[] values = v.getTag()
                               .toString()
                               .split("-");
            if (TextUtils.isEmpty(msg)) {
                entrust.submit(values[0], values[1]);
            } else {
                // The view must be a TextView, because its label is appended to the confirm text
                // after the entrust-method prefix.
                String prop = ((TextView) v).getText()
                                            .toString();
                // String.valueOf turns a null msg into the text "null", though msg is non-empty on
                // this branch.
                prop = (new StringBuilder(String.valueOf(msg)))
                        .append("委托方式:")
                        .append(prop)
                        .toString();
                (new AlertDialog.Builder(entrust.getContext())).setTitle(entrust.getEntrustPage()
                                                                    .getCustomeTitle())
                                                   .setMessage(prop)
                                                   .setPositiveButton(android.R.string.ok, new ConfirmClickListener(this, values))
                                                   .setNegativeButton(android.R.string.cancel, null)
                                                   .show();
            }
        }
    }
}
