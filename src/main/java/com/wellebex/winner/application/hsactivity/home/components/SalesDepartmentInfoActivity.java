/*
 * Shows two tabs about sales departments: the user's own department read from preferences, and a
 * search tab with a city spinner and a department list. The search tab's view is inflated the
 * first time that tab is selected. That first selection also sends an AuditRequest. Replies to it,
 * and to the BranchRequest from sendDepartmentQuery, go to SalesDepartmentHandler. showCityList
 * turns the keys of departmentsByCity into spinner entries and posts the adapter change through
 * responseListener. Tabs are identified by their title string resource ids, and onTabSelected
 * compares against those ids.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.protocol.message.request.AuditRequest;
import com.wellebex.protocol.message.request.BranchRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.widget.HsTabView;
import com.wellebex.winner.application.widget.TabSelectListener;
import com.wellebex.winner.cache.TextInfo;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.util.DataResponseHandler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SalesDepartmentInfoActivity extends AbstractActivity implements TabSelectListener {
	HashMap<String, List<TextInfo>> allDepartments;
	/**
	 * Its key set supplies the city names listed in the spinner.
	 */
	HashMap<String, List<TextInfo>> departmentsByCity;
	List<TextInfo> departmentList;
	TextInfo myDepartment;
	private LinearLayout myTabLayout;
	private LinearLayout searchTabLayout;
	Spinner departmentSpinner;
	private View searchView;
	ListView departmentListView;
	private HsTabView tabView;
	private View myDepartmentView;
	DataResponseHandler responseListener = new SalesDepartmentHandler(this);

	// 查询营业部列表
	static void sendDepartmentQuery(SalesDepartmentInfoActivity activity) {
		BranchRequest request = new BranchRequest();
		request.setBranch("");
		request.setProvinceId();
		ConnectionManager.sendAsync(request, activity.responseListener);
	}

	// 用城市列表填充下拉框
	static void showCityList(SalesDepartmentInfoActivity activity) {
		// Dismisses the dialog opened when the search tab was first shown.
		activity.dismissProgressDialog();
		Set<String> cities = activity.departmentsByCity.keySet();
		Iterator<String> iterator = cities.iterator();
		// The array is sized to the key count and filled in iteration order. HashMap order is
		// unspecified, so cities are not sorted and their order may change between fills.
		CharSequence[] cityNames = new CharSequence[cities.size()];
		int index = 0;
		while (iterator.hasNext()) {
			cityNames[index] = iterator.next();
			index++;
		}
		ArrayAdapter adapter = new ArrayAdapter<CharSequence>(activity, R.layout.spinner_item_mktbuy, cityNames);
		// The adapter reaches the spinner through a SpinnerAdapterUpdater posted via
		// responseListener rather than being set here.
		activity.responseListener.post(new SpinnerAdapterUpdater(activity, adapter));
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.title_sales_departmenttitle);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// Both maps exist before any request is sent, because requests go out only later from
		// onTabSelected.
		allDepartments = new HashMap<String, List<TextInfo>>();
		departmentsByCity = new HashMap<String, List<TextInfo>>();
		setContentView(R.layout.sales_departmentinfo_activity);

		tabView = (HsTabView) findViewById(R.id.tab_view);
		tabView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		myTabLayout = (LinearLayout) findViewById(R.id.tab1);
		searchTabLayout = (LinearLayout) findViewById(R.id.tab2);

		// Adding the first tab selects it; the listener is registered once both tabs exist, and the
		// first tab's content is then shown, so that it can switch to the search tab.
		tabView.addTabByResId(R.string.my_sales_deparment, R.id.tab1);
		tabView.addTabByResId(R.string.sales_deparment_search, R.id.tab2);
		tabView.setOnTabChangeListener(this);
		tabView.setTabHeight(40);
		onTabSelected(R.string.my_sales_deparment);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public final void onTabSelected(int index) {

		// index is a string resource id, not a tab position.
		if (index == R.string.sales_deparment_search) {
			myTabLayout.setVisibility(View.GONE);
			searchTabLayout.setVisibility(View.VISIBLE);
			// Inflated only once; later visits just swap visibility, so the AuditRequest goes out
			// only on the first visit.
			if (this.searchView == null) {
				this.searchView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sales_department_info, searchTabLayout, true);
				departmentSpinner = (Spinner) searchTabLayout.findViewById(R.id.spinner1);
				departmentListView = (ListView) searchTabLayout.findViewById(R.id.LV_departments);
				departmentListView.setOnItemClickListener(new DepartmentItemClickListener(this));
				departmentSpinner.setOnItemSelectedListener(new DepartmentSelectListener(this));
				showProgressDialog();
				AuditRequest request = new AuditRequest();
				request.setAuditNo("8888");
				request.setAuditDepart();
				ConnectionManager.sendAsync(request, responseListener);
			}
		} else if (index == R.string.my_sales_deparment) {
			myTabLayout.setVisibility(View.VISIBLE);
			searchTabLayout.setVisibility(View.GONE);
			TextInfo department = WinnerApplication.getInstance().getPreferences().getSaleDepartment();
			// With no saved department the user is warned and sent to the tab at position 1, which
			// is the search tab added second.
			if (department == null) {
				new AlertDialog.Builder(this).setTitle(R.string.dialog_title_waring_defalut).setMessage(R.string.alert_dialog_message)
						.setPositiveButton(R.string.dialog_ok_btn_text, null).create().show();
				tabView.selectTab(1);
			} else {
				// The layout is inflated once, but the texts are rebound on every selection, so a
				// newly saved department shows up.
				if (myDepartmentView == null) {
					myDepartmentView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.my_sale_department_view, myTabLayout, true);
				}
				TextView TV_department_name = (TextView) myTabLayout.findViewById(R.id.TV_department_name);
				TextView TV_tel__no = (TextView) myTabLayout.findViewById(R.id.TV_tel_no);
				TextView TV_address = (TextView) myTabLayout.findViewById(R.id.TV_address);
				TextView TV_url_no = (TextView) myTabLayout.findViewById(R.id.TV_url);
				// TextInfo fields feed the views as follows: name to the name, extra to the phone,
				// value to the address and unit to the URL.
				TV_department_name.setText(department.name);
				TV_tel__no.setText(department.extra);
				TV_address.setText(department.value);
				TV_url_no.setText(department.unit);
				// One listener serves both the phone and address views. The phone view's tag holds
				// extra and the address view's tag holds hint.
				DepartmentContactClickListener listner = new DepartmentContactClickListener(this);
				TV_tel__no.setOnClickListener(listner);
				TV_tel__no.setTag(department.extra);
				TV_address.setOnClickListener(listner);
				TV_address.setTag(department.hint);
			}
		}
	}
}
