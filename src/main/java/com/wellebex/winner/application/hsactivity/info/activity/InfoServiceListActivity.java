/*
 * Lists the sub-services of an information column, taken either from nodes a parent page passed in
 * the intent or from a query by site code whose reply goes to handler. parseServices rebuilds a
 * tree from the flat reply by comparing site-code lengths, and showServices attaches an
 * InfoServiceAdapter on the UI thread. The paging callbacks do nothing here.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellebex.market.ServiceSite;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoServiceAdapter;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoServiceNode;
import com.wellebex.winner.application.widget.MovePageListener;
import com.wellebex.winner.net.TradeRequests;

import java.util.ArrayList;

/**
 * 信息中心内容列表
 */
public class InfoServiceListActivity extends AbstractActivity implements MovePageListener {

  /**
   * Name of the site-code field in each ServiceSite record; the next three keys name the service
   * name, service number and parent number fields.
   */
  private final String serviceSiteKey = "vc_service_site";

  private final String serviceNameKey = "vc_service_name";

  private final String serviceNoKey = "l_service_no";

  private final String parentNoKey = "l_parent_no";

  private String titleText = "";
  /** 一级栏目的序列号 */
  private String siteCode = "";

  ListView listView;

  private Handler handler = new InfoServiceListResponseHandler(this);

  private AdapterView.OnItemClickListener itemClickListener = new InfoServiceListItemClickListener(this);

  /**
   * 显示资讯的服务
   * 
   * @param diags
   */
  final void showServices(ArrayList<InfoServiceNode> diags) {
    // A null list is ignored, and an empty list leaves the current adapter in place.
    if (diags == null) {
      return;
    }

    if (diags.size() > 0) {
      final InfoServiceAdapter adapter = new InfoServiceAdapter(this.getApplicationContext());
      adapter.setItems(diags);
      // The adapter is built on the calling thread but attached to the list through runOnUiThread.
      runOnUiThread(new InfoServiceListSetAdapterTask(this, adapter));
    }
  }

  /**
   * Walks records from the current cursor. The first non-blank site code fixes this level's code
   * length: equal lengths become sibling nodes, and a longer code recurses into the children of
   * the last node added. For codes "01", "0101", "0102", "02", the nested call adds "0101" and
   * "0102" under "01" and returns false at "02", and deleteLastRecord is called before the loop
   * advances. Returns false when a longer code has no node to attach to, or when a code is shorter
   * than this level's.
   */
  boolean parseServices(ServiceSite result, ArrayList<InfoServiceNode> diags) {
    String baseCode = null;
    do {
      String siteCode = result.getString(serviceSiteKey).trim();
      if (siteCode == null || siteCode.length() <= 0) {
        // Inside a do-while, continue jumps to moveNext, so blank codes are skipped without ending
        // the loop.
        continue;
      }
      if (baseCode == null || baseCode.trim().length() <= 0) {
        // 记录第一条记录的数据长度
        baseCode = siteCode;
      }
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
      } else if (siteCode.length() > baseCode.length()) {
        /**
         * Add the record as the child of the previous record.
         */
        if (diags.size() > 0) {
          if (!parseServices(result,
              diags.get(diags.size() - 1).getChildren())) {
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

  @Override
  public final void onVisibleRangeChanged(int arg0, int arg1) {
  }

  /**
   * 到达底部
   */
  @Override
  public final void onReachBottom() {
  }

  @Override
  public CharSequence getCustomeTitle() {
    if (titleText == null) {
      return super.getCustomeTitle();
    } else {
      return titleText;
    }
  }

  @Override
  public void onWellebexCreate(Bundle bundle) {
    setContentView(R.layout.info_serial_activity);

    listView = (ListView) this.findViewById(R.id.list);
    Intent intent = getIntent();
    titleText = intent.getStringExtra("activity_title_key");
    @SuppressWarnings("unchecked")
    ArrayList<InfoServiceNode> serviceData = (ArrayList<InfoServiceNode>) intent
        .getSerializableExtra("info_service_data");
    siteCode = intent.getStringExtra("info_site");
    // Intent-provided nodes are shown first, and a site code, if present, still triggers a query,
    // so both sources can reach the list.
    if (serviceData != null) {
      // 直接显示父目录定义的数据
      this.showServices(serviceData);
    }

    // 通过siteCode查询服务
    if (this.siteCode != null) {
      this.showProgressDialog();
      TradeRequests.queryWithString(handler, siteCode);
    }
    listView.setOnItemClickListener(itemClickListener);
  }

  /**
   * 到达顶部.
   */
  @Override
  public final void onReachTop() {
  }
}
