/*
 * Sends a cancel request for the order at the current row of activity.response once the user
 * confirms. It requires an entrust number, then picks the request class from exchangeType and, for
 * value 1, from the task manager's trade mode: option, margin, futures or plain stock. Each
 * request takes its fields from the same response row and is sent with activity.responseCallback.
 * The progress dialog is shown only on the paths that send.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.a.c.a.a.i.futures.FuturesEntrustCancelRequest;
import com.wellebex.a.c.a.a.trade.message.request.BatchEntrustRequest;
import com.wellebex.a.c.a.a.i.stocktrade.EntrustCancelRequest;
import com.wellebex.trade.request4.EntrustCancelRequest2;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;

final class WithdrawConfirmListener implements DialogInterface.OnClickListener {
    final STWithdrawActivity activity;

    WithdrawConfirmListener(STWithdrawActivity withdrawActivity) {
        activity = withdrawActivity;
    }

    /**
     * Only the positive button goes on; any other button
     * returns without sending.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Perform "Ok" Click
        if (which != DialogInterface.BUTTON_POSITIVE) {
            return; // just ignore
        }

        // getString reads whatever row response currently points at; WithdrawTagClickListener
        // moves it with setIndex.
        String entrustNo = activity.response.getString("entrust_no");
        // A missing or whitespace-only number stops here with a toast, before any progress dialog
        // appears.
        if (entrustNo == null || entrustNo.trim().length() <= 0) {
            activity.showToast("数据错误！缺少委托号");
            return;
        }

        DatasetPacket request = null;
        DataResponseHandler handler = null;

        if (activity.exchangeType == 1) {
            activity.showProgressDialog();

            // Option trading is tested first inside this branch, so a mode that reports both
            // margin and option sends the batch request.
            if (WinnerApplication.getInstance().getTaskManager().isMarginTrade()
                    || WinnerApplication.getInstance().getTaskManager().isOptionTrade()) {
                if (WinnerApplication.getInstance().getTaskManager()
                        .isOptionTrade()) {
                    // The batch request carries only a batch flag of "0" and the entrust number,
                    // with no exchange type.
                    BatchEntrustRequest batchRequest = new BatchEntrustRequest();
                    batchRequest.setBatchFlag("0");
                    batchRequest.setEntrustNo(entrustNo);
                    handler = activity.responseCallback;
                    request = batchRequest;
                } else {
                    // Margin cancels send the exchange type and entrust number, but no stock
                    // account.
                    EntrustCancelRequest cancelRequest = new EntrustCancelRequest();
                    String exchangeType = activity.response
                            .getString("exchange_type");
                    cancelRequest.setExchangeType(exchangeType);
                    cancelRequest.setEntrustNo(entrustNo);
                    handler = activity.responseCallback;
                    request = cancelRequest;
                }
            } else if (WinnerApplication.getInstance().getTaskManager()
                    .isFuturesTrade()) {
                FuturesEntrustCancelRequest futuesCancelRequest = new FuturesEntrustCancelRequest();
                // Futures rows carry their exchange in futu_exch_type instead of exchange_type.
                futuesCancelRequest.setFutuExchType(activity.response.getString("futu_exch_type"));
                futuesCancelRequest.setEntrustNo(entrustNo);
                handler = activity.responseCallback;
                request = futuesCancelRequest;
            } else {
                // The plain stock cancel adds the row's stock_account to the exchange type and
                // entrust number.
                EntrustCancelRequest2 cancelRequest = new EntrustCancelRequest2();
                String exchangeType = activity.response
                        .getString("exchange_type");
                String stockAccount = activity.response
                        .getString("stock_account");
                cancelRequest.setStockAccount(stockAccount);
                cancelRequest.setExchangeType(exchangeType);
                cancelRequest.setEntrustNo(entrustNo);
                handler = activity.responseCallback;
                request = cancelRequest;
            }
        } else if (activity.exchangeType == 3) {
            activity.showProgressDialog();

            com.wellebex.trade.message.EntrustCancelRequest cancelRequest = new com.wellebex.trade.message.EntrustCancelRequest();
            String exchangeType = activity.response.getString("exchange_type");
            String stockAccount = activity.response.getString("stock_account");
            cancelRequest.setStockAccount(stockAccount);
            cancelRequest.setExchangeType(exchangeType);
            cancelRequest.setEntrustNo(entrustNo);
            handler = activity.responseCallback;
            request = cancelRequest;
        } else {
            // Any other exchangeType sends nothing and shows no progress dialog.
            return;
        }
        // Every branch that reaches here has set request, and handler is always
        // activity.responseCallback.
        TradeRequests.sendRequestWithFlag(request, handler, false);
    }
}
