package com.wellebex.winner.application.hsactivity.trade.items;

import android.text.TextUtils;
import android.view.View;

import com.wellebex.winner.util.AmountFormat;
import com.wellebex.winner.util.AmountUtils;

/**
 * Shows the asset values for the given currency.
 */
final class TradeZiChanRefreshRunnable implements Runnable {
    private final TradeZiChanView view;
    private final String currency;

    TradeZiChanRefreshRunnable(TradeZiChanView view, String currency) {
        this.view = view;
        this.currency = currency;
    }

    @Override
    public final void run() {
        // An empty currency is treated as "0".
        String moneyType = this.currency;
        if (TextUtils.isEmpty(moneyType)) {
            moneyType = "0";
        }
        // The scan rewinds to the first row each time, so the getters below read the row whose
        // money type matches.
        this.view.assetData.clearRecords();
        // Moves the cursor to the row of the given currency
        while (this.view.assetData.moveNext() && !moneyType.equals(this.view.assetData.getMoneyType())) {
        }
        String currencyName;
        // Codes "1" and "2" get their own labels. "0" and any other code share the default label.
        if (!moneyType.equals("0")) {
            if (moneyType.equals("1")) {
                currencyName = "美元";
            } else if (moneyType.equals("2")) {
                currencyName = "港币";
            } else {
                currencyName = "人民币";
            }
        } else {
            currencyName = "人民币";
        }
        this.view.totalLabel.setText("总资产(" + currencyName + "):");
        // Only the total uses getValue, with the unit view shown just for SCALED amounts. The
        // other fields show getText.
        AmountFormat amount = AmountUtils.format(this.view.assetData.getAssetBalance());
        this.view.totalValue.setText(amount.getValue());
        this.view.unitView.setVisibility(amount.getType() == AmountFormat.SCALED ? View.VISIBLE : View.GONE);
        this.view.balanceView.setText(AmountUtils.format(this.view.assetData.getCurrentBalance()).getText());
        this.view.marketValueView.setText(AmountUtils.format(this.view.assetData.getMarketValue()).getText());
        this.view.availableView.setText(AmountUtils.format(this.view.assetData.getEnableBalance()).getText());
    }
}
