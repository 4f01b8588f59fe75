/*
 * Investment product list page: it inflates its layout, finds the InvestListView and calls refresh
 * once; the title comes from a string resource and showSearch returns false.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.os.Bundle;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.productstore.view.InvestListView;

/**
 * 投资 list页面
 */
public class InvestListActivity extends AbstractActivity {

    private InvestListView listView;

    @Override
    public void onWellebexCreate(Bundle icicle) {
        setContentView(R.layout.invest_list_activity);
        listView = (InvestListView) findViewById(R.id.investlistview);
        // Refresh runs only here at creation, not again on resume.
        listView.refresh();
    }

    @Override
    public boolean showSearch() {
        return false;
    }

    @Override
    public CharSequence getCustomeTitle() {
        return getResources().getString(R.string.invest_product);
    }

}
