/*
 * Shows a quote list of the markets in the "sort_market" setting, a comma list of "name-code"
 * entries. getTitles makes tabs for the first three markets, fills marketCodes for
 * StraitPaimingStockClickListener, and collects the rest under an "other" menu. setupAdapter
 * prefers a market named in the Intent's "market_name" extra, selecting the matching tab. Without
 * that extra it falls back to the first configured market. Menu picks either open a sub-market
 * list or load the picked market.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.chart.indicator.StockInfoMessage;
import com.wellebex.api.net.packet.quote.market.model.info.MarketInfo;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractSinglePageHListActivity;
import com.wellebex.winner.application.hsactivity.base.spec.ListItemSpec;
import com.wellebex.winner.application.hsactivity.base.spec.MarketTabClickListener;
import com.wellebex.winner.cache.MenuItem2;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.WinnerViews;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StraitPaimingStockActivity extends AbstractSinglePageHListActivity
  implements ListItemSpec
{
  MarketTabClickListener menuListener;
  private boolean firstLoad = true;
  protected List<SecurityQuote> stockItems = new ArrayList();
  String otherLabel = "其他";
  HashMap<String, String> marketCodes = new HashMap();
  ArrayList<String> extraMarkets = new ArrayList();
  /**
   * At most this many configured markets get their own tab, and this is also the tab index used
   * for markets shown under "other".
   */
  private int maxVisibleMarkets = 3;
  ArrayList<String> marketNames = new ArrayList();
  private String currentMarket;

  private void setupAdapter()
  {
    Intent intent = getIntent();
    this.currentMarket = intent.getStringExtra("market_name");
    if (this.currentMarket != null)
    {
      int tabIndex = 0;
      // 上证A股 and 深证A股 always select the first tab.
      if (!this.currentMarket.equals("上证A股") && !this.currentMarket.equals("深证A股"))
      {
        // marketNames must already hold the titles from getTitles for a tab to be found. When the
        // list is empty, every other market falls back to index 3.
        tabIndex = this.marketNames.indexOf(this.currentMarket);
        // markets without an own tab are shown under the "other" tab
        if (tabIndex == -1)
          tabIndex = this.maxVisibleMarkets;
      }
      this.functionBar.selectTab(tabIndex);
      this.title = this.currentMarket;
      // If the Intent has no "market_type" extra, 4353 is used as the market type.
      this.functionId = intent.getShortExtra("market_type", (short)4353);
      return;
    }
    // Without a "market_name" extra, the setting decides: "A-0x1101,B-0x1102" gives the title "A"
    // and functionId 4353, unless a title is already set.
    String[] markets = getWinnerApplication().getConfigManager().getString("sort_market").split(",");
    if ((this.title == null) || (this.title.equals("")))
    {
      this.title = markets[0].split("-")[0];
      this.functionId = Short.decode(markets[0].split("-")[1]).shortValue();
    }
    this.currentMarket = this.title;
  }

  @Override
  public final MarketTabClickListener getInputFilter()
  {
    // A single listener is created on the first call and returned afterwards.
    if (this.menuListener == null)
      this.menuListener = new StraitPaimingStockClickListener(this);
    return this.menuListener;
  }

  @Override
  protected final void initViews()
  {
    this.fieldNames = new String[] { "代码", "名称", "最新", "均价", "委买价", "委买量", "委卖价", "委卖量", "总手", "开盘", "最高", "最低", "昨收", "振幅" };
    this.fieldIds = new int[] { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };
    this.fieldSortFlags = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12, 3, 93, 72 };
    this.columnFlags = new byte[] { 1, 0, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 12, 15, 16 };
    this.sortFieldId = 10057;
    this.selectedIndex = 3;
    // setupAdapter runs after the column arrays are set, so the title and functionId are ready for
    // the first load.
    setupAdapter();
  }

  @Override
  protected boolean onMyButtomMenuItemClicked(View view, MenuItem2 menuItem)
  {
    int titleRes = menuItem.titleRes;
    // A market-level item opens the sub-market list, a sub-market item loads that market, and any
    // other item returns false.
    if (titleRes != R.string.mt_ShiChang)
    {
      if (titleRes != R.string.mt_stockSubMarket)
        return false;
      // The tag is the Integer code decoded in getTitles.
      short marketType = (short)((Integer)menuItem.tag).intValue();
      StockInfoMessage.getInstance();
      MarketInfo marketInfo = StockInfoMessage.infoById(marketType);
      // The known market's trimmed name is used as the page title when a MarketInfo exists.
      // Otherwise the menu item's title is used.
      loadPage(marketType, marketInfo != null ? marketInfo.name.trim() : menuItem.getTitle(this).toString());
      this.functionBar.commitSelection();
    }
    else
    {
      // The sub-market list is copied into a MenuItem2 array, in its own order, before being
      // shown.
      ArrayList subMarkets = WinnerViews.loadSubMarkets(4096);
      MenuItem2[] menuItems = new MenuItem2[subMarkets.size()];
      for (int i = 0; i < menuItems.length; i++)
        menuItems[i] = ((MenuItem2)subMarkets.get(i));
      showMoreMenu(menuItems);
      showListMoreMenuDialog();
    }
    return true;
  }

  @Override
  protected void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    setIntent(intent);
    // The new Intent is stored before setupAdapter reads its extras, so the tab, title and market
    // follow the latest request.
    setupAdapter();
    setCustomeTitle(buildTitle());
    loadPage(this.functionId, this.currentMarket);
  }

  @Override
  public final String[] getTitles()
  {
    String[] markets = getWinnerApplication().getConfigManager().getString("sort_market").split(",");
    // Both conditions apply, so fewer than three configured markets simply give fewer tabs.
    for (int index = 0; (index < markets.length) && (index < this.maxVisibleMarkets); index++)
    {
      String[] parts = markets[index].split("-");
      String name = parts[0];
      String code = parts[1];
      this.marketNames.add(name);
      this.marketCodes.put(name, code);
    }
    this.title = markets[0].split("-")[0];
    // The title and functionId are reset to the first configured market on each call.
    this.functionId = Short.decode(markets[0].split("-")[1]).shortValue();
    // Entries from index 3 onward go to the menu, so with five markets the last two appear under
    // "其他". A fourth market never gets its own tab.
    for (int index = 3; index < markets.length; index++)
      this.extraMarkets.add(markets[index]);
    if (this.extraMarkets.size() > 0)
    {
      this.marketNames.add(this.otherLabel);
      ArrayList menuItems = new ArrayList();
      for (String market : this.extraMarkets)
      {
        String[] parts = market.split("-");
        String name = parts[0];
        String code = parts[1];
        // Each menu item's tag is the decoded code, for example "0x1102" gives 4354.
        menuItems.add(new MenuItem2(R.string.mt_stockSubMarket, name, Integer.decode(code).intValue()));
      }
      showMoreMenu((MenuItem2[])menuItems.toArray(new MenuItem2[0]));
    }
    return this.marketNames.toArray(new String[0]);
  }

  @Override
  public final ArrayList<Integer> getResIds()
  {
    ArrayList<Integer> resIds = new ArrayList<>();
    resIds.add(Integer.valueOf(3));
    return resIds;
  }

  @Override
  public final ViewGroup getContainer()
  {
    return null;
  }
}
