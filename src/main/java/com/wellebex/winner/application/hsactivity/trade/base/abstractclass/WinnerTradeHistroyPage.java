/*
 * Adds a date-range history query on top of the table page. Two read-only date fields and a search
 * button share one click listener, and the date fields open a picker seeded from their current
 * text. createRequestPacket checks that the range is ordered and not in the future, clears the
 * table, and asks a TradeHistory presenter (built by reflection in initBusiness) for the request
 * packet. The grouped adapter is keyed by the presenter's group.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.TradeHistory;
import com.wellebex.winner.application.hsactivity.trade.base.items.SixInfoBaseAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.items.GroupedSixInfoAdapter;
import com.wellebex.winner.application.menu.ActivityStruct;
import com.wellebex.winner.application.menu.PresenterActivityStruct;
import com.wellebex.winner.util.StringUtils;

import java.lang.reflect.Constructor;
import java.util.Calendar;

/**
 * 
 * 交易历史记录查询页框架代理
 * 
 */
public class WinnerTradeHistroyPage extends WinnerTradeTablePage {

	protected EditText startEdit;
	protected EditText endEdit;
	
	/**
	 * Null when no suitable presenter exists; queryHistory then returns null and getRequestHandler
	 * returns null.
	 */
	private TradeHistory historyHelper;
	private View.OnClickListener historyClickListener = new WinnerTradeHistroyClickListener(this);

	/**
	 * 以输入框中的日期（yyyyMMdd）弹出日期选择框，无有效日期时使用当天
	 */
	static void showDatePicker(WinnerTradeHistroyPage page, EditText text) {
		// A year of 0 marks that no valid date was read, which makes the picker open on today.
		int year = 0;
		int month = 0;
		int day = 0;
		if (text != null) {
			String value = text.getText().toString();
			if (value.length() == 8) {
				try {
					int parsedYear = Integer.parseInt(value.substring(0, 4));
					month = Integer.parseInt(value.substring(4, 6)) - 1;
					day = Integer.parseInt(value.substring(6));
					// Year is assigned only after all three parts parse, so a partial parse still
					// falls back to today's full date.
					year = parsedYear;
				} catch (Exception e) {
					// 日期格式错误时使用当天
				}
			}
		}
		if (year == 0) {
			Calendar c = Calendar.getInstance();
			year = c.get(Calendar.YEAR);
			month = c.get(Calendar.MONTH);
			day = c.get(Calendar.DAY_OF_MONTH);
		}
		new DatePickerDialog(page, new HistoryDatePickerListener(page, text), year, month, day).show();
	}

	protected DatasetPacket queryHistory(final String startDate, final String endDate) {
		if (historyHelper != null) {
			return historyHelper.loadHistroy(startDate, endDate);
		}
		return null;
	}

	@Override
	protected SixInfoBaseAdapter createAdapter() {
		return new GroupedSixInfoAdapter(this, getRequestHandler());
	}
	
	@Override
	protected int getLayoutResId() {
		return R.layout.winner_trade_histroy_activity;
	}
	

	@Override
	protected DatasetPacket createRequestPacket() {

		// Null when the fields are not yet bound or either date is empty, so no request is sent.
		if (startEdit == null || endEdit == null) {
			return null;
		}

		String startDate = startEdit.getText().toString();
		String endDate = endEdit.getText().toString();

		if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
			return null;
		}
		// Dates in yyyyMMdd form compare correctly as integers, because year, month and day run
		// from most to least significant.
		int start = Integer.parseInt(startDate);
		int end = Integer.parseInt(endDate);
		String systemDate = StringUtils.formatDateYyyymmdd(Calendar.getInstance());
		int now = Integer.parseInt(systemDate);

		if (end < start) {
			showToast("截止时间不能早于起始时间！");
			return null;
		}
		if (now < start) {
			showToast("起始时间不能晚于当前时间！");
			return null;
		}
		if (now < end) {
			showToast("截止时间不能晚于当前时间！");
			return null;
		}

		// Clears the current table before the new query goes out.
		renderData((RecordRequest)null);
		return queryHistory(startDate, endDate);

	}
	
	protected String getRequestHandler() {
		if (historyHelper != null) {
			return historyHelper.getGroup();
		}
		return null;
	}
	
	@Override
	protected void initBusiness() {
		ActivityStruct activityStruct = getActivityStruct();
		if (activityStruct instanceof PresenterActivityStruct) {
			Class<?> base = TradeHistory.class;
			Class<?> impl = ((PresenterActivityStruct) activityStruct).getPresenterClass();
			if (base.isAssignableFrom(impl)) {
				try {
					// Unlike the entry page, this presenter constructor takes AbstractTradePage;
					// failures are printed and leave historyHelper null.
					Constructor<?> c = impl.getConstructor(AbstractTradePage.class);
					historyHelper = (TradeHistory) c.newInstance(this);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// The superclass sets up the layout first, so the fields can be found below.
		super.onWellebexCreate(savedInstanceState);
		startEdit = (EditText) findViewById(R.id.trade_histroy_start);
		endEdit = (EditText) findViewById(R.id.trade_histroy_end);
		// TYPE_NULL and non-focusable keep the keyboard away, so a tap reaches the click listener
		// and opens the picker instead.
		startEdit.setInputType(InputType.TYPE_NULL);
		startEdit.setOnClickListener(historyClickListener);
		startEdit.setFocusable(false);
		endEdit.setInputType(InputType.TYPE_NULL);
		endEdit.setOnClickListener(historyClickListener);
		endEdit.setFocusable(false);
		findViewById(R.id.trade_histroy_search).setOnClickListener(historyClickListener);
		// Fills both fields with a default range before any search.
		StringUtils.setDefaultDateRange(startEdit, endEdit);
	}
}
