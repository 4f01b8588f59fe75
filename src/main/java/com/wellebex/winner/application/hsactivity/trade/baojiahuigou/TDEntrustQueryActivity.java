/*
 * Shows a list of records fetched by refreshData and lets the user run an operation on one row
 * through a confirmation dialog. Row actions arrive as Messages carrying index and operation_type;
 * handleOperationMessage points response at that row, and sendRenewalRequest builds its request
 * from whichever row was selected last. A reply whose function id equals tradeMode replaces the
 * list, while other replies count as a finished operation and show a success toast and refresh.
 * Subclasses change tradeMode, the title id, the field labels and the refresh query.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.packet.stock.AccountInfoRequest;
import com.wellebex.trade.packet.stock.EntrustSerialQueryRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeItemAdapter;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.session.BjhgSession;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items.BjhgTradeViewItem;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.util.Calendar;

public class TDEntrustQueryActivity extends TradeListActivity<BjhgTradeViewItem> {

	/**
	 * This handler is passed to every adapter built in renderList.
	 */
	private Handler messageHandler = new ScrollHandler(this);
	
	/**
	 * Each addDatePicker call replaces this, so it refers to the field in the most recently built
	 * dialog.
	 */
	protected EditText dateEdit;

	protected int selectedIndex;
	
	/**
	 * A single listener instance, returned by getButtonListener for every call.
	 */
	protected final View.OnClickListener dateClickListener = new EntrustTagClickListener(this);

	/**
	 * InputType.TYPE_NULL keeps the keyboard away, so the date changes only through the picker
	 * opened on tap. It starts at today.
	 */
	private void addDatePicker(LinearLayout layout) {
		TextView textView = new TextView(this);
		textView.setText("请选择时间:");
		textView.setPadding(20, 10, 10, 10);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		textView.setTextColor(0xfff8f8f8);
		layout.addView(textView);
		dateEdit = new EditText(this);
		dateEdit.setInputType(InputType.TYPE_NULL);
		dateEdit.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		dateEdit.setText(StringUtils.formatDateYyyymmdd(Calendar.getInstance()));
		dateEdit.setPadding(20, 10, 20, 10);
		dateEdit.setOnClickListener(new EntrustDateClickListener2(this));
		layout.addView(this.dateEdit);
	}

	// Builds the renewal operation request from the selected record and sends it
	static void sendRenewalRequest(TDEntrustQueryActivity activity, String actionType, String date) {
		EntrustSerialQueryRequest request = new EntrustSerialQueryRequest();
		// Reads the row that response currently points at, so handleOperationMessage must already
		// have called setIndex. serial_no falls back to entrust_no when empty, so a record without
		// a serial number still identifies its entrust.
		String serialNo = activity.response.getString("serial_no");
		request.setSerialNo(TextUtils.isEmpty(serialNo) ? activity.response.getString("entrust_no") : serialNo);
		request.setStockCode(activity.response.getString("stock_code"));
		// entrust_date falls back to init_date. Dashes are then stripped, so a dashed date goes
		// out as digits only; an empty value passes unchanged because replace is skipped.
		String entrustDate = activity.response.getString("entrust_date");
		if (StringUtils.isEmpty(entrustDate)) {
			entrustDate = activity.response.getString("init_date");
		}
		request.setEntrustDate(!StringUtils.isEmpty(entrustDate) ? entrustDate.replace("-", "") : entrustDate);
		request.setExchangeType(activity.response.getString("exchange_type"));
		request.setStockAccount(activity.response.getString("stock_account"));
		request.setEntrustNo(activity.response.getString("entrust_no"));
		request.setQrpChangeType(actionType);
		// A null or empty date leaves the end date unset.
		if (!TextUtils.isEmpty(date)) {
			request.setEndDate(date);
		}
		TradeRequests.sendRequestWithFlag(request, activity.responseCallback, false);
		activity.showProgressDialog();
	}

	/**
	 * Looks up the session value for the selected row's stock code. In operations 1 and 2 only "0"
	 * gives the plain confirmation; any other value, including null, opens the date dialog.
	 */
	private String getOperationFlag(){
		return BjhgSession.getThirdValue(response.getStockCode());
	}
	
	protected final void handleOperationMessage(Message message) {
		Bundle bundle = message.getData();
		int position = bundle.getInt("index");
		// Selects the row first, so getOperationFlag and anything that reads response afterwards
		// see the tapped record.
		response.setIndex(position);
		AlertDialog.Builder builder;
		int operationType = bundle.getInt("operation_type");
		switch (operationType) {
		// Operation 2 shows a plain confirmation when the flag is "0"; otherwise it shows the same
		// title with a date picker built by addDatePicker.
		case 2:
			if ("0".equals(getOperationFlag())) {
				builder = new AlertDialog.Builder(this).setTitle("变更续约")
						.setMessage("确定要进行变更续约操作?").setPositiveButton("确定", new EntrustTypeTwoListener(this))
						.setNegativeButton("取消", null).setIcon(android.R.drawable.ic_menu_agenda);
				builder.show();
			} else {
				builder = new AlertDialog.Builder(this).setTitle("变更续约")
						.setPositiveButton("确定", new EntrustTypeTwoFilterListener(this))
						.setNegativeButton("取消", null).setIcon(android.R.drawable.ic_menu_agenda);
				LinearLayout layout = new LinearLayout(this);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
				lp.setMargins(5, 5, 5, 5);
				layout.setLayoutParams(lp);
				layout.setOrientation(LinearLayout.VERTICAL);
				layout.setGravity(Gravity.CENTER_HORIZONTAL);
				addDatePicker(layout);
				builder.setView(layout);
				builder.show();
			}
			return;
		// Operation 1 follows the same flag rule, with its own title and listeners.
		case 1:
			if ("0".equals(getOperationFlag())) {
				builder = new AlertDialog.Builder(this).setTitle("续约")
						.setMessage("确定要进行续约操作?").setPositiveButton("确定", new EntrustTypeZeroListener(this))
						.setNegativeButton("取消", null).setIcon(android.R.drawable.ic_menu_agenda);
				builder.show();
			} else {
				builder = new AlertDialog.Builder(this).setTitle("续约")
						.setPositiveButton("确定", new EntrustTypeZeroFilterListener(this))
						.setNegativeButton("取消", null).setIcon(android.R.drawable.ic_menu_agenda);
				LinearLayout layout = new LinearLayout(this);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
				lp.setMargins(5, 5, 5, 5);
				layout.setLayoutParams(lp);
				layout.setOrientation(LinearLayout.VERTICAL);
				layout.setGravity(Gravity.CENTER_HORIZONTAL);
				addDatePicker(layout);
				builder.setView(layout);
				builder.show();
			}
			return;
		case 3:
			// Only the 1-21-11-16 page gets a date picker for operation 3; every other page gets a
			// plain confirmation handled by EntrustTypeOneListener.
			if(this.getActivityId().equals("1-21-11-16")){
				builder = new AlertDialog.Builder(this).setTitle("不再续做预约")
			    		.setPositiveButton("确定", new EntrustConfirmListener(this)).setNegativeButton("取消", null)
			            .setIcon(android.R.drawable.ic_menu_agenda);
			    	LinearLayout layout = new LinearLayout(this);
			    	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
			    	lp.setMargins(5, 5, 5, 5);
			    	layout.setLayoutParams(lp);
			    	layout.setOrientation(LinearLayout.VERTICAL);
			    	layout.setGravity(Gravity.CENTER_HORIZONTAL);
			    	addDatePicker(layout);
			    	builder.setView(layout);
			    	builder.show();
			}else{
				builder = new AlertDialog.Builder(this).setTitle("取消续约")
						.setMessage("确定要进行取消续约操作?").setPositiveButton("确定", new EntrustTypeOneListener(this))
						.setNegativeButton("取消", null).setIcon(android.R.drawable.ic_menu_agenda);
				builder.show();
			}
			return;
		case 4:
			// Operation 4 always asks for confirmation with no date. Operation types not listed
			// show nothing.
			new AlertDialog.Builder(this).setTitle("撤单").setMessage("确定要进行撤单操作?")
					.setPositiveButton("确定", new CancelEntrustListener(this))
					.setNegativeButton("取消", null).setIcon(android.R.drawable.ic_menu_agenda).show();
		default:
			break;
		}
	}

	@Override
	protected final void renderList(RecordRequest packet) {
		// A new adapter is built for each response and labelled from getFieldNames, so labels set
		// through setFieldNames apply to every later render.
		TradeItemAdapter<BjhgTradeViewItem> adapter = new TradeItemAdapter<BjhgTradeViewItem>(this.getApplicationContext(), BjhgTradeViewItem.class);
		adapter.setLabels(getFieldNames());
		adapter.setDataWithHandler(packet, messageHandler);
		setAdapter(adapter);
	}
	
	@Override
	protected final void handleResponse(byte[] data, int functionId) {
		// tradeMode is 7720 here, but subclasses change it, so the id that counts as the list
		// reply follows the subclass. For example, with 7727 a 7727 reply is parsed as the list,
		// and any other id shows the toast and refreshes.
		if(tradeMode == functionId){
			response = new RecordRequest(data);
			handleResult(response);
		}else{
			showToast("委托提交成功！");
			refreshData();
		}
	}

	@Override
	protected final void onReceiveData(byte[] data, int functionId){
		// A 7700 reply is cached in the current session through setBjhgInfo and shows nothing; any
		// other id is treated as a completed operation.
		if (7700 == functionId) {
			DatasetPacket datasetPacket = new DatasetPacket(data);
			getWinnerApplication().getCacheManager().getCurrentSession().setBjhgInfo(datasetPacket);
		} else {
			showToast("委托提交成功！");
			refreshData();
		}
	}

	@Override
	protected DatePickerDialog.OnDateSetListener getDateSetListener(){
		return new EntrustDateSetListener(this);
	}
	
	@Override
	protected boolean refreshData() {
		// Subclasses replace this query, for example with queryFundAccount.
		AccountInfoRequest request = new AccountInfoRequest();
		TradeRequests.sendRequestWithFlag(request, responseCallback, true);
		return true;
	}
	
	@Override
	public final View.OnClickListener getButtonListener() {
		return dateClickListener;
	}
	
	@Override
	public void onWellebexCreate(Bundle paramBundle){
		// The layout and these fields are set before super.onWellebexCreate, so they are already
		// in place during the parent's setup. A subclass that assigns them after super affects
		// only later code.
		setContentView(R.layout.trade_bjhg_tiqiangouhui_activity);
		tradeMode = 7720;
		useSixTradeButtons = true;
		extraTitle = "1-21-11-8";
		super.onWellebexCreate(paramBundle);
	}
}
