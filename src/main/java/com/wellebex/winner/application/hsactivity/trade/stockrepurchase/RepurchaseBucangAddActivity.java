/*
 * Stock picker for a top-up: requestData sends a DialogCancelListener request for the intent's
 * exchange type and sets requestType to 403, and the list uses RepurchaseHoldAdapter, given the
 * intent's "shizhi" extra when an intent exists. Before handing back, finishWithTotal checks every
 * share count entered in the shared RepurchaseNormalEntrustPage.selectedStocks.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import com.wellebex.trade.request4.DialogCancelListener;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.RepurchaseHoldAdapter;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.util.Map;

/**
 * 添加补仓用的股票
 */
public class RepurchaseBucangAddActivity extends RepurchaseNormalAddActivity {

    @Override
    protected final String[] getRequestHandler() {
        // These three strings serve as the column headers: code/name, stock/needed, shares to add.
        return new String[]{"代码/名称", "库存/需补", "补充股数"};
    }

    @Override
    protected final void requestData() {
        showProgressDialog();
        requestType = 403;
        DialogCancelListener request = new DialogCancelListener();
        request.setStockCode("");
        // Without an intent the exchange type is left unset and only the empty stock code is sent.
        if (getIntent() != null)
            request.setExchangeType(getIntent().getStringExtra("exchange_type"));
        TradeRequests.sendRequestWithFlag(request, mHandler,true);
    }

    @Override
    protected final void finishWithTotal() {
        if(RepurchaseNormalEntrustPage.selectedStocks != null){
            for (Map.Entry<Integer, String> entry : RepurchaseNormalEntrustPage.selectedStocks.entrySet()) {
                int index = entry.getKey();
                String vol = entry.getValue();
                // Blank entries are skipped; the first non-blank volume that is not an integer,
                // such as "150.5", shows a toast and returns before super.finishWithTotal runs.
                if(StringUtils.isEmpty(vol) || StringUtils.isIntegerNumeric(vol))//判断是否为整数
                    continue;
                StringUtils.showToast("股票数量输入错误，必须为整数");
                return;
            }
        }
        super.finishWithTotal();
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "选择补仓";
    }

    @Override
    protected final void createNormalAdapter() {
        // Without an intent the adapter is built with no "shizhi" value.
        normalAdapter = getIntent() != null ? new RepurchaseHoldAdapter(this, getIntent().getStringExtra("shizhi")) : new RepurchaseHoldAdapter(this);
    }
}
