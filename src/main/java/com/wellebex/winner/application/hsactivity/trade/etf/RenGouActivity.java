package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.request4.EntrustOrderRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeETFrengouView;

/**
 * 认购
 * 
 */
public class RenGouActivity extends ETFMainActivity {

    TradeETFrengouView subscribeView;

    /**
     * Sent as an ordinary entrust order with fixed flags: bs "1", prop "N", type "0".
     */
    @Override
    public final DatasetPacket buildRequest() {
        EntrustOrderRequest request = new EntrustOrderRequest();
        request.setExchangeType(subscribeView.getStockCode());
        request.setStockCode(subscribeView.getStockName());
        request.setStockAccount(subscribeView.getAccount());
        request.setEntrustAmount(subscribeView.getAmount());
        request.setEntrustPrice(subscribeView.getEntrustType());
        request.setEntrustBs("1");
        request.setEntrustProp("N");
        request.setEntrustType("0");
        return request;
    }

    /**
     * Input is cleared only after the parent has shown the result.
     */
    @Override
    protected final void showResultView(DatasetPacket response) {
        super.showResultView(response);
        subscribeView.clearInput();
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
