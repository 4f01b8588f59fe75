/*
 * Home-screen section that inflates an info list widget and loads it with one info type read from
 * the "home_info_no" config. createView must run before loadData, because loadData uses the list
 * view that createView finds. The show, hide and message hooks do nothing.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.widget.InfoSerialsListView;

/**
 * 
 * 咨讯区块
 *
 */
public final class InfoListComponent extends HomeComponent {
    private InfoSerialsListView infoList;

    public InfoListComponent(AbstractActivity activity, Handler handler) {
        super(activity, handler);
    }

    public final void onMessage(ResponseEvent event) {
    }

    public final void onShow() {
    }

    public final void loadData() {
        String info = activity.getWinnerApplication().getConfigManager().getConfig("home_info_no");
        if (info == null || info.length() == 0) {
            return;
        }
        String[] infoTypes = info.split(",");
        String[][] parts = new String[infoTypes.length][];
        for (int i = 0; i < parts.length; i++) {
            parts[i] = infoTypes[i].split("-");
        }
        // The config is a comma-separated list of dash-separated entries, and only the second
        // field of the second entry is used. It therefore needs at least two entries and a dash in
        // the second one. Example: "x-5,y-7" gives parts [[x,5],[y,7]] and loads type "7".
        String infoType = parts[1][1];
        infoList.loadInfo(infoType);
        infoList.setDividerHeight(1);
    }

    public final void onHide() {
    }

    public final void createView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View rootView = inflater.inflate(R.layout.info_list_widget, parent);
        infoList = (InfoSerialsListView)rootView.findViewById(R.id.infolist);
    }
}
