/*
 * OK listener for the vote form's validation error dialog. It only dismisses the dialog, keeps the
 * inputs as entered, and never uses the held activity.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

final class InputErrorListener implements android.content.DialogInterface.OnClickListener {
    final HKVoteDeclarationActivity activity;

    InputErrorListener(HKVoteDeclarationActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
