/*
 * Paged list of stock codes with an optional code filter. A click on the search button goes to
 * CreditFinanceObjectClickListener. refreshData reads the text field, fills the paging fields and
 * sends a StockCodeRequest, adding the stock code only when the field is not blank. The text field
 * is bound to a MySoftKeyBoard for input.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message.StockCodeRequest;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class CreditFinanceObjectActivity extends TradePagingListActivity {

	private Button searchButton;
	private EditText searchEditText;
	/**
	 * Created during field initialization with this activity, so it exists before onWellebexCreate
	 * attaches it to the button.
	 */
	private View.OnClickListener searchClickListener = new CreditFinanceObjectClickListener(this);

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_stocklist_activity_support_code_search);
		extraTitle = "1-21-9-2-4";
		tradeMode = 715;
		super.onWellebexCreate(bundle);
		// The views are looked up after super.onWellebexCreate. In this layout, the search field
		// has the id startdateET.
		searchButton = (Button) findViewById(R.id.search_btn);
		searchButton.setOnClickListener(searchClickListener);
		searchEditText = (EditText) findViewById(R.id.startdateET);
		mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 0);
		// Binding happens only after searchEditText has been looked up. The keyboard needs the
		// view to exist.
		mSoftKeyBoardForEditText.bindEditText(searchEditText);

	}

	@Override
	protected final boolean refreshData() {
		// This line requires searchEditText to be bound. A refresh triggered during
		// super.onWellebexCreate, before the lookup below it, would find the field null.
		String searchText = searchEditText.getText().toString();
		showProgressDialog();
		StockCodeRequest request = new StockCodeRequest();
		fillPagingParams(request);
		// A blank entry such as "  " sends the request with no stock code. Any other text, such as
		// "600", is sent unchanged as the code.
		if (!StringUtils.isBlank(searchText)) {
			request.setStockCode(searchText);
		}
		TradeRequests.sendRequestWithFlag(request, responseCallback, true);
		return true;
	}
}
