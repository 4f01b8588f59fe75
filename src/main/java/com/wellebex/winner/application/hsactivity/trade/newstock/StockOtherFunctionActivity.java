/*
 * Shows a list of trade functions for the current session through a MainMenuAdapter.
 * onWellebexCreate picks the function group from the intent's "type" extra and the session's
 * account type, merges groups where needed, and drops a fixed set of function keys, three of which
 * are the activity ids StockTabActivity gives its buy, sell and withdraw pages. The click listener
 * is created in the constructor and attached once the list exists.
 */
package com.wellebex.winner.application.hsactivity.trade.newstock;

import android.os.Bundle;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeTabListActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.MainMenuAdapter;
import com.wellebex.winner.application.menu.MenuManager;
import com.wellebex.winner.cache.MenuItem2;
import com.wellebex.winner.trade.function.FunctionItem;

import java.util.ArrayList;
import java.util.List;

public class StockOtherFunctionActivity extends AbstractTradeTabListActivity
{

    public StockOtherFunctionActivity()
    {
        itemClickListener = new OtherFunctionItemClickListener(this);
    }

    /**
     * Maps the session levels to a type string, with secondary taking precedence over tertiary,
     * then quaternary; e.g. secondary and quaternary both true gives "futures", and all three
     * false gives "general".
     */
    private String getAccountType()
    {
        boolean isFutures = getWinnerApplication().getCacheManager().getCurrentSession().isSecondaryLevel();
        boolean isMargin = getWinnerApplication().getCacheManager().getCurrentSession().isTertiaryLevel();
        boolean isOption = getWinnerApplication().getCacheManager().getCurrentSession().isQuaternaryLevel();
        if(isFutures)
            return "futures";
        if(isMargin)
            return "margin";
        return !isMargin ? isOption ? "option" : "general" : "general";
    }

    @Override
    public CharSequence getCustomeTitle()
    {
        return WinnerApplication.getInstance().getQuoteManager().getFunctionValue(getActivityId());
    }

    @Override
    protected List<MenuItem2> getMenuList()
    {
        return new ArrayList<MenuItem2>();
    }

    @Override
    public void onWellebexCreate(Bundle bundle)
    {
        // Without a session there is no account type to look up, so the activity closes before the
        // base setup runs.
        if(getWinnerApplication().getCacheManager().getCurrentSession() == null)
        {
            finish();
            return;
        }
        super.onWellebexCreate(bundle);
        listAdapter = new MainMenuAdapter(this);
        setAdapter(listAdapter);
        setOnItemClickListener(itemClickListener);
        initTabs();
        // StockTabActivity passes "query" for its query page and "other" for its last page;
        // "other", like any value not matched below, takes the final branch that merges the trade
        // and other groups.
        String type = getIntent().getStringExtra("type");
        ArrayList functions;
        if(type.equals("query"))
            functions = getWinnerApplication().getQuoteManager().getItems(getAccountType(), "1-21-4", "general_stock_query");
        else
        if(type.equals("query_hk"))
            functions = getWinnerApplication().getQuoteManager().getItems(getAccountType(), "1-21-39", "general_hugangtong_query");
        else
        if(type.equals("hk_trade"))
            functions = getWinnerApplication().getQuoteManager().getItems(getAccountType(), "1-21-39", "general_hugangtong_trade");
        else
        {
            functions = getWinnerApplication().getQuoteManager().getItems(getAccountType(), "1-21-4", "general_stock_trade");
            ArrayList<FunctionItem> otherFunctions = getWinnerApplication().getQuoteManager().getItems(getAccountType(), "1-21-4", "general_stock_other");
            // If only one group exists it is used alone; if both are null the list stays null and
            // the adapter receives null.
            if(functions == null)
                functions = otherFunctions;
            else
            if(otherFunctions != null)
                functions.addAll(otherFunctions);
        }
        if(functions != null)
        {
            // Leave out the functions with these ids
            int i = 0;
            // The index advances only when an item is kept, because remove shifts the next item
            // into position i; e.g. with [x, "1-21-4-1", y], x stays, the key at index 1 is
            // removed, and y, now at index 1, is checked next.
            while(i < functions.size()) 
            {
                FunctionItem item = (FunctionItem)functions.get(i);
                String id = item.getKey();
                if(id.equals("1-21-4-1") || id.equals("1-21-4-2") || id.equals("1-21-4-5") || id.equals("1-21-39-1") || id.equals("1-21-39-2") || id.equals("1-21-39-3") || id.equals("1-21-42") || id.equals("1-21-43"))
                    functions.remove(i);
                else
                {
                    MenuManager.getInstance().getItem(item.getKey());
                    i++;
                }
            }
        }
        listAdapter.setItems(functions);
        listAdapter.notifyDataSetChanged();
    }

    private MainMenuAdapter listAdapter;
    private AdapterView.OnItemClickListener itemClickListener;
}
