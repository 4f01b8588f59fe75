/*
 * Money-fund ETF cancel screen: it reuses SSCCActivity's list and dialogs, but lists entrusts with
 * its own ActionQueryRequest, ignoring actionType, and answers a different pair of function ids.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.content.DialogInterface;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.a.c.a.a.i.trade.ActionQueryRequest;
import com.wellebex.winner.net.TradeRequests;

/**
 * 货币ETF撤单/委托状态 
 */
public class MoneySSCCActivity extends SSCCActivity {

	/**
	 * Function id 28529 stores the list reply in response and shows it; 28528 is a cancel reply,
	 * which on success redraws the stored list and re-queries. Other ids are ignored.
	 */
	@Override
	protected final void handleResponse(final byte[] data, int functionId) {
        switch (functionId) {
        case 28529:
            response = new RecordRequest(data);
            handleResult(response);
            break;
        case 28528:
            DatasetPacket reply = new DatasetPacket(data);
            if (reply.asObject() != null) {
                showToast("撤单委托提交成功！");
                handleResult(response);
                refreshData();
            } else{
                showToast("撤单委托提交失败！");
            }
            break;
        }
    }
	
	/**
	 * Replaces the parent's SubmitOrderListener with a CancelEntrustListener for the dialog's
	 * confirm button.
	 */
	@Override
	public DialogInterface.OnClickListener getPositiveButtonOnClickListener(){
		return new CancelEntrustListener(this);
	}

    @Override
    protected final boolean refreshData() {
        ActionQueryRequest request = new ActionQueryRequest();
        request.setQueryType("1");
        request.setActionIn("1");
        TradeRequests.sendRequestWithFlag(request, responseCallback, true);
        return true;
    }
}
