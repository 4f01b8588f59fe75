/*
 * Runs a date-range query. doQuery reads the inherited start and end date fields and sends them
 * unchanged as a 7450 request with request_num "1000", and the reply goes to responseCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.net.TradeRequests;

public class FundHisApplyActivity extends TradeWithDateActivity {

    protected final boolean doQuery() {
        showProgressDialog();
        String beginDate = startDateEdit.getText().toString();
        String endDate = endDateEdit.getText().toString();
        RecordRequest request = new RecordRequest(103, 7450);
        request.putString("begin_date", beginDate);
        request.putString("end_date", endDate);
        request.putString("request_num", "1000");
        TradeRequests.sendRequestWithFlag(request, responseCallback, true);
        return true;
    }


    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
        // tradeMode and extraTitle are set only after super.onWellebexCreate has run.
        tradeMode = 7450;
        extraTitle = "1-21-5-8";
    }

}
