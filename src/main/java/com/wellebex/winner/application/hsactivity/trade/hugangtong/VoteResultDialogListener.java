package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

final class VoteResultDialogListener implements android.content.DialogInterface.OnClickListener {
    final VoteResponseHandler handler;

    VoteResultDialogListener(VoteResponseHandler voteresponsehandler)
    {
        handler = voteresponsehandler;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // Clears the vote form once the success dialog is confirmed.
        HKVoteDeclarationActivity.clearInputs(handler.activity);
        dialoginterface.dismiss();
    }
}
