package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.view.View;

import com.wellebex.winner.util.StringUtils;

final class CarbonTradeBuySellIncreaseListener implements View.OnClickListener {
	
	final CarbonTradeBuySellView view;
	
	CarbonTradeBuySellIncreaseListener(CarbonTradeBuySellView view) {
		super();
		this.view = view;
	}
	
	@Override
	public final void onClick(View clickedView) {
		String text = view.amountEdit.getText().toString();
		try {
			// Empty or non-numeric text falls back to 0. If toInt throws, the previous
			// amount is kept.
			view.amount = StringUtils.parseInt(text, 0);
		} catch (Exception exception) {
		}
		// Text 100 with step 10 gives 110.
		view.amount = view.amount + view.amountStep;
		if (view.amount < 0)
			view.amount = 0;
		view.amountEdit.setText(String.valueOf(view.amount));
	}
}
