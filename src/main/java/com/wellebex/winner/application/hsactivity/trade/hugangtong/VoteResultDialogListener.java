/*
 * OK listener for the vote success dialog. It empties all six inputs of the handler's activity
 * through clearInputs, then dismisses the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

final class VoteResultDialogListener implements android.content.DialogInterface.OnClickListener {
    final VoteResponseHandler handler;

    VoteResultDialogListener(VoteResponseHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        HKVoteDeclarationActivity.clearInputs(handler.activity);
        dialog.dismiss();
    }
}
