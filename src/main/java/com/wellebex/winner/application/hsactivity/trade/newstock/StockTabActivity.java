/*
 * Hosts a row of trade screens as ViewPager pages, each page being the window of a child activity
 * started through a LocalActivityManager, with a ScrollMenuBar of titles above. onWellebexCreate
 * builds five or six titles and the same number of pages, adding the sixth only when the filtered
 * trade menu is not empty. The intent's "index" extra decides which pages keep stock_key and which
 * page shows first. onResume reloads the first page once.
 */
package com.wellebex.winner.application.hsactivity.trade.newstock;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.info.item.ScrollMenuBar;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.application.hsactivity.trade.cultural.CulturalBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.cultural.CulturalSellActivity;
import com.wellebex.winner.application.hsactivity.trade.hubeicarbon.CarbonBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.hubeicarbon.CarbonSellActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.STChiCangActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.STWithdrawActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.StockBuyActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.StockSellActivity;
import com.wellebex.winner.application.items.ViewPagerAdapter;
import com.wellebex.winner.application.menu.MenuManager;
import com.wellebex.winner.trade.function.FunctionItem;

import java.util.ArrayList;

public class StockTabActivity extends TradeAbstractActivity
{

    public StockTabActivity()
    {
        // currentIndex tracks the shown page from 0; initialIndex stays -1 until read from the
        // intent; firstResume lets onResume reload the first page only once.
        currentIndex = 0;
        initialIndex = -1;
        firstResume = true;
    }

    private View startTabActivity(String id, Intent intent)
    {
        // Returns null while no manager exists; onWellebexCreate creates the manager before
        // starting any page, so the pages built there get a view.
        if(localActivityManager == null)
            return null;
        else
            return localActivityManager.startActivity(id, intent).getDecorView();
    }

    private ArrayList<FunctionItem> getFilteredMenuItems()
    {
        // Merges the trade and other groups: a null trade group is replaced by an empty list only
        // when the other group exists, so the result is null only when both groups are null.
        ArrayList functions = getWinnerApplication().getQuoteManager().getItems(getTradeAccountType(), "1-21-4", "general_stock_trade");
        ArrayList<FunctionItem> otherFunctions = getWinnerApplication().getQuoteManager().getItems(getTradeAccountType(), "1-21-4", "general_stock_other");
        if(functions == null && otherFunctions != null)
            functions = new ArrayList();
        if(otherFunctions != null)
            functions.addAll(otherFunctions);
        if(functions != null)
        {
            // Same removal pass as in StockOtherFunctionActivity: the index advances only on kept
            // items, since remove shifts the rest left.
            int i = 0;
            while(i < functions.size()) 
            {
                String id = ((FunctionItem)functions.get(i)).getKey();
                if(id.equals("1-21-4-1") || id.equals("1-21-4-2") || id.equals("1-21-4-5") || id.equals("1-21-39-1") || id.equals("1-21-39-2") || id.equals("1-21-39-3") || id.equals("1-21-42") || id.equals("1-21-43"))
                    functions.remove(i);
                else
                    i++;
            }
        }
        return functions;
    }

    @Override
    public CharSequence getCustomeTitle()
    {
        return MenuManager.getInstance().getItem(getActivityId()).getName();
    }

    @Override
    protected boolean onCreateTitleView()
    {
        super.onCreateTitleView();
        // Only the back button shows.
        moreButton.setVisibility(View.GONE);
        popButton.setVisibility(View.GONE);
        homeBtn.setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    public void onWellebexCreate(Bundle bundle)
    {
        super.onWellebexCreate(bundle);
        // The manager is created and given the saved state before any child activity starts, which
        // startTabActivity needs in order to return page views.
        localActivityManager = new LocalActivityManager(this, true);
        localActivityManager.dispatchCreate(bundle);
        // Stays -1 when the intent carries no index; the values 1 and 2 change which page keeps
        // stock_key below.
        initialIndex = getIntent().getIntExtra("index", -1);
        setContentView(R.layout.stock_tab_activity);
        menuBar = (ScrollMenuBar)findViewById(R.id.top_bar);
        viewPager = (ViewPager)findViewById(R.id.viewpage);
        viewPager.setOnPageChangeListener(new StockTabPageChangeListener(this));
        ArrayList<FunctionItem> functions = getFilteredMenuItems();
        // The title count must match the pages added below: five titles when the filtered menu is
        // empty (no sixth page), otherwise six. Only the sixth title's wording depends on
        // supportsMarketOrder, and its page is the same other-functions screen either way.
        if(functions == null || functions.size() == 0)
        {
            String titles[] = new String[5];
            titles[0] = "\u6301\u4ED3";
            titles[1] = "\u4E70\u5165";
            titles[2] = "\u5356\u51FA";
            titles[3] = "\u64A4\u5355";
            titles[4] = "\u67E5\u8BE2";
            menuBar.setMenuItems(titles);
        } else
        if(WinnerApplication.getInstance().getTaskManager().supportsMarketOrder())
        {
            String marketTitles[] = new String[6];
            marketTitles[0] = "\u6301\u4ED3";
            marketTitles[1] = "\u4E70\u5165";
            marketTitles[2] = "\u5356\u51FA";
            marketTitles[3] = "\u64A4\u5355";
            marketTitles[4] = "\u67E5\u8BE2";
            marketTitles[5] = "\u5E02\u4EF7\u4E70\u5356";
            menuBar.setMenuItems(marketTitles);
        } else
        {
            String otherTitles[] = new String[6];
            otherTitles[0] = "\u6301\u4ED3";
            otherTitles[1] = "\u4E70\u5165";
            otherTitles[2] = "\u5356\u51FA";
            otherTitles[3] = "\u64A4\u5355";
            otherTitles[4] = "\u67E5\u8BE2";
            otherTitles[5] = "\u5176\u4ED6";
            menuBar.setMenuItems(otherTitles);
        }
        menuBar.setOnItemSelectListener(new StockTabSelectListener(this));
        ArrayList<View> pages = new ArrayList<View>();
        // Page A at index 0 is the child activity that onResume later reloads.
        Intent intent = new Intent(this, STChiCangActivity.class);
        intent.putExtra("isview", "true");
        intent.putExtra("needzichan", "0");
        intent.removeExtra("title");
        intent.putExtra("activity_id", "1-21-4-6");
        pages.add(startTabActivity("A", intent));
        Intent sourceIntent = getIntent();
        // The buy page copies the incoming intent, so it receives stock_key unless the tab opens
        // at index 2; in that case the copy is redone and stock_key is removed.
        Intent buyIntent = new Intent(sourceIntent);
        if(initialIndex == 2)
        {
            buyIntent = new Intent(sourceIntent);
            buyIntent.removeExtra("stock_key");
        }
        Class buyClass;
        // Cultural and commodity editions swap in the cultural screens, or the carbon ones when
        // isTenthCulturalBrand holds; the sell class below follows the same rule.
        if(WinnerApplication.getInstance().getTaskManager().isCulturalType() || WinnerApplication.getInstance().getTaskManager().isCommodityEdition())
        {
            if(WinnerApplication.getInstance().getTaskManager().isTenthCulturalBrand())
                buyClass = CarbonBuyActivity.class;
            else
                buyClass = CulturalBuyActivity.class;
        } else
        {
            buyClass = StockBuyActivity.class;
        }
        buyIntent.setClass(this, buyClass);
        buyIntent.putExtra("isview", "true");
        buyIntent.putExtra("activity_id", "1-21-4-1");
        pages.add(startTabActivity("B", buyIntent));
        // This edits the activity's own intent, so the sell copy made next lacks stock_key when
        // the tab opens at index 1. For example, index 1 leaves stock_key only on the buy page,
        // index 2 only on the sell page, and any other value on both.
        if(initialIndex == 1)
            sourceIntent.removeExtra("stock_key");
        Intent sellIntent = new Intent(sourceIntent);
        Class sellClass;
        if(WinnerApplication.getInstance().getTaskManager().isCulturalType() || WinnerApplication.getInstance().getTaskManager().isCommodityEdition())
        {
            if(WinnerApplication.getInstance().getTaskManager().isTenthCulturalBrand())
                sellClass = CarbonSellActivity.class;
            else
                sellClass = CulturalSellActivity.class;
        } else
        {
            sellClass = StockSellActivity.class;
        }
        sellIntent.setClass(this, sellClass);
        sellIntent.putExtra("activity_id", "1-21-4-2");
        sellIntent.putExtra("isview", "true");
        pages.add(startTabActivity("C", sellIntent));
        Intent withdrawIntent = new Intent(this, STWithdrawActivity.class);
        withdrawIntent.putExtra("activity_id", "1-21-4-5");
        withdrawIntent.putExtra("isview", "true");
        pages.add(startTabActivity("D", withdrawIntent));
        // Page E uses type "query", which selects the query group in StockOtherFunctionActivity.
        Intent queryIntent = new Intent(this, StockOtherFunctionActivity.class);
        queryIntent.putExtra("activity_id", "stock_query");
        queryIntent.putExtra("type", "query");
        queryIntent.putExtra("isview", "true");
        pages.add(startTabActivity("E", queryIntent));
        // Page F exists only with a non-empty filtered menu, matching the six-title case above.
        if(functions != null && functions.size() > 0)
        {
            Intent otherIntent = new Intent(this, StockOtherFunctionActivity.class);
            otherIntent.putExtra("activity_id", "stock_other");
            otherIntent.putExtra("type", "other");
            otherIntent.putExtra("isview", "true");
            pages.add(startTabActivity("F", otherIntent));
        }
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter();
        pagerAdapter.setViews(pages);
        viewPager.setAdapter(pagerAdapter);
        // Only stock_key was removed from the intent, so this equals initialIndex; -1 keeps page
        // 0.
        int index = getIntent().getIntExtra("index", -1);
        if(index != -1)
        {
            currentIndex = index;
            viewPager.setCurrentItem(index);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Only the first resume reloads page A, which must be a TradeAbstractListActivity for this
        // cast to hold.
        if(firstResume)
            ((TradeAbstractListActivity)localActivityManager.getActivity("A")).reload();
        firstResume = false;
    }

    LocalActivityManager localActivityManager;
    ViewPager viewPager;
    ScrollMenuBar menuBar;
    int currentIndex;
    private int initialIndex;
    private boolean firstResume;
}
