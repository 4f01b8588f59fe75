/*
 * Sell variant of the share-transfer form. After the parent create hook it switches entrustType to
 * ES and runs initViews again.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Bundle;

public class ShareTransferEachSellActivity extends ShareTransferEachBuyActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		entrustType = TradeType.ES;
		initViews();
	}
	

}
