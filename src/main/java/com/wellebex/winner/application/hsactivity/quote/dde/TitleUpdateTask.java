/*
 * Refreshes the DDE screen's title and its stock navigation buttons on the UI thread. On its first
 * run with menu data present, it builds the activity's stockList, which switchToPreviousStock and
 * switchToNextStock then cycle through. The buttons are shown only when that list holds more than
 * one stock.
 */
package com.wellebex.winner.application.hsactivity.quote.dde;

import android.view.View;
import android.widget.ImageButton;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

final class TitleUpdateTask implements Runnable {
    final StockDDEActivity activity;
    
    TitleUpdateTask(StockDDEActivity activity){
        this.activity=activity;
    }
    
    @Override
    public final void run() {
        List<SecurityQuote> list = WinnerApplication.getInstance().getMenuData().items;
        // Filled only once, keeping stock-type ids from the menu data, which is null when no list
        // opened the stock. Later changes to the menu data are not picked up.
        if (activity.stockList == null && list != null) {
            activity.stockList = new ArrayList<SecurityQuote>();
            for (SecurityQuote secu : list) {
                // Only stock-type securities are kept, so paging skips any other types in the
                // menu.
                if (StringUtils.isStockType(secu.getSecurity())) {
                    activity.stockList.add(secu);
                }
            }
        }
        
        // The buttons are looked up here on first need and cached on the activity for later runs.
        if(activity.leftButton2 == null){
            activity.leftButton2 = (ImageButton) activity. findViewById(R.id.left_button);
        }
        if(activity.rightButton2 == null){
            activity.rightButton2 = (ImageButton) activity. findViewById(R.id.right_button);
        }
        
        // When there is no current stock, neither branch runs, and the title and buttons stay as
        // they were.
        if (activity.stockList != null && activity.stockList.size() > 1 && activity.currentStock != null) {
            activity.leftButton2.setVisibility(View.VISIBLE);
            activity.rightButton2.setVisibility(View.VISIBLE);
            activity.titleChild.setVisibility(View.VISIBLE);
            activity.titleTv.setText(StringUtils.formatStockCode(activity.currentStock.getCode()));
            activity.titleChild.setText(activity.currentStock.getSecurityName());
        } else if (activity.currentStock != null) {
            activity.leftButton2.setVisibility(View.GONE);
            activity.rightButton2.setVisibility(View.GONE);
            activity.titleChild.setVisibility(View.VISIBLE);
            activity.titleTv.setText(StringUtils.formatStockCode(activity.currentStock.getCode()));
            activity.titleChild.setText(activity.currentStock.getSecurityName());
        }
        
    }
}
