/*
 * Home page of the information center. onWellebexCreate queries the services of a site (default
 * "HA"), and onResponse parses function 20018 into an InfoServiceNode tree shown in the horizontal
 * table. Selecting a service either lists its children with an InfoServiceAdapter or loads a page
 * of its notices, which comes back as function 20526 and is shown with a
 * ColligateInfoTitleAdapter. The adapter the list holds decides how scrolling and clicks behave:
 * only the notice list pages through pageIndex, hasMore and currentSite, and only its rows open
 * the reusable popup.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.market.ServiceNotice;
import com.wellebex.market.ServiceSite;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.application.hsactivity.base.adapter2.ColligateInfoTitleAdapter;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoServiceAdapter;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoServiceNode;
import com.wellebex.winner.application.hsactivity.info.item.InfoServiceHorizontalScrollView;
import com.wellebex.winner.application.hsactivity.info.item.InfoServiceItemView;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.application.widget.MovePageListView;
import com.wellebex.winner.application.widget.MovePageListener;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.TradeRequests;

import java.util.ArrayList;

/**
 * 信息中心首页
 * <p>
 * 这里有一个横向的列表，这个列表通过 siteCode查询
 * <p>
 * 列表中一条记录叫做一个服务.
 */
public class InfoServiceMainActivity extends AbstractStockActivity implements MovePageListener {
  /** service site key */
  protected String serviceSiteKey = "vc_service_site";
  /** service name key */
  protected String serviceNameKey = "vc_service_name";
  protected String serviceNoKey = "l_service_no";
  protected String parentNoKey = "l_parent_no";

  /**
   * Notices per page; each page request asks for one record more than this.
   */
  protected int pageSize = 20;

  private String titleText = "";

  protected String[] columnNames;

  protected String[] columnCodes;

  protected String[] columnValues;

  /**
   * Index of the clicked notice row, used as the popup's starting position.
   */
  protected int selectedColumn;

  protected ListView listView;

  /** 一级栏目的序列号 */
  protected String siteCode = "";
  /**
   * Zero-based page of the notice list; reset to 0 whenever a leaf service is selected.
   */
  public int pageIndex = 0;

  /** 当前请求的Site */
  protected String currentSite = "";

  /** 判断是否有下一页 */
  private boolean hasMore = false;
  /**
   * Given to the horizontal table in onWellebexCreate and to every request made here, so all
   * replies for this page arrive through one handler.
   */
  public Handler handler = new InfoServiceMainResponseHandler(this);

  private AdapterView.OnItemClickListener itemClickListener = new InfoServiceMainItemClickListener(this);
  private InfoServiceHorizontalScrollView horizontalTable;

  public void loadServices(Handler handler, String siteCode) {
    this.showProgressDialog();
    TradeRequests.queryWithString(handler, siteCode);
  }

  /**
   * 加载服务的一页数据
   * 
   * @param handler
   * @param site
   * @param pageIndex
   */
  private void loadServicePage(Handler handler, String site, int pageIndex) {
    this.showProgressDialog();
    // Stored so that onReachTop and onReachBottom page through the same site.
    this.currentSite = site;
    // The start is the first record number as a string, e.g. pageIndex 2 gives "40", and 21
    // records are requested.
    TradeRequests.sendPairRequest(site, String.valueOf(pageIndex * pageSize), pageSize + 1, handler);
  }

  InfoServiceNode selectedNode;


  private void showSubItems(ArrayList<InfoServiceNode> diags) {
    // A null or empty child list only produces a toast, and the list keeps its previous adapter.
    if (diags == null || diags.size() <= 0) {
      showToast("\u6ca1\u6709\u5b50\u680f\u76ee\u6570\u636e\uff01");
      return;
    }
    final InfoServiceAdapter adapter = new InfoServiceAdapter(this.getApplicationContext());
    adapter.setItems(diags);
    runOnUiThread(new InfoServiceMainListAdapterTask(this, adapter));
  }

  /**
   * 显示资讯服务对应的当前进度数据
   * 
   * @param result
   */
  private void showColligateData(final ServiceNotice result) {
    // 判断是否是最后一页，以后查询有数据是在判断
    int recordCount = result.getRecordCount();
    // An empty page clears hasMore and empties the list on the UI thread, then shows a toast.
    if (recordCount == 0) {
      this.hasMore = false;
      runOnUiThread(new InfoServiceMainClearAdapterTask(InfoServiceMainActivity.this));
      showToast("\u6ca1\u6709\u8be5\u680f\u76ee\u5185\u5bb9\uff01");
      return;
    }
    // With more than pageSize records a further page exists, and seek(pageSize) is called once per
    // extra record, e.g. 21 records give count 1 and one call.
    if (result.getRecordCount() > pageSize) {
      int count = result.getRecordCount() - pageSize;
      for (int i = 0; i < count; i++) {
        result.seek(pageSize);
      }
      this.hasMore = true;
    } else {
      this.hasMore = false;
    }

    // itemCount is read after clearRecords. The three arrays are rebuilt only when moveNext finds
    // a record; otherwise they keep their old contents.
    result.clearRecords();
    this.itemCount = result.getRecordCount();
    this.selectedColumn = 0;
    if (result.moveNext()) {
      this.columnNames = new String[this.itemCount];
      this.columnCodes = new String[this.itemCount];
      this.columnValues = new String[this.itemCount];
      for (int i = 0; i < this.itemCount; i++) {
        result.setIndex(i);
        // columnNames receives serial numbers, columnCodes titles and columnValues send dates;
        // onItemClicked passes them to the popup as its contents (what it asks for), titles and
        // dates.
        this.columnNames[i] = result.getSerialNo();
        this.columnCodes[i] = result.getTitle();
        this.columnValues[i] = result.getSendDate();
      }
    }
    //创建资讯的adapter
    final ColligateInfoTitleAdapter adapter = new ColligateInfoTitleAdapter(this.getApplicationContext(),
        ColligateInfoTitleView.class);
    adapter.setData(result);
    adapter.setBackgroundColor(getResources()
        .getColor(R.color.shallow_background_gray));
    // Passes the color resource id, while setBackgroundColor above gets the resolved color value.
    adapter.setTextColor(R.color.black);
    runOnUiThread(new InfoServiceMainAdapterTask(InfoServiceMainActivity.this, adapter));
  }

  private void showPageEdgeToast(boolean currentIsLastPage) {
    // true picks the first message and false the second; onReachBottom passes true and onReachTop
    // passes false.
    showToast(currentIsLastPage ? "\u5df2\u7ecf\u662f\u6700\u540e\u4e00\u9875\u4e86" : "\u5df2\u7ecf\u662f\u7b2c\u4e00\u9875\u4e86");
  }

  /**
   * 对列表进行解析
   * 
   * @param result
   *          列表解析器
   * @param diags
   *          解析的结果
   * @return
   */
  private boolean parseServices(ServiceSite result, ArrayList<InfoServiceNode> diags) {
    // Same tree-building walk as in InfoServiceListActivity. The first non-blank site code sets
    // the level's length, equal lengths become siblings, and longer ones recurse into the last
    // sibling's children. A shorter code or a child with no sibling before it returns false. For
    // "A1", "A101", "A2", A101 becomes a child of A1 and the nested call returns false at A2.
    String baseCode = null;
    do {
      String siteCode = result.getString(serviceSiteKey).trim();
      if (siteCode == null || siteCode.length() <= 0) {
        // continue in a do-while still runs moveNext, so blank codes are skipped.
        continue;
      }
      if (baseCode == null || baseCode.trim().length() <= 0) {
        // 记录第一条记录的数据长度
        baseCode = siteCode;
      }
      // 判断，如果开头一致，则表示该记录为同级
      if (siteCode.length() == baseCode.length()) {
        /**
         * Treat the record as a same level node.
         * <p>
         * It may loss some same level nodes if the second level record comes
         * before the first level record.
         */
        String serviceName = result.getString(serviceNameKey);
        String serviceNo = result.getString(serviceNoKey);
        String parentNo = result.getString(parentNoKey);
        InfoServiceNode diag = new InfoServiceNode(serviceNo, serviceName);

        diag.setParentNo(parentNo);
        diag.setLockFlag(result.getString("lock_flag"));
        diag.setSiteCode(siteCode);
        diags.add(diag);
      }
      // 判断，如果开头与上次不同表示，该条为子目录
      else if (siteCode.length() > baseCode.length()) {
        /**
         * Add the record as the child of the previous record.
         */
        if (diags.size() > 0) {
          if (!parseServices(result, diags.get(diags.size() - 1)
              .getChildren())) {
            result.deleteLastRecord();
          }
        } else {
          return false;
        }
      } else {
        // 数据格式错误
        return false;
      }
    } while (result.moveNext());
    return true;
  }

  /**
   * 对数据进行显示
   * 
   * @param diags
   */
  public void showServices(ArrayList<InfoServiceNode> diags) {
    // Needs a non-null list, which onResponse always passes. The first service is selected
    // automatically.
    this.horizontalTable.setItems(diags);
    if (diags.size() > 0) {
      this.onServiceSelected(diags.get(0));
    } else {
      showToast("\u6ca1\u6709\u4efb\u4f55\u680f\u76ee\u6570\u636e\uff01");
    }
  }

  @Override
  public final void onVisibleRangeChanged(int arg0, int arg1) {
  }

  /**
   * 滑到了底部，根据当前可选的内容做不同的响应。
   */
  @Override
  public final void onReachBottom() {
    // With no adapter, or with the service list adapter, scrolling is ignored; only the notice
    // adapter pages.
    ListAdapter adapter = this.listView.getAdapter();
    if (adapter == null) {
      return;
    }
    if (adapter instanceof InfoServiceAdapter) {
      // 说明是简单的列表,在滑动时应该无响应
    } else if (adapter instanceof ColligateInfoTitleAdapter) {
      // 说明是综合资讯，此时根据有无下一页作出响应
      if (this.hasMore) {
        this.pageIndex++;
        // hasMore is cleared before the request, so further bottom events show the edge toast
        // until showColligateData sets it again from the next reply.
        this.hasMore = false;
        // 如果点某一期，需要用currentSite,否则用SiteCode
        loadServicePage(handler, currentSite, this.pageIndex);
      } else {
        showPageEdgeToast(true);
      }
    }
  }

  /**
   * 滑到了顶部，根据当前可选的内容做不同的响应。
   */
  @Override
  public final void onReachTop() {
    ListAdapter adapter = this.listView.getAdapter();
    if (this.listView.getAdapter() == null) {
      return;
    }
    if (adapter instanceof InfoServiceAdapter) {
      // 说明是简单的列表,在滑动时应该无响应
    } else if (adapter instanceof ColligateInfoTitleAdapter) {

      // Page 0 is the first page, so only the edge toast is shown from there.
      if (this.pageIndex > 0) {
        this.pageIndex--;
        // Going back means a later page exists, so hasMore is set before the request;
        // showColligateData recomputes it from the reply.
        this.hasMore = true;
        // 如果点某一期，需要用currentSite,否则用SiteCode
        loadServicePage(handler, currentSite, this.pageIndex);
      } else {
        showPageEdgeToast(false);
      }
    }
  }


  /**
   * 点击事件的响应.
   * 
   * @param view
   *          被点击的Item
   * @param position
   *          该Item在列表中的索引
   */
  protected final void onItemClicked(View view, int position) {
    if (view == null) {
      return;
    }

    Intent intent = new Intent();
    // A service item opens another page: a node with children goes to "1-18-1" with its child
    // list, and a leaf goes to "1-18-3" with its info_service and lock flag extras.
    if (view instanceof InfoServiceItemView) {
      String pageId;
      InfoServiceItemView itemView = (InfoServiceItemView) view;
      if (itemView.getChildren() != null && itemView.getChildren().size() > 0) {
        // 如果有自目录则显示自目录
        intent.putExtra("activity_title_key", itemView.getTitle());
        intent.putExtra("info_service_data", itemView.getChildren());
        pageId = "1-18-1";
      } else {
        intent.putExtra("activity_title_key", itemView.getTitle());
        intent.putExtra("info_service", itemView.getInfoService());
        intent.putExtra("info_lock_flag", itemView.getLockFlag());
        pageId = "1-18-3";
      }
      ActivityNavigator.startPageWithIntent(this, pageId, intent);
    } else if (view instanceof ColligateInfoTitleView) {
      // A notice row opens the popup positioned at the clicked row.
      this.selectedColumn = position;

      this.showColligatePopupWindow(this.columnCodes, this.columnNames,
          this.columnValues, itemCount, selectedColumn);
    }
  }

  protected InfoContentPopup colligateWindow;
  protected int itemCount;

  /**
   * 显示综合资讯的Windows
   * 
   * @param titles
   *          要显示的目录名称，目录标题
   * @param itemCount
   *          拥有的项目的个数
   * @param position
   *          window默认的跳转到的position
   */
  private void showColligatePopupWindow(String[] titles, String[] contents,
      String[] dates, int itemCount, int position) {
    // One popup is created lazily and reused, and each call replaces its data before show.
    if (colligateWindow == null) {
      colligateWindow = new InfoContentPopup(this);
    }
    colligateWindow.setDates(dates);
    colligateWindow.setTitles(titles);
    colligateWindow.setContents(contents);
    colligateWindow.setPosition(position);
    colligateWindow.setCount(itemCount);
    colligateWindow.show();
  }

  protected void onResponse(ResponseEvent response) {
    int funcId = response.getFunctionId();
    switch (funcId) {
      case 20018:
        // 解析服务列表
        final ServiceSite result = new ServiceSite(response.getMessageBody());
        // clearRecords runs before the first moveNext. An empty reply leaves diags empty, and
        // showServices then shows a toast.
        result.clearRecords();
        ArrayList<InfoServiceNode> diags = new ArrayList<InfoServiceNode>();
        if (result.moveNext()) {
          // The boolean result is ignored, so a partly parsed tree is still shown.
          this.parseServices(result, diags);
        }
        this.showServices(diags);
        break;
      case 20526:
        // 综合资讯
        showColligateData(new ServiceNotice(response.getMessageBody()));
        break;
      default:
        break;
    }
  }

  @Override
  protected final boolean isSwitchEnabled() {
    return false;
  }

  /**
   * A null item is ignored. A node with children lists them, and a leaf restarts at page 0 and
   * loads notices by its own site code.
   */
  protected final void onServiceSelected(InfoServiceNode item) {
    if (item != null) {
      ArrayList<InfoServiceNode> items = item.getChildren();
      if (items != null && items.size() > 0) {
        this.showSubItems(items);
      } else {
        // 直接加载数据
        this.pageIndex = 0;
        this.loadServicePage(handler, item.getSiteCode(), pageIndex);
      }
    }
  }

  /**
   * 初始的布局
   */
  @Override
  public void onWellebexCreate(Bundle bundle) {
    super.onWellebexCreate(bundle);
    // Render the layout.
    setContentView(R.layout.info_service_main_activity);
    this.listView = (ListView) this.findViewById(R.id.list);
    ((MovePageListView) this.listView).setMovePageListener(this);
    // 获取参数
    Intent intent = getIntent();
    siteCode = intent.getStringExtra("info_site");
    titleText = intent.getStringExtra("activity_title_key");
    // Get information site type.
    if (this.siteCode == null) {
      // Without an info_site extra the site code defaults to "HA".
      this.siteCode = "HA";
    }
    // Retrieve title from page's definition.
    if (this.getActivityStruct() != null) {
      // A page definition's name overrides the title passed in the intent.
      titleText = this.getActivityStruct().getName();
    }
    this.listView.setOnItemClickListener(itemClickListener);

    this.horizontalTable = (InfoServiceHorizontalScrollView) this.findViewById(R.id.item_info_service_table);
    // The table receives the activity's handler before services are requested.
    this.horizontalTable.setHandler(handler);
    this.loadServices(handler, this.siteCode);
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected final void loadPreviousStock(SecurityQuote stock) {
  }

  @Override
  protected final void loadNextStock(SecurityQuote stock) {
  }

  @Override
  public CharSequence getCustomeTitle() {
    if (titleText == null) {
      // With no title, the page definition's name is used.
      return this.getActivityStruct().getName();
    } else {
      return titleText;
    }
  }

}
