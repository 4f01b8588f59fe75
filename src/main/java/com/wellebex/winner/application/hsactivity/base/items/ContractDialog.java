package com.wellebex.winner.application.hsactivity.base.items;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

/**
 * Dialog that shows a contract or agreement view with confirm and cancel buttons. The confirm
 * button exists only once the dialog is shown.
 */
public class ContractDialog extends AlertDialog {

	public ContractDialog(Context context) {
		super(context);
	}

	@Override
	public void setContentView(View view) {
		setView(view);
	}

	public final void addButton(int which, String text, DialogInterface.OnClickListener listener) {
		setButton(which, text, listener);
	}

	public final Button getConfirmButton() {
		return getButton(DialogInterface.BUTTON_POSITIVE);
	}

	public final Button getButton() {
		return getConfirmButton();
	}
}
