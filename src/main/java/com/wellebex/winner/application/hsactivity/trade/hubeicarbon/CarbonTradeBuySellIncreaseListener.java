package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.view.View;

import com.wellebex.winner.util.StringUtils;

final class CarbonTradeBuySellIncreaseListener implements View.OnClickListener {
	
	final CarbonTradeBuySellView view;
	
	CarbonTradeBuySellIncreaseListener(CarbonTradeBuySellView carbontradebuysellview) {
		super();
		view = carbontradebuysellview;
	}
	
	@Override
	public final void onClick(View view1) {
		String s = view.amountEdit.getText().toString();
		try {
			// Empty or non-numeric text falls back to 0. If toInt throws, the previous
			// directionBuy is kept.
			view.directionBuy = StringUtils.parseInt(s, 0);
		} catch (Exception exception) {
		}
		// directionBuy works as the amount and directionSell as the step. Text 100 with step 10
		// gives 110.
		view.directionBuy = view.directionBuy + view.directionSell;
		if (view.directionBuy < 0)
			view.directionBuy = 0;
		view.amountEdit.setText(String.valueOf(view.directionBuy));
	}
}
