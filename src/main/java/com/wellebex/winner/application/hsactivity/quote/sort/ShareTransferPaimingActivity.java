/*
 * Shows a sortable quote list for the markets listed in the "share_transfer_market" setting, a
 * comma list of "name-code" entries. getTitles turns those entries into tabs, fills marketCodes
 * for ShareTransferClickListener, and puts markets that do not fit into an "other" menu. A tab tap
 * or a menu pick then calls loadPage with the market's code and name. initViews sets the column
 * arrays and the default sort, and setupAdapter chooses the first configured market when no title
 * is set yet.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareTransferPaimingActivity extends AbstractSinglePageHListActivity implements ListItemSpec
{
  MarketTabClickListener menuListener;
  private boolean firstLoad = true;
  protected List<SecurityQuote> stockItems = new ArrayList();
  /**
   * A tab whose text equals this label opens the overflow menu instead of loading a market.
   */
  String otherLabel = "其他";
  /**
   * Maps each tab's market name to its code string, which is decoded when the tab is tapped.
   */
  HashMap<String, String> marketCodes = new HashMap();
  ArrayList<String> extraMarkets = new ArrayList();
  /**
   * At most this many markets become tabs, except in the exact case of one market more, which
   * getTitles still shows as tabs.
   */
  private int maxVisibleMarkets = 3;
  ArrayList<String> marketNames = new ArrayList();
  private String currentMarket;

  private void setupAdapter()
  {
    String[] markets = getWinnerApplication().getConfigManager().getString("share_transfer_market").split(",");
    if ((this.title == null) || (this.title.equals("")))
    {
      // For a setting such as "A-0x1101,B-0x1102", the title becomes "A" and functionId becomes
      // 0x1101, which is 4353.
      this.title = markets[0].split("-")[0];
      this.functionId = Short.decode(markets[0].split("-")[1]).shortValue();
    }
    this.currentMarket = this.title;
  }

  @Override
  public final MarketTabClickListener getInputFilter()
  {
    // The listener is created once and reused on later calls.
    if (this.menuListener == null)
      this.menuListener = new ShareTransferClickListener(this);
    return this.menuListener;
  }

  @Override
  protected final void initViews()
  {
    this.fieldNames = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低", "振幅", "量比", "换手", "市盈", "市净率" };
    this.fieldIds = new int[] { -1, 10049, 10050, 10057, 10059, -1, 10067, 10053, 10054, 10070, 10060, 10122, -1, -1 };
    this.fieldSortFlags = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12, 3, 93, 72 };
    this.columnFlags = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 12, 15, 16 };
    this.sortFieldId = 10057;
    // Index 3 is the 涨幅 column, and fieldIds[3] is 10057, matching sortFieldId.
    this.selectedIndex = 3;
    // setupAdapter runs after the arrays are set so the first market's title and functionId are in
    // place for the first load.
    setupAdapter();
  }

  @Override
  protected boolean onMyButtomMenuItemClicked(View view, MenuItem2 menuItem)
  {
    // Only items from this activity's overflow menu are handled here. Any other item returns
    // false.
    if (menuItem.titleRes != R.string.mt_stockSubMarket)
      return false;
    // The tag is the Integer that getTitles decoded from the market's code string.
    short marketType = (short)((Integer)menuItem.tag).intValue();
    StockInfoMessage.getInstance();
    MarketInfo marketInfo = StockInfoMessage.infoById(marketType);
    // The page title comes from the known market's trimmed name. If no MarketInfo exists for the
    // code, the menu item's own title is used.
    loadPage(marketType, marketInfo != null ? marketInfo.name.trim() : menuItem.getTitle(this).toString());
    this.functionBar.commitSelection();
    return true;
  }

  @Override
  protected void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    setIntent(intent);
    // The title and market are refreshed from the setting, then the current market is loaded
    // again.
    setupAdapter();
    setCustomeTitle(buildTitle());
    loadPage(this.functionId, this.currentMarket);
  }

  @Override
  public final String[] getTitles()
  {
    String[] markets = getWinnerApplication().getConfigManager().getString("share_transfer_market").split(",");
    // exactly one market more than fits still becomes a tab; otherwise the rest go into the "other" menu
    int tabCount = markets.length == 1 + this.maxVisibleMarkets ? markets.length : Math.min(markets.length, this.maxVisibleMarkets);
    for (int index = 0; index < tabCount; index++)
    {
      String[] parts = markets[index].split("-");
      String name = parts[0];
      String code = parts[1];
      this.marketNames.add(name);
      this.marketCodes.put(name, code);
    }
    // The title and functionId are reset to the first configured market on every call.
    this.title = markets[0].split("-")[0];
    this.functionId = Short.decode(markets[0].split("-")[1]).shortValue();
    // When exactly one market over the limit was shown as a tab, no "other" menu is built.
    if (markets.length != 1 + this.maxVisibleMarkets)
    {
      for (int index = this.maxVisibleMarkets; index < markets.length; index++)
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
          // The code is decoded to an int tag, which onMyButtomMenuItemClicked reads back.
          menuItems.add(new MenuItem2(R.string.mt_stockSubMarket, name, Integer.decode(code).intValue()));
        }
        showMoreMenu((MenuItem2[])menuItems.toArray(new MenuItem2[0]));
      }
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
