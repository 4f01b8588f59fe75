/*
 * Trade screen whose creation hook is empty, so it inflates no layout and loads no data.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;

/**
 * 合同签署
 */
public class ContractSignActivity extends TradeAbstractActivity {

	@Override
	public void onWellebexCreate(Bundle icicle) {
	}

}
