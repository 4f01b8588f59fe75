/*
 * Close button handler of the all-succeeded result dialog; it calls startCollect, which shows the
 * progress dialog and requests the account list again.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.content.DialogInterface;

final class ConfirmCollectListener implements DialogInterface.OnClickListener
{
	final MultiBankFastTransferActivity activity;

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		this.activity.startCollect();
	}

	ConfirmCollectListener(MultiBankFastTransferActivity activity)
	{
		this.activity = activity;
	}
}
