package com.wellebex.winner.application.hsactivity.trade.base.callback;

import android.content.DialogInterface;

/**
 * A page that supplies the buttons of its own confirm dialog (AbstractActivity shows that dialog
 * with these listeners).
 */
public interface DialogClickProvider {

	DialogInterface.OnClickListener getNegativeButtonOnClickListener();

	DialogInterface.OnClickListener getPositiveButtonOnClickListener();
}
