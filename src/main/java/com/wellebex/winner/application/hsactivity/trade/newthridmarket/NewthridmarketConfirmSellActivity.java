package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Bundle;

public class NewthridmarketConfirmSellActivity extends NewthridmarketConfirmBuySellActivity {

	@Override
	public void onWellebexCreate(Bundle bundle) {
		// Must be set before super.onWellebexCreate reads it; otherwise the screen opens as a buy.
		getIntent().putExtra("tradeType", TradeType.IS);
		super.onWellebexCreate(bundle);
	}

}
