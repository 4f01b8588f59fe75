/*
 * Runs the loan withdraw list page. refreshData requests the list with an ActionInRequest flagged
 * "1", and the 9055 reply becomes the response records shown. Row buttons share one
 * CancelConfirmListener, and the confirm dialog's positive button uses a CancelEntrustListener
 * while the negative button uses a NegativeButtonListener. A 9052 reply shows a success toast,
 * reprocesses the selected row and reloads the list.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.request3.ActionInRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.net.TradeRequests;

public class LoanWithdrawActivity extends TradeListActivity<SixInfoButtonViewBsName> {
    /**
     * Row position that response is moved to when a 9052 reply arrives.
     */
    int selectedRow;
    private View.OnClickListener clickListener;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // These are set before super.onWellebexCreate, so they are in place while base creation
        // runs. extraTitle and useSixTradeButtons are set only after it returns.
        tradeMode = 401;
        noRecordMsg = "当前您没有可撤单！";
        setContentView(R.layout.trade_withdraw_activity);
        super.onWellebexCreate(savedInstanceState);
        extraTitle = "1-21-22-1-4";
        useSixTradeButtons = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected final void handleResponse(byte[] data, int functionid) {
        switch (functionid) {
            case 9052:// 撤单委托提交协议
                showToast("撤单委托提交成功！");
                // Moves to the selected row and reprocesses it before the reload that refreshData
                // sends.
                response.seek(selectedRow);
                handleResult(response);
                refreshData();
                break;
            case 9055:
                // Each 9055 reply replaces the previous response records; any other function id is
                // ignored.
                response = new RecordRequest(data);
                handleResult(response);
                break;
        }
    }

    @Override
    final protected void onReceiveData(byte[] data, int functionID) {
        // All received data goes through handleResponse, so the switch there is the only dispatch
        // point.
        handleResponse(data, functionID);
    }

    @Override
    public final String getExtraInfo() {
        return "撤单";
    }

    @Override
    public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
        return new NegativeButtonListener(this);
    }

    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        return new CancelEntrustListener(this);
    }

    @Override
    final protected boolean refreshData() {
        // The progress dialog is shown before the request is sent; the reply goes to
        // responseCallback.
        showProgressDialog();
        ActionInRequest request = new ActionInRequest();
        request.setActionIn("1");
        TradeRequests.sendRequestWithFlag(request, responseCallback, true);
        return true;
    }

    @Override
    public final View.OnClickListener getButtonListener() {
        // Created once on first use and reused, so every row button shares the same listener.
        if (clickListener == null) {
            clickListener = new CancelConfirmListener(this);
        }
        return clickListener;
    }
}
