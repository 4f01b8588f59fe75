/*
 * ETF subscription screen: buildRequest copies the entry view's fields into an EntrustOrderRequest
 * with fixed direction, property and type values, and onEntrustResult clears the view once the
 * parent has handled the reply.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.request4.EntrustOrderRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeETFrengouView;

/**
 * 认购
 * 
 */
public class RenGouActivity extends ETFMainActivity {

    TradeETFrengouView subscribeView;

    @Override
    public final DatasetPacket buildRequest() {
        EntrustOrderRequest request = new EntrustOrderRequest();
        request.setExchangeType(subscribeView.getExchangeType());
        request.setStockCode(subscribeView.getStockCode());
        request.setStockAccount(subscribeView.getStockAccount());
        request.setEntrustAmount(subscribeView.getAmount());
        request.setEntrustPrice(subscribeView.getPrice());
        // These three codes are constant; only the fields above vary with user input.
        request.setEntrustBs("1");
        request.setEntrustProp("N");
        request.setEntrustType("0");
        return request;
    }

    /**
     * reset(true) runs after the parent's handling, so the view is cleared only once the result
     * has been processed.
     */
    @Override
    protected final void onEntrustResult(ResponseEvent response) {
        super.onEntrustResult(response);
        subscribeView.reset(true);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_stock_rengou_activity);
        super.onWellebexCreate(savedInstanceState);
        directionLabel = "认购";
        priceEnabled = false;
        subscribeView = (TradeETFrengouView) entrustView;
    }
}
