package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

final class InputErrorListener implements android.content.DialogInterface.OnClickListener {
    final HKVoteDeclarationActivity activity;

    InputErrorListener(HKVoteDeclarationActivity hkvotedeclarationactivity)
    {
        activity = hkvotedeclarationactivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // Only dismisses. The inputs are kept so the user can correct them.
        dialoginterface.dismiss();
    }
}
