/*
 * Reacts to a completed code entry in the order form. After clearing the form, it checks the code
 * and checks that the trade session has cached account pairs. It then fires three requests on the
 * activity's response handler: an account-code query, a transfer lookup for the code with exchange
 * type "9", and a money query. Code set by the program can skip all of this by turning off the
 * activity's inputEnabled flag first.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Handler;

import com.wellebex.trade.message.request.TransRequest;
import com.wellebex.core.packet.AccountItem;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.spec.CodeInputListener;
import com.wellebex.winner.net.TradeRequests;

final class EntrustConfirmCallback implements CodeInputListener {
    final NewthridmarketEntrustBaseActivity activity;

    EntrustConfirmCallback(NewthridmarketEntrustBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence input) {
        // inputEnabled is turned off while the code is filled in by the program, so that change
        // neither clears the form nor sends requests.
        if (!this.activity.inputEnabled) {
            return;
        }
        // The form is cleared before the code is validated, so an invalid code still wipes the
        // earlier values.
        this.activity.clearInputs();
        if (!activity.isCodeValid()) {
            return;
        }
        int valid = 1;
        WinnerApplication app = WinnerApplication.getInstance();
        // Without cached account pairs, nothing is sent and the user is asked to reopen the page.
        if (app.getCacheManager().getTradeSession().getSortedPairs() == null) {
            activity.showToast("请重新进入当前页面，获取股东账号");
            valid = 0;
        }

        if (valid != 0) {
            activity.entrustInfo = new AccountItem();
            activity.entrustInfo.setCode(input.toString());
            TradeRequests.queryWithAccountCode(activity.responseHandler, 0L, activity.entrustInfo.getCode());

            String actionIn = null;
            // Any other entrust type leaves actionIn null, and that null is what gets set as the
            // transfer type.
            if (activity.entrustType == TradeType.IB) {
                actionIn = "6S";
            } else if (activity.entrustType == TradeType.IS) {
                actionIn = "6B";
            }

            String code = activity.entrustInfo.getCode();
            Handler handler = activity.responseHandler;
            TransRequest tReq = new TransRequest();
            String stock_code;
            // A null or blank code is sent as an empty stock code.
            if (code == null || code.trim().length() <= 0) {
                stock_code = "";
            } else {
                stock_code = code;
            }
            tReq.setStockCode(stock_code);
            tReq.setTransType("");
            tReq.setExchangeType("9");
            tReq.setTransType(actionIn);
            TradeRequests.sendRequestWithFlag(tReq, handler, false);

            com.wellebex.winner.net.TradeRequests.queryMoney(activity.responseHandler);
        }
    }
}
