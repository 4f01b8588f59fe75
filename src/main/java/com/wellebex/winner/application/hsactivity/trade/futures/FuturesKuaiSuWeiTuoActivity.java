/*
 * Quick-entrust screen: it binds two clickable rows and four price buttons to one shared
 * KuaiSuClickListener, which receives whichever view was clicked.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;

/**
 * 快速委托
 */
public class FuturesKuaiSuWeiTuoActivity extends TradeAbstractActivity {

	/**
	 * Buttons for buying or selling at the buy price or at the sell price; each is bound only to
	 * the shared listener.
	 */
	private Button buyPriceBuyButton;
	private Button sellPriceBuyButton;
	private Button buyPriceSellButton;
	private Button sellPriceSellButton;

	/**
	 * Created with the activity and reused for all six views, so it must tell them apart by the
	 * view it is given.
	 */
	private View.OnClickListener clickListener = new KuaiSuClickListener(
			this);

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.ftt_kuaisuweituo);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_futures_kuaisuweituo_activity);
		// The buy1 and sell1 rows are clickable too and go to the same listener as the buttons.
		findViewById(R.id.ftt_buy1_tr).setOnClickListener(clickListener);
		findViewById(R.id.ftt_sell1_tr).setOnClickListener(clickListener);
		buyPriceBuyButton = (Button) findViewById(R.id.buyprice_buy_btn);
		sellPriceBuyButton = (Button) findViewById(R.id.sellprice_buy_btn);
		buyPriceSellButton = (Button) findViewById(R.id.buyprice_sell_btn);
		sellPriceSellButton = (Button) findViewById(R.id.sellprice_sell_btn);
		buyPriceBuyButton.setOnClickListener(clickListener);
		sellPriceBuyButton.setOnClickListener(clickListener);
		buyPriceSellButton.setOnClickListener(clickListener);
		sellPriceSellButton.setOnClickListener(clickListener);
	}
}
