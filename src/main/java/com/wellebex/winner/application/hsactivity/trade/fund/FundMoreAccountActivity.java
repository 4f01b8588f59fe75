/*
 * Lists the fund companies with which the user can still open an account, one "开户" (open account)
 * button per row. refreshData clears both datasets and sends two queries through responseCallback:
 * one reply reaches handleResponse and becomes response, the other arrives in onReceiveData as
 * function 7414 and becomes fundCompanyList. Whichever reply arrives second finds the other
 * already set, prunes response and posts a reload to the UI thread. renderList draws nothing until
 * both are present.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.a.c.a.a.i.entrust.ExchangeQueryRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeItemAdapter;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonFliterView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class FundMoreAccountActivity extends TradeListActivity<SixTradeButtonFliterView> {
	private View.OnClickListener openAccountClickListener;
	AlertDialog warningDialog;
	private DatasetPacket fundCompanyList;
	int accountState;
	
	@Override
	protected final void renderList(RecordRequest ds) {
		// Either dataset still being null means the second reply has not arrived yet, so the list
		// is left as it is.
		if (ds != null && fundCompanyList != null) {
			if (getItemClass() == null) {
				super.showResultView(ds);
			} else {
				TradeItemAdapter ia = new TradeItemAdapter<>(
						getApplicationContext(), getItemClass());
				ia.setFilterData(fundCompanyList, "fund_company");
				if (this.getCheckedListener() != null) {
					ia.setDataWithCheck(ds, this.getCheckedListener());
				} else {
					// Without a checked listener, each row gets a click button labelled "开户" that
					// shares the cached listener from getButtonListener.
					ia.setDataWithClick(ds, this.getButtonListener(), "开户");
				}
				setAdapter(ia);
			}
		}
	}
	
	@Override
	protected final void handleResponse(byte[] bytes, int errorNo) {
		response = new RecordRequest(bytes);
		response.setReturnCode(errorNo);
		
		if (fundCompanyList != null) {
			// 去掉已经开过户的基金公司
			for (int i = 0; i < fundCompanyList.getRecordCount(); i++) {
				fundCompanyList.setIndex(i);
				String code = fundCompanyList
						.getString("fund_company");
				// Only the first matching row is removed per company before break. Example:
				// companies {A,B} and response {A,C,B} give {C}. Duplicates survive, so {A,A}
				// minus {A} leaves {A}. Rows with an empty fund_company are skipped.
				for (int j = 0; j < response.getRecordCount(); j++) {
					response.setIndex(j);
					String account = response
							.getString("fund_company");
					if (StringUtils.isEmpty(account))
						continue;

					if (code.equals(account)) {
						response.removeRow(j);
						break;
					}
				}
			}
			runOnUiThread(new ReloadAccountListRunnable(this));
		}
	}
	
	@Override
	protected final void onReceiveData(byte[] data, int function_id) {
		switch (function_id) {
		// Same pruning as handleResponse, done here when the company list arrives after response.
		case 7414:
			fundCompanyList = new DatasetPacket(data);
			if (response != null) {
				for (int i = 0; i < fundCompanyList.getRecordCount(); i++) {
					fundCompanyList.setIndex(i);
					String code = fundCompanyList
							.getString("fund_company");
					for (int j = 0; j < response.getRecordCount(); j++) {
						response.setIndex(j);
						String account = response
								.getString("fund_company");
						if (StringUtils.isEmpty(account))
							continue;

						if (code.equals(account)) {
							response.removeRow(j);
							break;
						}
					}
				}
				runOnUiThread(new ReloadAccountListLaterRunnable(this));
			}
			break;
		// After an account application reply, a notice is posted, accountState is set to -1 and
		// RunQueryRunnable is scheduled one second later on responseCallback.
		case 7418:
			runOnUiThread(new AccountApplySubmittedRunnable(this));
			accountState = -1;
			responseCallback.postDelayed(new RunQueryRunnable(this), 1000);
			break;
		}
	}	
	@Override
	public final String getExtraInfo() {
		return "开户";
	}
	
	@Override
	protected final boolean refreshData() {
		showProgressDialog();
		// Both fields are nulled so that stale data from an earlier refresh cannot satisfy the
		// both-present checks.
		fundCompanyList = null;
		response = null;
		TradeRequests.queryFundRegistrations(responseCallback);
		TradeRequests.sendRequestWithFlag(new ExchangeQueryRequest(), responseCallback, true);
		return true;
	}

	@Override
	public final View.OnClickListener getButtonListener() {
		// The listener is created once and reused for every row.
		if (openAccountClickListener == null)
			openAccountClickListener = new AccountItemClickListener(this);
		return openAccountClickListener;
	}

	@Override
	public void onWellebexCreate(Bundle bundle) {
		tradeMode = 7417;
		noRecordMsg = "当前您没有可开户的基金公司！";
		setContentView(R.layout.trade_withdraw_activity);
		super.onWellebexCreate(bundle);
		// These two are assigned only after the base setup has run.
		useSixTradeButtons = true;
		extraTitle = "1-21-5-15";
	}

}
