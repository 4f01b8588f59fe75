/*
 * Lists the records returned by an AdvanceBuyRequest and lets the user act on one row: repurchase
 * now, book a repurchase, or cancel a booking. Booking uses a date picker unless the session
 * version for the stock is "0". handleOperationMessage selects the tapped row in packet, and
 * sendRepurchaseRequest and sendAppointRepurchaseRequest build their requests from that row.
 * Replies with id 7721, the tradeMode, go to EarlyRepurchaseResultTask on the UI thread. 7704 and
 * 7705 show a success toast and refresh, 7700 is cached in the session, and other ids are ignored.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.packet.stock.AdvanceBuyRequest;
import com.wellebex.trade.packet.stock.EntrustRequest;
import com.wellebex.trade.packet.stock.EntrustQueryRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeItemAdapter;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.session.BjhgSession;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items.BjhgTiQianGouHuiViewItem;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.util.Calendar;

public class TiQianGouHuiActivity extends TradeAbstractListActivity {

	/**
	 * This handler is given to the adapter in loadList.
	 */
	private Handler messageHandler = new EarlyRepurchaseHandler(this);
	
	/**
	 * The list reply that the operations act on. handleOperationMessage sets its index before any
	 * dialog opens, and both send methods read the current row from it.
	 */
	RecordRequest packet;

	/**
	 * Set only once the date branch of operation 2 has built a dialog; each such dialog replaces
	 * it.
	 */
	EditText dateEdit;

	// Sends the repurchase request for the selected record
	static void sendRepurchaseRequest(TiQianGouHuiActivity activity) {
		// Copies the identifiers straight from the selected row with no fallback, so entrust_date
		// is sent exactly as stored.
		EntrustQueryRequest request = new EntrustQueryRequest();
		request.setSerialNo(activity.packet.getString("serial_no"));
		request.setEntrustDate(activity.packet.getString("entrust_date"));
		request.setExchangeType(activity.packet.getString("exchange_type"));
		request.setStockAccount(activity.packet.getString("stock_account"));
		request.putString("stock_code", activity.packet.getString("stock_code"));
		TradeRequests.sendRequestWithFlag(request, activity.responseCallback, false);
		activity.showProgressDialog();
	}

	// Sends the appointed repurchase request, with the chosen date if any
	static void sendAppointRepurchaseRequest(TiQianGouHuiActivity activity, String actionType, String date) {
		activity.showProgressDialog();
		EntrustRequest request = new EntrustRequest();
		request.setSerialNo(activity.packet.getString("serial_no"));
		request.setEntrustDate(activity.packet.getString("entrust_date"));
		request.setExchangeType(activity.packet.getString("exchange_type"));
		request.setStockAccount(activity.packet.getString("stock_account"));
		// actionType goes into the pre-type field; a pre date is added only for a non-empty date.
		request.setQrpPreType(actionType);
		request.putString("stock_code", activity.packet.getString("stock_code"));
		if (!TextUtils.isEmpty(date)) {
			request.setPreDate(date);
		}
		TradeRequests.sendRequestWithFlag(request, activity.responseCallback, false);
	}

	private void handleResponse(byte[] bytes){
		// The work is posted to the UI thread, so the result task can touch views whatever thread
		// delivered the bytes.
		this.runOnUiThread(new EarlyRepurchaseResultTask(this, bytes));
	}
	
	protected final void handleOperationMessage(Message message) {
		Bundle bundle = message.getData();
		int position = bundle.getInt("index");
		// The row is selected before the dialog opens, so later reads of packet use the tapped
		// record.
		this.packet.setIndex(position);
		switch (bundle.getInt("operation_type")) {
		case 1:
			new AlertDialog.Builder(this).setTitle("立即购回").setMessage("确定要进行立即购回操作?")
				.setPositiveButton("确定", new EarlyRepurchaseCancelListener(this))
				.setNegativeButton("取消", null).setIcon(android.R.drawable.ic_menu_agenda).show();
			return;
		case 2:
			// Only a version of "0" gives the plain confirmation; null or any other value goes to
			// the date branch.
			if ("0".equals(BjhgSession.getVersion(packet.getStockCode()))) {
				new AlertDialog.Builder(this).setTitle("预约购回").setMessage("确定要进行预约购回操作?")
					.setPositiveButton("确定", new EarlyRepurchaseTypeZeroListener(this))
					.setNegativeButton("取消", null).setIcon(android.R.drawable.ic_menu_agenda).show();
			}
			else{
				AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("预约购回")
						.setPositiveButton("确定", new EarlyRepurchaseTypeZeroFilterListener(this))
						.setNegativeButton("取消", null).setIcon(android.R.drawable.ic_menu_agenda);
				LinearLayout layout = new LinearLayout(this);
				// Builds the same kind of date field as TDEntrustQueryActivity.addDatePicker,
				// inline and with its own label, starting at today. Typing is blocked, so only the
				// EarlyRepurchaseDateClickListener path changes it.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1);
				lp.setMargins(5, 5, 5, 5);
				layout.setLayoutParams(lp);
				layout.setOrientation(LinearLayout.VERTICAL);
				layout.setGravity(Gravity.CENTER_HORIZONTAL);
				TextView textView = new TextView(this);
				textView.setText("请选择预约购回时间:");
				textView.setPadding(20, 10, 10, 10);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
				textView.setTextColor(0xfff8f8f8);
				layout.addView(textView);
				dateEdit = new EditText(this);
				dateEdit.setInputType(InputType.TYPE_NULL);
				dateEdit.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				dateEdit.setText(StringUtils.formatDateYyyymmdd(Calendar.getInstance()));
				dateEdit.setPadding(20, 10, 20, 10);
				dateEdit.setOnClickListener(new EarlyRepurchaseDateClickListener(this));
				layout.addView(dateEdit);
				builder.setView(layout);
				builder.show();
			}
			return;
		case 3:
			// Operation 3 confirms the cancellation with no date; operation types not listed show
			// nothing.
			new AlertDialog.Builder(this).setTitle("取消预约").setMessage("您确定要进行取消预约操作吗？")
				.setPositiveButton("确定", new EarlyRepurchaseTypeOneListener(this))
				.setNegativeButton("取消", null).setIcon(android.R.drawable.ic_menu_agenda).show();
		default:
			return;
		}
	}
	
	@Override
	protected final void handleResponse(byte[] data, int functionId) {
		// functionId is ignored here, so every reply routed through this method goes to the
		// UI-thread result task.
		handleResponse(data);
	}

	@Override
	protected final void onReceiveData(byte[] data, int functionId) {
		String responseMessage;
		// 7721 matches the tradeMode set in onWellebexCreate, so the list reply gets the same
		// handling as in handleResponse.
		if (functionId == 7721) {
			handleResponse(data);
			return;
		}
		if (7704 == functionId) {
			responseMessage = "请求提交成功！";
		} else
			if (7705 == functionId) {
				responseMessage = "预约成功！";
			} else {
				// A 7700 reply is cached in the current session; any other unmatched id returns
				// with no toast and no refresh.
				if (7700 == functionId) {
					DatasetPacket datasetPacket = new DatasetPacket(data);
					getWinnerApplication().getCacheManager().getCurrentSession().setBjhgInfo(datasetPacket);
				}
				return;
			}
		showToast(responseMessage);
		refreshData();
	}
	
	@Override
	public final String getExtraInfo(){
		return "操作";
	}
	
	@Override
	protected DatePickerDialog.OnDateSetListener getDateSetListener() {
		return new EarlyRepurchaseDateSetListener(this);
	}
	
	@Override
	protected final boolean refreshData() {
		// This runs again after the 7704 and 7705 replies, so the list reloads after each
		// successful operation.
		AdvanceBuyRequest advance = new AdvanceBuyRequest();
		advance.setAdvanceBuyFlag("1");
		TradeRequests.sendRequestWithFlag(advance, responseCallback, true);
		return true;
	}
	protected final void loadList(){
		// Builds a new adapter over the current packet on each call, so packet must already hold
		// the list reply.
		TradeItemAdapter<BjhgTiQianGouHuiViewItem> adapter = new TradeItemAdapter<BjhgTiQianGouHuiViewItem>(
		this.getApplicationContext(),  BjhgTiQianGouHuiViewItem.class);
		adapter.setDataWithHandler(packet, messageHandler);
		setAdapter(adapter);
	}
	
	@Override
	public void onWellebexCreate(Bundle paramBundle){
		// These fields are set before super, so tradeMode 7721 and title id 1-21-11-2 are already
		// in place during the parent's setup.
		setContentView(R.layout.trade_bjhg_tiqiangouhui_activity);
		tradeMode = 7721;
		extraTitle = "1-21-11-2";
		super.onWellebexCreate(paramBundle);
	}
}
