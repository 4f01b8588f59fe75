/*
 * Hosts the stock pledge screens: a ScrollMenuBar of five titles over a ViewPager. The pages are a
 * RepurchaseProductView and four child activities run in a LocalActivityManager under ids B, E, C
 * and D. onWellebexCreate builds all of this only when a trade session exists. onResume refreshes
 * the page matching currentTab, and activity results are forwarded to the return page. The
 * manager's lifecycle is driven here through dispatchCreate and dispatchDestroy.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.info.item.ScrollMenuBar;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.RepurchaseProductView;
import com.wellebex.winner.application.items.ViewPagerAdapter;
import com.wellebex.winner.util.PageNavigator;

import java.util.ArrayList;

public class StockRepurchaseTabActivity
  extends TradeAbstractActivity
{
  LocalActivityManager activityManager;
  /**
   * Index of the shown tab, 0 to 4 in menu order; read by onResume and onActivityResult.
   */
  int currentTab;
  ScrollMenuBar menuBar;
  RepurchaseProductView productView;
  ViewPager viewPager;
  
  private View startTabActivity(String id, Intent intent)
  {
    // Returns null until onWellebexCreate has created the manager.
    if (this.activityManager == null) {
      return null;
    }
    // The child's decor view becomes a ViewPager page, and the id lets getActivity find the child
    // later.
    return this.activityManager.startActivity(id, intent).getDecorView();
  }
  
  @Override
  public CharSequence getCustomeTitle()
  {
    return "股票质押";
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent)
  {
    // Results arrive at this host. They are passed on only while tab 1, return page B, is showing,
    // so RepurchaseReturnEntrustPage can run its request code 300 handling.
    if (1 == this.currentTab) {
      ((RepurchaseReturnEntrustPage)this.activityManager.getActivity("B")).onActivityResult(requestCode, resultCode, intent);
    }
  }
  
  @Override
  public void onWellebexCreate(Bundle savedInstanceState)
  {
    super.onWellebexCreate(savedInstanceState);
    // Without a trade session the trade login comes first; it opens this page after the login.
    if (getWinnerApplication().getCacheManager().getCurrentSession() == null)
    {
      PageNavigator.openPage(this, getActivityId(), null);
      finish();
      return;
    }
    // The manager is created and given dispatchCreate before any startTabActivity call below;
    // otherwise each child page would be null.
    this.activityManager = new LocalActivityManager(this, true);
    this.activityManager.dispatchCreate(savedInstanceState);
    setContentView(R.layout.stock_tab_activity);
    this.menuBar = ((ScrollMenuBar)findViewById(R.id.top_bar));
    this.viewPager = ((ViewPager)findViewById(R.id.viewpage));
    this.viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
    // The titles follow the order of the views list: 0 product view, 1 B return page, 2 E
    // extension list, 3 C collateral list, 4 D my pledges.
    this.menuBar.setMenuItems(new String[] { "融资", "归还", "展期", "补仓", "我的质押" });
    this.menuBar.setOnItemSelectListener(new TabItemSelectListener(this));
    ArrayList<View> views = new ArrayList<>();
    this.productView = new RepurchaseProductView(this);
    views.add(this.productView);
    views.add(startTabActivity("B", new Intent(this, RepurchaseReturnEntrustPage.class).putExtra("isview", "true")));
    views.add(startTabActivity("E", new Intent(this, RepurchaseZhanqiActivity.class).putExtra("isview", "true")));
    views.add(startTabActivity("C", new Intent(this, RepurchaseBucangActivity.class).putExtra("isview", "true")));
    views.add(startTabActivity("D", new Intent(this, MyRepurchaseActivity.class).putExtra("isview", "true")));
    ViewPagerAdapter adapter = new ViewPagerAdapter();
    adapter.setViews(views);
    this.viewPager.setAdapter(adapter);
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    if (isFinishing()) {
      return;
    }
    // Tab 1 gets no refresh here.
    switch (this.currentTab)
    {
    case 0: 
      this.productView.requestKinds();
      return;
    case 2: 
      ((TradeAbstractListActivity)this.activityManager.getActivity("E")).reload();
      return;
    case 3: 
      ((TradeAbstractListActivity)this.activityManager.getActivity("C")).reload();
      return;
    case 4: 
      ((MyRepurchaseActivity)this.activityManager.getActivity("D")).queryData();
      return;
    default: 
      return;
    }
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    // The null check is needed because onWellebexCreate finishes before creating the manager when
    // there is no session.
    if (this.activityManager != null) {
      this.activityManager.dispatchDestroy(isFinishing());
    }
  }
}
