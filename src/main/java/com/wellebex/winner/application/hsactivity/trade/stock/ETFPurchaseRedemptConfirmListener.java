/*
 * Holds the account, fund code and amount captured when the confirmation dialog was built, and
 * sends them as an entrust order at price "1" through the activity's handler. The direction is
 * read from the activity's purchaseFlag at click time: "1" when set, "2" otherwise.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

import com.wellebex.trade.request4.EntrustOrderRequest;
import com.wellebex.winner.net.TradeRequests;

final class ETFPurchaseRedemptConfirmListener implements DialogInterface.OnClickListener {
		final ETFPurchaseRedemptActivity activity;
		final String account;
		final String fundCode;
		final String amount;
		

		ETFPurchaseRedemptConfirmListener(final ETFPurchaseRedemptActivity activity, String account,
					String fundCode, String amount) {
			this.activity = activity;
			this.account = account;
			this.fundCode = fundCode;
			this.amount = amount;
		}

		public final void onClick(DialogInterface dialog, int b) {
			// Clearing resultPending lets the reply task show a failure message again for this new
			// order, since it only shows one while the flag is false.
			activity.resultPending = false;
			dialog.dismiss();
			activity.showProgressDialog();

			EntrustOrderRequest request = new EntrustOrderRequest();
			request.setStockCode(account);
			request.setEntrustPrice("1");
			request.setExchangeType(fundCode);
			request.setEntrustAmount(amount);
			request.setStockAccount(activity.stockAccountCode);
			request.setEntrustBs(activity.purchaseFlag?"1":"2");
			TradeRequests.sendRequestWithFlag(request,
						activity.handler, false);
		}
	}
