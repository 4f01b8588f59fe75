/*
 * Sends a new entrust request each time the watched text changes. The request is built from the
 * person view's stored kind response and the date in its end-date field, and the view's handler
 * receives the reply.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.trade.credit.request.EntrustRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.net.TradeRequests;

final class PersonTextWatcher implements TextWatcher {
	final RepurchasePersonView personView;

	PersonTextWatcher(RepurchasePersonView personView) {
		this.personView = personView;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// Nothing is sent until a kind response has been stored on the view.
		if (personView.kindResponse != null) {
			EntrustRequest entrustrequest = new EntrustRequest();
			entrustrequest
					.setExchangeType(personView.kindResponse.getExchangeType());
			// The stock account is the trade session's first value for the kind's exchange type.
			entrustrequest
					.setStockAccount(WinnerApplication.getInstance()
							.getCacheManager().getTradeSession()
							.getFirstValue(personView.kindResponse.getExchangeType()));
			// The stock code and contract id go out empty and the balance as zero. Of the fields
			// set here, only the back date comes from what the user entered.
			entrustrequest.setStockCode("");
			entrustrequest
					.setFunderNo(personView.kindResponse.getFunderNo());
			entrustrequest.setEntrustBalance("0");
			entrustrequest.setEntrustDate(personView.kindResponse
					.getEntrustDate());
			entrustrequest.setDateBack(personView.endDateEdit.getText()
					.toString());
			entrustrequest.setJoinContractId("");
			entrustrequest.setSrpKindCode(personView.kindResponse
					.getSrpKindCode());
			entrustrequest.setSrpKind("34");
			TradeRequests.sendRequestWithFlag(entrustrequest,
					personView.handler, false);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	@Override
	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	}
}
