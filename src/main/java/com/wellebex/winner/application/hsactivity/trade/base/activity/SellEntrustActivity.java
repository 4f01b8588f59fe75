/*
 * Turns the generic entrust screen into a sell form. A positive price with a complete stock code
 * triggers a transfer query through onInputPrice. handleOtherMessage parses the function 300
 * reply, and checkEntrustResult writes the sellable amount. Quote details fill in an empty price.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Bundle;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.request4.EntrustQueryResult;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class SellEntrustActivity extends EntrustActivity {
    protected final void checkEntrustResult(EntrustQueryResult queryResult) {
        String str = queryResult.getErrorNo();
        // Success means at least one record and an error code that is empty or "0"; the first
        // record's enable amount is then used, otherwise "0".
        if (queryResult.getRecordCount() > 0 && (StringUtils.isEmpty(str) || "0".equals(str))) {
            queryResult.setIndex(0);
            entrustView.setEnableAmount(queryResult.getEnableAmount());
        } else {
            entrustView.setEnableAmount("0");
        }
    }

    @Override
    protected void onInputPrice(String price) {
        TradeRequests.sendTransferRequest(false, responseCallback, entrustView.getStockCode(), entrustView.getStockAccount(),
                false, entrustView.getExchangeType(), entrustView.getEntrustProp(), price);
    }

    @Override
    protected final void onOrderDetails(String sellPrice1, String buyPrice1, String sellQty1, String buyQty1,String lastPrice) {
        super.onOrderDetails(sellPrice1, buyPrice1, sellQty1, buyQty1,lastPrice);
        String nowPrice = entrustView.getPrice();
        // Only fills an empty price. The first positive value wins, in the order sell price, buy
        // price, sell quantity, buy quantity. For example, sell price "0" and buy price "10.5" set
        // "10.5". All four are parsed first, so one empty or unparsable value throws and skips the
        // fill.
        if (StringUtils.isEmpty(nowPrice)) {
            try {
                float lastSellPrice=Float.parseFloat(sellPrice1);
                float lastBuyPrice=Float.parseFloat(buyPrice1);
                float lastSellQty=Float.parseFloat(sellQty1);
                float lastBuyQty=Float.parseFloat(buyQty1);
                if(!StringUtils.isEmpty(sellPrice1)&&lastSellPrice>0.00001){
                    entrustView.postSetCode(sellPrice1);
                }else if(!StringUtils.isEmpty(buyPrice1)&&lastBuyPrice>0.00001){
                    entrustView.postSetCode(buyPrice1);
                }else if(!StringUtils.isEmpty(sellQty1)&&lastSellQty>0.00001){
                    entrustView.postSetCode(sellQty1);
                }else if(!StringUtils.isEmpty(buyQty1)&&lastBuyQty>0.00001){
                    entrustView.postSetCode(buyQty1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected boolean handleOtherMessage(ResponseEvent data) {
        // Function 300 replies are handled here and return true; any other reply returns false.
        if (300 == data.getFunctionId()) {
            EntrustQueryResult result = new EntrustQueryResult(data.getMessageBody());
            checkEntrustResult(result);
            return true;
        }
        return false;
    }

    protected void submitIfPriceValid() {
        // Queries only on a complete code: 6 characters, or 5 in the HK versions (HK codes have five digits).
        int len = 6;
        // Either HK check lowers the required code length to 5.
        if (WinnerApplication.getInstance().getTaskManager().isHkVersion() || WinnerApplication.getInstance().getTaskManager().isHkTradeVersion()) {
            len = 5;
        }
        if (entrustView.getStockCode().length() == len) {
            onInputPrice(entrustView.getPrice());
        }
    }

    @Override
    protected final void onEntrustPriceChanged(String price) {
        super.onEntrustPriceChanged(price);

        String entrustPrice = entrustView.getPrice();
        try {
            // A price below 0.00001, or one that fails to parse, stops before the query.
            float p = Float.parseFloat(entrustPrice);
            if (0.00001 > p) {
                return;
            }
        } catch (Exception e) {
            return;
        }

        submitIfPriceValid();
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
        // Labels are set after the base setup, so they replace any labels the base set there.
        updateOkButton(1, "卖出");
        directionLabel = "委托卖出";
        entrustView.setEnableAmountLabel("可卖");
    }
}
