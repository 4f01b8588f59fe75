/*
 * Lists the current holdings for exchange type G as a TradeListActivity of SixInfoViewIncome rows,
 * with an asset summary view above them. onWellebexCreate sets up the list, the header labels and
 * the account. Each refreshData reloads the summary and sends a shareholder query for that account
 * through responseCallback, with tradeMode 7766.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellebex.trade.request2.ShareholderQueryRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewIncome;
import com.wellebex.winner.application.hsactivity.trade.items.TradeHKZiChanView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.net.TradeRequests;

public class HKChiCangActivity extends TradeListActivity<SixInfoViewIncome>
{
	private TradeHKZiChanView zichanView;

	private String stockAccount;

	@Override
	public void onWellebexCreate(Bundle bundle)
	{
		tradeMode = 7766;
		noRecordMsg = "当前您没有持仓！";
		setContentView(R.layout.trade_hk_chicang_activity);
		zichanView = (TradeHKZiChanView) findViewById(R.id.trade_zichan_view);
		getListView().setOnCreateContextMenuListener(this);
		getListView().setTextFilterEnabled(false);
		getListView().requestFocus();
		getListView().requestFocusFromTouch();
		super.onWellebexCreate(bundle);
		extraTitle = "1-21-4-6";

		tableHeaderLabels[0] = (TextView) findViewById(R.id.leftview);
		tableHeaderLabels[1] = (TextView) findViewById(R.id.centerview);
		tableHeaderLabels[2] = (TextView) findViewById(R.id.rightview);

		// An intent extra needzichan of exactly "1" hides the asset summary. refreshData still
		// calls it, because the view is only hidden, not removed.
		if (getIntent() != null && "1".equals(getIntent().getStringExtra("needzichan")))
		{
			zichanView.setVisibility(View.GONE);
		}
		
		stockAccount = WinnerApplication.getInstance().getCacheManager().getCurrentSession()
				.getFirstValue("G");
		// A session without a G value falls back to an empty account, so the query in refreshData
		// never gets null.
		if (stockAccount == null)
			stockAccount = "";
	}

	@Override
	protected final boolean refreshData()
	{
		zichanView.refreshDisplay();
		zichanView.requestData();
		ShareholderQueryRequest request = new ShareholderQueryRequest();
		request.setExchangeType("G");
		request.setStockAccount(stockAccount);
		TradeRequests.sendRequestWithFlag(request, responseCallback, true);
		return true;
	}
}
