/*
 * Shows a paged list of securities from a StockCodeQuery, optionally narrowed to a code typed into
 * a search field. A click listener built with this activity starts the search. refreshData reads
 * the field, adds the base class's paging parameters and sends the request with the shared
 * response callback.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message.StockCodeQuery;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

/**
 * 支持融资标的证券
 * 
 */
public class CreditStocksObjectActivity extends TradePagingListActivity {
	private Button searchButton;
	private EditText searchEdit;

	/**
	 * Built when the instance is created, but only attached to searchButton in onWellebexCreate.
	 */
	private View.OnClickListener searchClickListener = new CreditStocksObjectClickListener(this);

	@Override
	protected final boolean refreshData() {
		// The typed code is read on every refresh, so each search or page request uses what is in
		// the field at that moment.
		String code = this.searchEdit.getText().toString();
		showProgressDialog();
		StockCodeQuery request = new StockCodeQuery();
		fillPagingParams(request);
		// A blank entry (empty or only whitespace) leaves the stock code unset, so the query goes
		// out with the paging parameters alone.
		if (!StringUtils.isBlank(code)) {
			request.setStockCode(code);
		}
		TradeRequests.sendRequestWithFlag(request, this.responseCallback, true);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_stocklist_activity_support_code_search);
		extraTitle = "1-21-9-3-4";
		tradeMode = 716;
		// The layout, title and mode are set before the super call, and the search views are
		// looked up only after it returns.
		super.onWellebexCreate(savedInstanceState);
		searchButton = (Button) findViewById(R.id.search_btn);
		searchButton.setOnClickListener(searchClickListener);
		// The search text comes from the view with id startdateET in this layout.
		searchEdit = (EditText) findViewById(R.id.startdateET);
		mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 0);// 定制键盘
		mSoftKeyBoardForEditText.bindEditText(searchEdit);
	}
}
