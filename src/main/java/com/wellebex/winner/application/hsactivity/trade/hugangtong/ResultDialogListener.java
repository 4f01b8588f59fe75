package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

final class ResultDialogListener implements android.content.DialogInterface.OnClickListener {
    final CompanyActionHandler handler;

    ResultDialogListener(CompanyActionHandler companyactionhandler)
    {
        handler = companyactionhandler;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
		// Clears the form after a successful declaration so the next entry starts empty.
		HKCompanyActionDeclarationActivity.clearInputs(handler.activity);
        dialoginterface.dismiss();
    }
}
