package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.widget.CompoundButton;

final class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener
{
	final MultiBankFastTransferActivity activity;

	@Override
	public final void onCheckedChanged(CompoundButton view, boolean selected)
	{
		// The check box tag must hold the row position as an Integer; a missing tag throws.
		if (selected)
			this.activity.accountAdapter.markChecked(
					((Integer) view.getTag()).intValue(), null);
		else
			this.activity.accountAdapter.unmarkChecked(
					((Integer) view.getTag()).intValue(), null);

		int everRecordCount = activity.listView.getChildCount();

		// update the select-all box without triggering its listener
		activity.selectAllBox.setOnCheckedChangeListener(null);
		// Select-all is ticked only when the scan reaches the last visible row with every row
		// checked; the locked main row, which is never marked, counts as checked. The first
		// unchecked row unticks it.
		for (int i = 0; i < everRecordCount; i++)
		{
			if (activity.accountAdapter.isChecked(i) || i == activity.accountAdapter.getLastCheckedRow())
			{
				if (i == (everRecordCount - 1))
					activity.selectAllBox.setChecked(true);
			} else
			{
				activity.selectAllBox.setChecked(false);
				break;
			}
		}
		// The listener is restored so that user taps on select-all work again.
		activity.selectAllBox
				.setOnCheckedChangeListener(activity.selectAllListener);
	}

	ItemCheckedListener(
			MultiBankFastTransferActivity activity)
	{
		this.activity = activity;
	}
}
