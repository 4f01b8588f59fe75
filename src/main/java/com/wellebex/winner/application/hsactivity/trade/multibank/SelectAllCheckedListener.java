package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.widget.CompoundButton;

/**
 * Select-all box handler that marks or unmarks the visible rows; ItemCheckedListener detaches it
 * while syncing the box, so row changes do not trigger it.
 */
final class SelectAllCheckedListener implements
		CompoundButton.OnCheckedChangeListener
{
	final MultiBankFastTransferActivity activity;

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked)
	{
		if (isChecked)
		{
			this.activity.checkAllItems();
		} else
		{
			this.activity.uncheckAllItems();
		}
	}

	SelectAllCheckedListener(
			MultiBankFastTransferActivity activity)
	{
		this.activity = activity;
	}
}
