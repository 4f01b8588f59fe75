/*
 * Shows info service categories and their notices in an InfoMainExpandView. Without a "titles"
 * extra, it requests the service records asynchronously and nests them into a tree in
 * parseAccount. With the extra, it builds the top-level nodes directly from it and stores later
 * service responses as children of the node at currentIndex. onResponse handles the reply with id
 * 710106 as service records and the one with id 730011 as a notice list, filed under childIndex in
 * the child cache of the current category's adapter. View changes are posted through runOnUiThread
 * with small runnable classes that get this activity.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ExpandableListView;

import com.wellebex.market.ExperienceAccount;
import com.wellebex.market.NoticeList;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.info.data.InfoExpandAdapter;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoServiceNode;
import com.wellebex.winner.application.hsactivity.info.item.InfoMainExpandView;
import com.wellebex.winner.application.hsactivity.info.item.ItemSelectListener;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 资讯主页面
 * 
 */
public class InfoExpandMainActivity extends InfoServiceMainActivity {


	/**
	 * The raw "titles" extra; when it is empty, the activity works in tree mode and showServices
	 * replaces items.
	 */
	String titles;
	InfoMainExpandView expandView;
	public ArrayList<InfoServiceNode> items;
	InfoExpandAdapter adapter;
	/**
	 * One adapter per category index, so switching back to a category reuses its adapter and the
	 * notice lists already loaded for it.
	 */
	private HashMap<Integer, InfoExpandAdapter> adapterCache;
	HashMap<Integer, NoticeList> childCache;
	int currentIndex;
	int childIndex;

	private ItemSelectListener expandListener = new CategorySelectListener(
			this);
	private ExpandableListView.OnChildClickListener childClickListener = new ChildClickListener(
			this);

	/**
	 * An experience-mode user sends the experience number and password, a logged-in user sends the
	 * session's client id, and anyone else sends neither. onWellebexCreate passes an empty parent
	 * number.
	 */
	void requestService(String titles) {
		ExperienceAccount request = new ExperienceAccount();
		if (WinnerApplication.getInstance().getPreferences().isInExperienceMode()) {
			request.setExperienceNo(WinnerApplication.getInstance()
					.getPreferences().getString("experience_no"));
			request.setExperiencePwd(WinnerApplication.getInstance()
					.getPreferences().getString("experience_pwd"));

		} else if (WinnerApplication.getInstance().getCacheManager().isLoggedIn()) {
			request.setAppClientId(WinnerApplication.getInstance()
					.getCacheManager().getCurrentSession().getClientId());
		}

		request.setParentServiceNo(titles);
		ConnectionManager.sendAsync(request, handler);
	}

	// Builds the service tree; a longer service number belongs to the last node of the current level
	private boolean parseAccount(ExperienceAccount account,
			ArrayList<InfoServiceNode> list) {
		String current = null, min = null;
		do {
			current = account.getString(serviceNoKey).trim();
			if (current != null && current.length() > 0) {
				// The first non-empty service number fixes the length of the current level.
				if (min == null || min.trim().length() <= 0)
					min = current;
				// A number of the same length is a sibling, added at this level.
				if (current.length() == min.length()) {
					String name, code, parent;
					name = account.getString(serviceNameKey);
					code = account.getString(serviceNoKey);
					parent = account.getString(parentNoKey);
					InfoServiceNode servie = new InfoServiceNode(
							code, name);
					servie.setParentNo(parent);
					servie.setServiceCode(current);

					list.add(servie);
				} else if (current.length() > min.length() && list.size() > 0) {
					if (!parseAccount(account, list.get(list.size() - 1).getChildren()))
						account.deleteLastRecord();
				} else
					return false;
			}

		} while (account.moveNext());
		// Returns true only when the records run out without reaching a shorter number.
		return true;
	}

	/**
	 * On the first visit to an index, this creates a fresh child cache and adapter. On later
	 * visits it takes the child cache back from the cached adapter, so notice responses land in
	 * the current category's adapter.
	 */
	final void updateAdapter() {
		if (adapterCache == null) {
			adapterCache = new HashMap<Integer, InfoExpandAdapter>();
		}

		if (adapterCache.get(currentIndex) == null) {
			childCache = new HashMap<Integer, NoticeList>();
			adapter = new InfoExpandAdapter(items,
					childCache, this, currentIndex);
			adapterCache.put(currentIndex, adapter);

		} else {
			adapter = adapterCache.get(currentIndex);
			childCache = adapter.getChildMap();
		}

		runOnUiThread(new ExpandFirstGroupRunnable(this));

	}

	@Override
	public final void loadServices(Handler serviceLoadhadler, String key) {
	}

	protected final void sendChildRequest(Handler responseHandler,
			String serviceNo, String queryBranchInfo) {
		NoticeList request = new NoticeList();
		request.setServiceNo(serviceNo);
		// Both values are sent one higher; with pageSize 2 from onWellebexCreate the limit is "3".
		request.setStart(String.valueOf(pageIndex + 1));
		request.setLimit(String.valueOf(pageSize + 1));
		// The branch number is added only when queryBranchInfo is exactly "true" and a session
		// exists.
		if (queryBranchInfo.equals("true")
				&& WinnerApplication.getInstance().getCacheManager().getCurrentSession() != null)
			request.putString("branch_no_send", WinnerApplication.getInstance()
					.getCacheManager().getCurrentSession().getBranchNo());
		ConnectionManager.sendAsync(request, responseHandler);
	}

	@Override
	protected final void onResponse(ResponseEvent event) {
		super.onResponse(event);
		if (710106 == event.getFunctionId()) {
			ExperienceAccount account = new ExperienceAccount(event.getMessageBody());
			account.clearRecords();

			ArrayList<InfoServiceNode> tempList = new ArrayList<InfoServiceNode>();

			if (account.moveNext()) {
				// In tree mode the records are nested; otherwise they form a flat list with lock
				// flags that becomes the children of the selected category.
				if (StringUtils.isEmpty(titles)) {
					parseAccount(account, tempList);
				} else
					do {
						String name, code, parent;
						name = account.getString(serviceNameKey);
						code = account.getString(serviceNoKey);
						parent = account.getString(parentNoKey);
						InfoServiceNode service = new InfoServiceNode(
								code, name);
						service.setParentNo(parent);
						service.setLockFlag(account.getLockFlag());
						tempList.add(service);
					} while (account.moveNext());
			}
			if (StringUtils.isEmpty(titles)) {
				showServices(tempList);
			} else {

				items.get(currentIndex).setChildren(tempList);
			}
			this.updateAdapter();
		} else if (730011 == event.getFunctionId()) {
			final NoticeList list = new NoticeList(event.getMessageBody());
			// A notice list that arrives before updateAdapter has run is dropped.
			if (childCache != null && adapter != null) {
				childCache.put(childIndex, list);
				runOnUiThread(new NotifyAdapterRunnable(this));
			}
		}
	}

	@Override
	public final void showServices(ArrayList<InfoServiceNode> childLsit) {
		super.showServices(childLsit);
		this.items = childLsit;

		if (items != null && items.size() > 0) {
			final ArrayList<String> titleList = new ArrayList<String>();
			for (int i = 0; i < items.size(); i++) {
				titleList.add(items.get(i).getName());
			}
			runOnUiThread(new ListRefreshRunnable(this, titleList));
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "资讯产品";
	}

	@Override
	public void onWellebexCreate(Bundle icicle) {
		super.onWellebexCreate(icicle);
		setContentView(R.layout.info_expand_main);
		pageSize = 2;
		expandView = (InfoMainExpandView) findViewById(R.id.info_main_view);
		expandView.setItemSelectListener(expandListener);
		expandView.setGroupListener(new GroupExpandListener(this));
		expandView.setChildClickListener(childClickListener);
		// These field names tell parseAccount and onResponse which values to read from each
		// service record.
		serviceNameKey = "service_name";
		serviceNoKey = "service_no";
		parentNoKey = "parent_service_no";
		Intent intent = getIntent();

		titles = intent.getStringExtra("titles");
		if (StringUtils.isEmpty(titles)) {

			requestService("");
		} else {
			// titles: comma separated entries of the form name-serviceNo-flag
			if (this.items == null) {
				this.items = new ArrayList<InfoServiceNode>();
				String[] titlelist = titles.split(",");
				for (int i = 0; i < titlelist.length; i++) {
					String[] temp = titlelist[i].split("-");
					InfoServiceNode service = new InfoServiceNode(
							temp[1], temp[0]);
					service.setFlag(temp[2]);
					this.items.add(service);
				}
			}

			final ArrayList<String> titleList = new ArrayList<String>();
			for (int i = 0; i < this.items.size(); i++) {
				titleList.add(this.items.get(i).getName());
			}

			runOnUiThread(new ListUpdateRunnable(this, titleList));

		}
	}
}
