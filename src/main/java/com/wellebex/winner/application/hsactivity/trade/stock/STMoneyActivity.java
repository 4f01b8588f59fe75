/*
 * Shows the account's funds split by currency. The first refresh sends one funds query, and
 * handleResponse adds a tab for each currency code 0, 1 or 2 found in the reply. selectMoneyType
 * then fills the list from the cached response for the chosen code. The response is kept and
 * reused, so switching currency reads the cached records instead of querying again.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.application.widget.HsTabView;
import com.wellebex.winner.application.widget.TabSelectListener;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.WinnerViews;

public class STMoneyActivity extends TradeAbstractListActivity {
	/**
	 * Currency code currently shown. It starts from the intent extra and is compared with each
	 * record's money_type parsed as an int.
	 */
	protected int moneyType;
	private HsTabView tabView;

	private TabSelectListener tabListener = new MoneyTypeListener(this);
	/**
	 * Set once a tab for that currency has been added, so a later response does not add the same
	 * tab twice.
	 */
	boolean renMinBiShown = false;
	boolean meiYuanShown = false;
	boolean gangBiShown = false;

	void selectMoneyType(int moneyT) {
		try {
			// Clears the list first, so a currency with no matching record ends up showing
			// nothing.
			setItemAdapter(null);
		} catch (Exception e) {
		}
		this.moneyType = moneyT;

		// 刷新
		if (response == null) {
			// 需要刷新
			refreshData();
		}
		else {
			//通过循环，找出所选币种的数据
			for (int i = 0; i < response.getRecordCount(); i++) {
				// Walks the cached records until one has the requested code, then builds the rows
				// from the response positioned at that record. Example: records with money_type
				// "0" and "2" and moneyType 2 stop at index 1. With moneyType 1, neither matches
				// and the list stays empty.
				response.setIndex(i);
				String str_MoneyType = response.getString("money_type");
				int MoneyType = -1;
				try {
					MoneyType = Integer.parseInt(str_MoneyType);
				} catch (Exception e) {
				}
				// A money_type that does not parse stays -1. On the last record it is treated as
				// the requested type, so a reply whose final record has no usable code is still
				// shown.
				if (MoneyType == -1 && i == response.getRecordCount() - 1) {
					MoneyType = moneyType;
				}
				if (MoneyType == moneyType) {
					setItemAdapter(WinnerViews.buildPlainRows(getApplicationContext(), response));
					break;
				}
			}

			// Checked after the loop: an empty reply shows the no-funds toast and leaves the list
			// cleared.
			if (response.getRecordCount() == 0) {
				showToast("没有该种资金信息");
				setItemAdapter(null);
			}
		}
	}

	@Override
	protected final void onListItemClicked(ListView listView, View v, int position, long id) {

	}

	@Override
	protected final void handleResponse(byte[] data, int errorNo) {
		// Replaces the cached response with the new reply and stores errorNo as its return code.
		response = new RecordRequest(data);
		response.setReturnCode(errorNo);
		if (response == null || response.asObject() == null)
			return;
		// Adds tabs in record order for codes 0, 1 and 2. Other codes and unparseable values add
		// nothing.
		for (int i = 0; i < response.getRecordCount(); i++) {
			response.setIndex(i);
			String str_MoneyType = response.getString("money_type");
			// 分发币种
			try {
				int moneyT = Integer.parseInt(str_MoneyType);
				if (moneyT == 0 && !renMinBiShown) {
					renMinBiShown = true;
					tabView.addTabByResId(R.string.mt_RenMinBi, android.R.id.list);
				}
				else if (1 == moneyT && !meiYuanShown) {
					meiYuanShown = true;
					tabView.addTabByResId(R.string.mt_MeiYuan, android.R.id.list);
				}
				else if (2 == moneyT && !gangBiShown) {
					gangBiShown = true;
					tabView.addTabByResId(R.string.mt_GangBi, android.R.id.list);
				}
			} catch (Exception e) {
			}
		}

		//如果只有一种币种
		if (response.getRecordCount() < 2) {
			// With zero or one record, all tabs are removed, including any added just above.
			tabView.clearTabs();
		}
		// Redisplays the currently selected code from the new data.
		selectMoneyType(moneyType);
	}

	@Override
	protected boolean refreshData() {
		// While a response is cached, no query is sent and false is returned. Currency switching
		// relies on the cached records instead.
		if (response != null)
			return false;
		showProgressDialog();
		TradeRequests.queryMoneyWithHk(responseCallback);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		tradeMode = 405;
		if (WinnerApplication.getInstance().getTaskManager().isDerivativesVersion() ||
				WinnerApplication.getInstance().getTaskManager().isFuturesMode()) {
			tradeMode = 1508;
		}

		setContentView(R.layout.trade_stock_money_activity);
		// The initial currency comes from the caller's intent extra and defaults to 0.
		moneyType = getIntent().getIntExtra("money_type_key", 0);
		tabView = (HsTabView) findViewById(R.id.tabview);
		tabView.setOnTabChangeListener(tabListener);
		extraTitle = "1-21-4-7";
	}
}
