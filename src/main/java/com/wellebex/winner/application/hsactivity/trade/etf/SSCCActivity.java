/*
 * ETF cancel screen built on TradeListActivity: onWellebexCreate maps the activity id to
 * actionType, refreshData sends the list query that actionType picks, and handleResponse routes
 * replies by function id. List replies are kept in response and drawn; cancel replies show a toast
 * and, on success, redraw and re-query. The button listener, dialog listeners and the "撤单" action
 * name feed the parent's row buttons and confirm dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.a.c.a.a.i.trade.LoginRequest;
import com.wellebex.a.c.a.a.i.trade.FundAccountQuery;
import com.wellebex.a.c.a.a.i.trade.FundAccountInfoQuery;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsNameForETF;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;

/**
 * ETF撤单
 */
public class SSCCActivity extends TradeListActivity<SixInfoButtonViewBsNameForETF> {
    /**
     * Holds "1", "4" or "5" once onWellebexCreate has run; refreshData parses it as an integer.
     */
    String actionType;

    /**
     * Function ids 28431, 7711 and 28430 are cancel replies, where a non-null asObject counts as
     * success; 9836, 9838 and 7723 are list replies stored in response. Any other id is ignored.
     * Subclasses override this to use other ids.
     */
    @Override
    protected void handleResponse(byte[] data, int functionId) {
        switch (functionId) {
        case 28431:
        case 7711:
        case 28430:
            DatasetPacket reply = new DatasetPacket(data);
            if (reply.asObject() != null) {
                showToast("撤单委托提交成功！");
                // Redraws the last stored list before re-querying, so the view shows the old rows
                // until the new reply arrives.
                handleResult(response);
                refreshData();
            } else {
                showToast("撤单委托提交失败！");
            }
            break;
        case 9836:
        case 9838:
        case 7723:
            response = new RecordRequest(data);
            handleResult(response);
            break;
        }
    }

    /**
     * Every received reply goes straight to handleResponse, so overriding that method, as
     * MoneySSCCActivity does, changes routing for all data.
     */
    @Override
    protected final void onReceiveData(final byte[] data, int functionId) {
        handleResponse(data, functionId);
    }

    public final String getActionName() {
        return "撤单";
    }

    @Override
    public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {
        return new DismissClickListener(this);
    }

    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
        return new SubmitOrderListener(this);
    }

    /**
     * actionType "4" and "5" choose the withdraw-all and withdraw-part requests. Any other value
     * lists entrusts with query type "1". actionType must already be set by onWellebexCreate, since
     * Integer.valueOf throws on null.
     */
    @Override
    protected boolean refreshData() {
        showProgressDialog();
        TradeRequest request = null;
        DataResponseHandler handler = null;
        int flag = Integer.valueOf(actionType);
        if (flag == 4) {
            handler = responseCallback;
            request = new FundAccountQuery();
        } else if (flag == 5) {
            handler = responseCallback;
            request = new FundAccountInfoQuery();
        } else {
            handler = responseCallback;
            request = new LoginRequest();
            ((LoginRequest) request).setActionIn("1");
        }

        TradeRequests.sendRequestWithFlag(request, handler, true);
        return true;
    }

    /**
     * Creates the listener on first use and returns the same instance afterward, so every call
     * gets one shared listener.
     */
    @Override
    public final View.OnClickListener getButtonListener() {
        if (clickListener4 == null) {
            clickListener4 = new CancelOrderClickListener(this);
        }
        return clickListener4;
    }

    private View.OnClickListener clickListener4;

    int sessionIndex;

    /**
     * The layout must be set before findViewById can find R.id.operate, whose header is then
     * labeled "操作"; tradeMode, noRecordMsg and the six-button flag are also set before the parent
     * setup runs.
     */
    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        tradeMode = 7723;
        noRecordMsg = "当前您没有可撤单！";
        setContentView(R.layout.trade_withdraw_activity);
        useSixTradeButtons = true;

        ((TextView) findViewById(R.id.operate)).setText("操作");

        // The activity_id extra is required, since equals is called on it. Two ids map to "4" and
        // "5" and every other id maps to "1". It is set before super.onWellebexCreate so it is
        // ready if the parent refreshes during creation.
        actionType = getIntent().getStringExtra("activity_id");
        if (actionType.equals("1-21-13-2-7")) {
            actionType = "4";
        } else if (actionType.equals("1-21-13-2-8")) {
            actionType = "5";
        } else {
            actionType = "1";
        }
        super.onWellebexCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
