/*
 * OK listener for the success dialog shown by CompanyActionHandler. It clears the inputs of that
 * handler's activity through the static clearInputs, then dismisses the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

final class ResultDialogListener implements android.content.DialogInterface.OnClickListener {
    final CompanyActionHandler handler;

    ResultDialogListener(CompanyActionHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
		HKCompanyActionDeclarationActivity.clearInputs(handler.activity);
        dialog.dismiss();
    }
}
