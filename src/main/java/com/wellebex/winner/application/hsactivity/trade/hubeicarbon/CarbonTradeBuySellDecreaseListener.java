/*
 * Click handler that lowers the amount field by one step, clamps the result at zero and writes it
 * back to the field.
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.view.View;

import com.wellebex.winner.util.StringUtils;

final class CarbonTradeBuySellDecreaseListener implements View.OnClickListener {
	
	final CarbonTradeBuySellView view;
	
	CarbonTradeBuySellDecreaseListener(CarbonTradeBuySellView view) {
		super();
		this.view = view;
	}
	
	@Override
	public final void onClick(View clickedView) {
		String text = view.amountEdit.getText().toString();
		try {
			view.amount = StringUtils.parseInt(text, 0);
		} catch (Exception exception) {
		}
		view.amount = view.amount - view.amountStep;
		// Text 5 with step 10 gives -5, which is clamped to 0.
		if (view.amount < 0)
			view.amount = 0;
		view.amountEdit.setText(String.valueOf(view.amount));
	}
}
