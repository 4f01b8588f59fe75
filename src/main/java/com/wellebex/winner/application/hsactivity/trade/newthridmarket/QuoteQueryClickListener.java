package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.view.View;

final class QuoteQueryClickListener implements View.OnClickListener {
    final NewthridmarketQuoteQueryActivity activity;

    QuoteQueryClickListener(NewthridmarketQuoteQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view's tag must be an Integer row index. The dataset is moved to that row
        // before openTradePage runs.
        this.activity.datasetIndex = (Integer) v.getTag();
        this.activity.response.setIndex(this.activity.datasetIndex);
        NewthridmarketQuoteQueryActivity.openTradePage(this.activity);
    }
}
