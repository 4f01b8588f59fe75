/*
 * On the OK button, validates the entered amount and sends one FundFlowRequest for it through the
 * activity's resultHandler, showing the progress dialog first. The request uses pay type "0" and
 * switches to pay type "1" with the selected contract's serial number when the contract spinner is
 * shown and enabled.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;

import com.wellebex.trade.message.FundFlowRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.net.TradeRequests;

final class XianJinHaiKuanOkListener implements View.OnClickListener {
private final XianJinHaiKuanActivity activity;

XianJinHaiKuanOkListener(XianJinHaiKuanActivity activity) {
	this.activity = activity;
}

@Override
public final void onClick(View v) {
	switch (v.getId()) {
	case R.id.ok_button:
		// Invalid input gets a toast from validateBalanceInput, and no dialog or request follows.
		if (this.activity.validateBalanceInput()) {
			this.activity.showProgressDialog();
			FundFlowRequest fundFlowRequest = new FundFlowRequest();
			fundFlowRequest.setOccurBalance(this.activity.balanceEditText
					.getText().toString());
			fundFlowRequest.setMoneyType("0");
			fundFlowRequest.setPayType("0");
			// 设置股东代码和交易市场(默认以第一个股东代码和交易市场为参数)
			CharSequence[][] table = WinnerApplication.getInstance()
					.getCacheManager().getCurrentSession()
					.getSortedPairs();
			// table[0] holds exchange types and table[1] stock accounts, and index 0 is the first
			// pair; with a null table the request carries neither.
			if (table != null && table[0].length > 0) {
				fundFlowRequest.setExchangeType(table[0][0].toString());
				fundFlowRequest.setStockAccount(table[1][0].toString());
			}
			if (this.activity.isContractSpinnerEnabled()) {// 按照合约偿还
				fundFlowRequest.setPayType("1");
				fundFlowRequest
						.setSerialNo((String) this.activity.contractNoSpinner
								.getSelectedItem());
			}
			TradeRequests.sendRequestWithFlag(fundFlowRequest,
					this.activity.resultHandler, false);
		}
		break;
	default:
	}
}
}
