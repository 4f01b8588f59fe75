/*
 * Shows information lists in a paging list view and asks for their data whenever its window's
 * visibility changes. initView reads a data mode and a comma-separated list of dash-separated
 * pairs from configuration, builds one InfoEntry per pair and styles the list.
 * onWindowVisibilityChanged sends an ExperienceAccount request for the first entry and passes
 * dataHandler to receive the reply. The static helpers applyColligateInfo and applyExpandInfo take
 * the view as an argument. Each one stores or merges received data, rebuilds its adapter and posts
 * a runnable to the view's message queue.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.AdapterView;

import com.wellebex.market.ExperienceAccount;
import com.wellebex.market.NoticeList;
import com.wellebex.market.ServiceNotice;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.application.hsactivity.info.adapter.FundInfoSource;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoListAdapter;
import com.wellebex.winner.application.hsactivity.info.item.ExpandInfoTitleView;
import com.wellebex.winner.tradetext.TradeStrings;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;

/**
 * My Info 控件.
 */
public class HomeInfoListView extends MovePageListView {
    /**
     * 展开资讯列表的adapter.
     */
    FundInfoSource expandAdapter;
    /**
     * 综合资讯列表的adapter.
     */
    InfoListAdapter colligateAdapter;
    /**
     * 展开资讯列表的数据.
     */
    NoticeList expandInfo;
    /**
     * 综合资讯列表的数据.
     */
    ServiceNotice colligateInfo;
  /**
   * Built by initView from the "xnhome_info_no" setting, one entry per comma-separated item. It
   * stays null when that setting is missing or empty, and then onWindowVisibilityChanged sends
   * nothing.
   */
  private ArrayList<InfoEntry> sections;
    /**
     * 新数据是否已合并到已有数据中.
     */
    boolean dataMerged = false;

    /**
     * Only read in onWindowVisibilityChanged, where a non-empty value stops the request from being
     * sent.
     */
    String pendingCode = "";
    /**
     * 资讯数据模式.
     */
    String dataMode = "0";

    /**
     * Passed to ConnectionManager.sendAsync together with the ExperienceAccount request.
     */
    Handler dataHandler = new HomeInfoMessageHandler(this);

    private AdapterView.OnItemClickListener itemClickListener = new HomeInfoItemClickListener(this);


    public HomeInfoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeInfoListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * 设置综合资讯数据，已有数据时合并.
     */
    static void applyColligateInfo(HomeInfoListView view, ServiceNotice info) {
        // On the first call the received object is kept as it is. Later calls copy its records
        // into the object already held and set dataMerged, so the adapter always reads the same
        // accumulated object.
        if (view.colligateInfo == null) {
            view.colligateInfo = info;
        } else {
            view.colligateInfo.copyRecordsFrom(info);
            view.dataMerged = true;
        }
        // A new adapter is created on every call, even when only merged records changed.
        view.colligateAdapter = new InfoListAdapter(view.getContext(), ColligateInfoTitleView.class);
        view.colligateAdapter.setData(view.colligateInfo);
        // Attaching the adapter is deferred to the view's message queue through
        // ShowMessageAdapterRunnable.
        view.post(new ShowMessageAdapterRunnable(view));
    }

    /**
     * 设置展开资讯数据，已有数据时合并.
     */
    static void applyExpandInfo(HomeInfoListView view, NoticeList info) {
        // Same store-or-merge rule as applyColligateInfo, applied to the expanded list's data.
        if (view.expandInfo == null) {
            view.expandInfo = info;
        } else {
            view.expandInfo.copyRecordsFrom(info);
            view.dataMerged = true;
        }
        view.expandAdapter = new FundInfoSource(view.getContext(), ExpandInfoTitleView.class);
        view.expandAdapter.setData(view.expandInfo);
        // Deferred through ShowInfoAdapterRunnable, as for the colligate list.
        view.post(new ShowInfoAdapterRunnable(view));
    }

    @Override
    protected final void initView() {
        super.initView();
        setOnItemClickListener(itemClickListener);
        // Compared with TradeStrings.defaultOne in onWindowVisibilityChanged; only that mode sends
        // a request.
        dataMode = WinnerApplication.getInstance().getConfigManager().getValue("info_data_mode");
        String s = WinnerApplication.getInstance().getConfigManager().getValue("xnhome_info_no");
        // An empty or missing setting returns here, so the divider and cache-hint styling below is
        // also skipped.
        if (s == null || s.length() == 0) {
            return;
        }
        String[] parts = s.split(",");
        sections = new ArrayList<>();

        for (int i = 0; i < parts.length; i++) {
            // Each item is split on "-" and its first two parts go to InfoEntry; for example
            // "a-b,c-d" gives entries built from ("a","b") and ("c","d").
            InfoEntry entry = new InfoEntry(this, parts[i].split("-")[0], parts[i].split("-")[1]);
            sections.add(entry);
        }
        setDrawSelectorOnTop(false);
        setCacheColorHint(0);
        setDivider(new ColorDrawable(getResources().getColor(R.color.expand_list_divider)));
        setDividerHeight(1);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // The visibility argument is not checked, so a request can go out when the window is
        // hidden as well as when it is shown.
        super.onWindowVisibilityChanged(visibility);
        String infoCode;
        if (sections != null) {
            if (StringUtils.isEmpty((CharSequence) pendingCode)) {
                // Only the first configured entry's label is used, as the parent service number of
                // the request.
                infoCode = sections.get(0).label;
                if (dataMode.equals(TradeStrings.defaultOne)) {
                    ExperienceAccount experienceAccount = new ExperienceAccount();
                    // In experience mode the stored experience number and password identify the
                    // user. Otherwise a logged-in session is required: without one the method
                    // returns without sending, and with one its client ID is used.
                    if (WinnerApplication.getInstance().getPreferences().isInExperienceMode()) {
                        String experienceNo = WinnerApplication.getInstance().getPreferences().getValue("experience_no");
                        String experiencePwd = WinnerApplication.getInstance().getPreferences().getValue("experience_pwd");
                        experienceAccount.setExperienceNo(experienceNo);
                        experienceAccount.setExperiencePwd(experiencePwd);
                    } else {
                        if (!WinnerApplication.getInstance().getCacheManager().isLoggedIn()) return;
                        experienceAccount.setAppClientId(WinnerApplication.getInstance().getCacheManager().getCurrentSession().getClientId());
                    }
                    experienceAccount.setParentServiceNo(infoCode);
                    ConnectionManager.sendAsync(experienceAccount, dataHandler);
                }
            }
        }
    }

}
