/*
 * Shows a list of records for the appointment query and submits an appointment for the record
 * whose row button is pressed. The listener from getButtonListener leads to showAppointmentDialog,
 * and a confirmed dialog leads to submitAppointment, which builds an EntrustRequest from fields of
 * response and sends it. The picker dialog keeps its date field in dateEditText so that the
 * listener from getDateSetListener can write the chosen date into it. A reply with flag 7705 shows
 * a success toast and sends the list query again.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import java.util.Calendar;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.packet.stock.EntrustRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class TiQianGouHuiYuYueChaXunActivity extends TradeAbstractListActivity
{
	int pendingFlag2;

	/** Row of the record whose button was pressed last. */
	int selectedIndex;
	
	EditText dateEditText;
	
	private View.OnClickListener buttonListener;
	
	/**
	 * Dashes are removed from the date, so a dashed date becomes plain digits. A blank preDate
	 * leaves the request's pre-date unset instead of sending an empty value. The request is sent
	 * with false, while the list queries in refreshData pass true.
	 */
	static void submitAppointment(TiQianGouHuiYuYueChaXunActivity activity, String operationType, String preDate)
	{
		activity.showProgressDialog();
		EntrustRequest request = new EntrustRequest();
		request.setSerialNo(activity.response.getString("serial_no"));
		// 委托日期为空时取初始化日期
		String date = activity.response.getString("entrust_date");
		if (StringUtils.isEmpty(date))
		{
			date = activity.response.getString("init_date");
		}
		// The isEmpty check keeps replace from running on a null value, so when both dates are
		// empty that empty value is passed on unchanged.
		request.setEntrustDate(!StringUtils.isEmpty(date) ? date.replace("-", "") : date);
		request.setExchangeType(activity.response.getString("exchange_type"));
		request.setStockAccount(activity.response.getString("stock_account"));
		request.setQrpPreType(operationType);
		if (!StringUtils.isBlank(preDate))
		{
			request.setPreDate(preDate);
		}
		TradeRequests.sendRequestWithFlag(request, activity.responseCallback, false);
	}
	
	/**
	 * "0".equals tolerates a null pre_date_type. Any other value, null included, builds the dialog
	 * with a date field, and its confirm button uses a different listener class than the plain
	 * dialog.
	 */
	static void showAppointmentDialog(TiQianGouHuiYuYueChaXunActivity activity)
	{
		// 不需要选择预约时间时直接确认
		if ("0".equals(activity.response.getString("pre_date_type")))
		{
			new AlertDialog.Builder(activity).setTitle("提前预约")
					.setMessage("您确定要进行提前预约操作吗？")
					.setPositiveButton("确定", new AppointmentTypeZeroListener(activity)).setNegativeButton("取消", null)
					.setIcon(android.R.drawable.ic_menu_agenda).show();
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("提前预约")
				.setMessage("您确定要进行提前预约操作吗？")
				.setPositiveButton("确定", new AppointmentTypeZeroFilterListener(activity)).setNegativeButton("取消", null)
				.setIcon(android.R.drawable.ic_menu_agenda);
		LinearLayout layout = new LinearLayout(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
		params.setMargins(5, 5, 5, 5);
		layout.setLayoutParams(params);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		TextView label = new TextView(activity);
		label.setText("请选择预约时间:");
		label.setPadding(20, 10, 10, 10);
		label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
		label.setTextColor(-460552);
		layout.addView(label);
		// 日期输入框不弹出键盘，点击时选择日期
		activity.dateEditText = new EditText(activity);
		// The field is stored on the activity because the date-set listener writes into it. Each
		// new dialog replaces the reference held by the previous one.
		activity.dateEditText.setInputType(InputType.TYPE_NULL);
		activity.dateEditText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// Starts at the current date, formatted by StringUtils. Picking a date later overwrites it
		// with year, month and day digits.
		activity.dateEditText.setText(StringUtils.formatDateYyyymmdd(Calendar.getInstance()));
		activity.dateEditText.setPadding(20, 10, 20, 10);
		activity.dateEditText.setOnClickListener(new OpenDatePickerClickListener(activity));
		layout.addView(activity.dateEditText);
		builder.setView(layout);
		builder.show();
	}
    
	@Override
	protected final void onReceiveData(byte[] data, int flag)
	{
		// Replies with any other flag are ignored here.
		if (flag == 7705)
		{
			showToast("预约提交成功！");
			refreshData();
		}
	}
	
	@Override
	public final String getExtraInfo()
	{
		return "预约";
	}

	@Override
	protected DatePickerDialog.OnDateSetListener getDateSetListener()
	{
		return new DatePickerDialog.OnDateSetListener()
		{
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth)
			{
				// DatePicker months are zero-based, hence the +1. For example, monthOfYear 2 and
				// dayOfMonth 7 give "03" and "07", which are appended after the year.
				String monthOfYearString = (monthOfYear + 1) < 10 ? ("0" + (monthOfYear + 1))
						: String.valueOf(monthOfYear + 1);
				String dayString = dayOfMonth < 10 ? ("0" + dayOfMonth)
						: String.valueOf(dayOfMonth);
				dateEditText
						.setText(year + monthOfYearString + dayString);
			}
		};
	}
	
	@Override
	protected final boolean refreshData()
	{
		// The query id comes from tradeMode, so onWellebexCreate must assign it before any refresh.
		DatasetPacket requestWithoutFlag = new DatasetPacket(103, tradeMode);
		TradeRequests.sendRequestWithFlag(requestWithoutFlag,responseCallback,true);
		return true;
	}
	
	@Override
	public final View.OnClickListener getButtonListener()
	{
		// Created once and then reused, so every row shares one listener instance.
		if (buttonListener == null)
		{
			buttonListener = new AppointmentTagClickListener(TiQianGouHuiYuYueChaXunActivity.this);
		}
		
		return buttonListener;
	}
	
	@Override
	public void onWellebexCreate(Bundle bundle)
	{
		setContentView(R.layout.trade_bjhg_tiqiangouhui_activity);
		
		// Set before super.onWellebexCreate, so base setup and refreshData's packet both see
		// 28351.
		tradeMode = 28351;
		useSixTradeButtons = true;
		super.extraTitle = "1-21-11-3";
		super.onWellebexCreate(bundle);
	}
}
