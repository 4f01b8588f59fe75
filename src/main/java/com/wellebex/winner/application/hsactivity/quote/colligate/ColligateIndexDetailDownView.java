/*
 * Shows an index's detail table: buy and sell volumes plus deal values for several related
 * markets. updateQuote stores the quote, refreshes its push registration and posts
 * ColligateIndexDownUpdater with the holding message. Each push is posted as
 * ColligateIndexUnitUpdater. getKeys chooses which companion securities to subscribe to by the
 * market bits of the security type. updateStock and updateDetail do nothing.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import com.wellebex.core.packet.FieldId;
import com.wellebex.chart.indicator.PushMessage;
import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.push.PushCache;
import com.wellebex.winner.push.PushListener;

import java.util.ArrayList;
import java.util.List;

public class ColligateIndexDetailDownView extends TableLayout implements PushListener, ColligateDetailUpdateCallback{

	/**
	 * Set only by updateQuote; getKeys reads it.
	 */
	SecurityQuote stock;

	TextView buyVolumeView;
	TextView sellVolumeView;
	TextView stockADealView;
	TextView stockBDealView;
	TextView govLoanDealView;
	TextView fundDealView;
	TextView govLoanSmallView;
	TextView fundGemView;
	Handler handler = new Handler();

	/**
	 * Fixed companion ids that getKeys adds in fours: the 4352 group for type 4352 and the 4608
	 * group for type 4608.
	 */
	final FieldId shIndexPrimary = new FieldId("1A0002", 4352);
	final FieldId shIndexSecondary = new FieldId("1A0003", 4352);

	final FieldId szIndexPrimary = new FieldId("2C02", 4608);
	final FieldId szIndexSecondary = new FieldId("2C03", 4608);

	final FieldId fundIndexPrimary = new FieldId("1B0012", 4352);
	final FieldId fundIndexSecondary = new FieldId("1B0011", 4352);

	final FieldId gemIndexPrimary = new FieldId("399005", 4608);
	final FieldId gemIndexSecondary = new FieldId("399006", 4608);

	public ColligateIndexDetailDownView(Context context) {
		super(context);
	}

	public ColligateIndexDetailDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void onPush(PushMessage pushMessage) {
		// Every push is posted without filtering; the updater gets the whole message.
		post(new ColligateIndexUnitUpdater(this, pushMessage));
	}

	@Override
	public final void updateStock(SecurityQuote stock) {

	}

	@Override
	public final void updateQuote(SecurityQuote stock, HoldingMessage holdingMessage) {
		this.stock = stock;
		PushCache.refresh(this);
		if (this.stock != null)
			handler.post(new ColligateIndexDownUpdater(this, holdingMessage));
	}

	@Override
	public final void updateDetail(SecurityQuote stock, RealtimeQuote msg) {
	}

	@Override
	public final void reset() {
		// govLoanSmallView and fundGemView keep their current text.
		String empty = getResources().getString(R.string.no_data);
		buyVolumeView.setText(empty);
		sellVolumeView.setText(empty);
		stockADealView.setText(empty);
		stockBDealView.setText(empty);
		govLoanDealView.setText(empty);
		fundDealView.setText(empty);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		buyVolumeView = (TextView)findViewById(R.id.TV_buyshoushu_value);
		sellVolumeView = (TextView)findViewById(R.id.TV_sellshoushu_value);
		stockADealView = (TextView)findViewById(R.id.TV_stock_a_deal_value);
		stockBDealView = (TextView)findViewById(R.id.TV_stock_b_deal_value);
		govLoanDealView = (TextView)findViewById(R.id.TV_goverment_loan_deal_value);
		fundDealView = (TextView)findViewById(R.id.TV_fund_deal_value);
		govLoanSmallView = (TextView)findViewById(R.id.goverment_loan_small);
		fundGemView = (TextView)findViewById(R.id.fund_deal_gem);
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		if(visibility == View.VISIBLE)
			PushCache.subscribe(this);
		else
			PushCache.unsubscribe(this);
	}

	@Override
	public final List<FieldId> getKeys() {
		List<FieldId> keys = new ArrayList<FieldId>();
		if (stock != null)
		{
			keys.add(stock.getSecurity());
			if ((stock.getSecurity().getType() & 0xff00) == 4608) {
				keys.add(szIndexPrimary);
				keys.add(szIndexSecondary);
				keys.add(gemIndexPrimary);
				keys.add(gemIndexSecondary);
			} else if ((stock.getSecurity().getType() & 0xff00) == 4352) {
				keys.add(shIndexPrimary);
				keys.add(shIndexSecondary);
				keys.add(fundIndexPrimary);
				keys.add(fundIndexSecondary);
			}
		}

		return keys;
	}
}
