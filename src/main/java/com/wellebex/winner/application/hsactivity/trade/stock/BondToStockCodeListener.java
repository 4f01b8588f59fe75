/*
 * Reacts only to a six-character code; other lengths do nothing. It moves focus to the amount
 * field, queries the code, then picks a shareholder from the session's cached accounts for the
 * activity's trade type. Finally it sends an account query for the bond code through the
 * activity's handler.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.spec.CodeInputListener;
import com.wellebex.winner.application.hsactivity.trade.base.items.AccountChoiceDialog;
import com.wellebex.winner.net.TradeRequests;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class BondToStockCodeListener implements CodeInputListener {
	final BondToStockActivity activity;

	BondToStockCodeListener(BondToStockActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onTextChanged(CharSequence code) {
		if (code.length() == 6) {
			activity.amountEdit.requestFocus();
			HashMap<String, Object> obj = new HashMap<String, Object>();
			obj.put("stock_code", activity.bondCodeEdit.getText().toString());
			
			// If tradeType is still null or empty after queryByCode returns, a toast is shown and
			// no account query is sent.
			activity.tradeType = "";
			TradeRequests.queryByCode(activity.handler, 4, code.toString());	
			
			if (activity.tradeType == null || activity.tradeType.length() == 0) {
				activity.showToast("无此代码交易类别");
				return;
			}
			Map<String, List<String>> map = WinnerApplication.getInstance().getCacheManager().getCurrentSession().getValuesByKey();
			// With no cached account map the listener stops without any message.
			if (map == null)
			{
				return;
			}
			List<String> shareholders = map.get(activity.tradeType);
			String shareholder = null;
			// With more than one shareholder a dialog waits for a choice, and a null choice leaves
			// shareholder null, which is still passed to the query; with exactly one, it is taken
			// directly.
			if (shareholders.size() > 1) {
				Object choice = new AccountChoiceDialog(activity, shareholders).showAndWait();
				if (choice != null) {
					shareholder = choice.toString();
				}
			} else {
				shareholder = shareholders.get(0);
			}
			
			TradeRequests.sendAccountQuery(activity.bondCodeEdit.getText().toString(), activity.tradeType, shareholder, "7", activity.handler);
		}
	}
}
