/*
 * Sets the select-all box after an account-list load: ticked the first time, while allChecked is
 * still true, and unticked on later loads once the flag is false.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

final class SelectAllResetTask implements Runnable
{
	final MessageDispatchTask task;

	SelectAllResetTask(MessageDispatchTask task)
	{
		this.task = task;
	}

	@Override
	public final void run()
	{
		if (this.task.handler.activity.allChecked)
		{
			// Ticking fires SelectAllCheckedListener, which marks the visible rows.
			this.task.handler.activity.selectAllBox.setChecked(true);
			this.task.handler.activity.allChecked = false;
		} else
		{
			this.task.handler.activity.selectAllBox.setChecked(false);
		}
	}
}
