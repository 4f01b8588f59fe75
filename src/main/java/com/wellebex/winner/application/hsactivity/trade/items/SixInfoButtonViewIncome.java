/*
 * Button row whose six texts are coloured by profit through getColorFor key 1, which reads
 * income_balance and falls back to hold_profit.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.trade.message2.RecordRequest;

public class SixInfoButtonViewIncome extends SixTradeButtonView {

	public SixInfoButtonViewIncome(Context paramContext) {
		super(paramContext);
	}

	@Override
	protected final void bindExtra(RecordRequest recordRequest)
	{
		super.bindExtra(recordRequest);
		this.textColor = getColorFor(recordRequest, 1);
	}

}
