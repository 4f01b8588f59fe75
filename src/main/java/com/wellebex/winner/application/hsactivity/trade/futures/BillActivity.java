/*
 * Queries a futures settlement bill for one day or one month. onWellebexCreate binds the views,
 * seeds selectedDate with today's date and attaches the listeners: the search and confirm buttons
 * share one click listener, while the date field, the radio group and the day radio each get their
 * own. querySettlementBill reads the spinner position, the day radio and selectedDate, so it
 * depends on onWellebexCreate having run first. It sends the request with the handler field as the
 * reply target.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.wellebex.a.c.a.a.i.futures.CheckTabDataRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 期货结算单查询
 */

public class BillActivity extends TradeAbstractActivity {

	RadioGroup billRadioGroup;
	Spinner dataTypeSpinner;
	RadioButton dayRadio;
	RadioButton monthRadio;
	Button searchButton;
	WebView contentView;
	Button confirmButton;
	EditText dateEdit;
	/**
	 * Date string shared by the date field and querySettlementBill; month mode takes its first six
	 * characters as year and month, so it must hold at least six characters.
	 */
	String selectedDate;

	/**
	 * One instance serves both the search and the confirm button, so it has to tell them apart by
	 * the clicked view.
	 */
	private View.OnClickListener clickListener = new BillClickListener(this);

	@Override
	protected DatePickerDialog.OnDateSetListener getDateSetListener() {
		// A new listener is built on each call, each bound to this activity.
		return new BillDateSetListener(this);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.ftt_zhangdan);
	}

	/**
	 * 查询结算单
	 * 
	 */
	static void querySettlementBill(BillActivity activity) {
		// Builds the settlement bill query (1521) from the current spinner, period radio and
		// selectedDate, and sends it; BillHandler shows the reply.
		activity.showProgressDialog();
		// 汇总类型：明细=1，汇总=2，汇总+明细=0
		String totalType = "1";
		// Spinner positions follow the label order in onWellebexCreate, so reordering those labels
		// changes the code sent. Position 0 keeps the default "1".
		if (activity.dataTypeSpinner.getSelectedItemPosition() == 1) {
			totalType = "2";
		} else if (activity.dataTypeSpinner.getSelectedItemPosition() == 2) {
			totalType = "0";
		}
		// Parameters are gathered in a HashMap and then copied into the request, so the order of
		// the put calls is not kept.
		Map<String, String> params = new HashMap<>();
		params.put("total_type", totalType);
		params.put("money_type", "0");
		String endDate;
		// Day mode sends a one-day range: start, begin and end all carry the same selectedDate.
		if (activity.dayRadio.isChecked()) {
			params.put("start_date", activity.selectedDate);
			params.put("begin_date", activity.selectedDate);
			endDate = activity.selectedDate;
		} else {
			// 按月查询：取所选日期的年月
			String month = activity.selectedDate.substring(0, 6);
			// Month mode spans day 01 to day 31 of the selected year and month.
			params.put("start_date", month + "01");
			params.put("begin_date", month + "01");
			endDate = month + "31";
		}
		params.put("end_date", endDate);
		CheckTabDataRequest request = new CheckTabDataRequest();
		for (Map.Entry<String, String> param : params.entrySet())
			request.putString(param.getKey(), param.getValue());
		// The reply goes to activity.handler, which is created with the activity.
		TradeRequests.sendRequestWithFlag(request, activity.handler, false);
	}

	/**
	 * Initialised when the activity is constructed, so it is in place before any query can be
	 * sent.
	 */
	Handler handler = new BillHandler(this);

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_futures_bill_activity);
		billRadioGroup = (RadioGroup) findViewById(R.id.billradiogroup);
		billRadioGroup.setOnCheckedChangeListener(new BillRadioGroupListener(this));
		dataTypeSpinner = (Spinner) findViewById(R.id.billdatatype);
		// This label order fixes the spinner positions that querySettlementBill turns into
		// total_type codes.
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
				this, android.R.layout.simple_spinner_item, new CharSequence[] {
						"明细", "汇总", "汇总+明细" });
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		dataTypeSpinner.setAdapter(adapter);
		dayRadio = (RadioButton) findViewById(R.id.dayrb);
		monthRadio = (RadioButton) findViewById(R.id.monthrb);
		searchButton = (Button) findViewById(R.id.search_btn);
		searchButton.setOnClickListener(clickListener);
		contentView = (WebView) findViewById(R.id.contents);
		contentView.setHorizontalScrollBarEnabled(true);
		contentView.setHorizontalScrollbarOverlay(true);
		contentView.getSettings().setBuiltInZoomControls(false);
		confirmButton = (Button) findViewById(R.id.confirmzhangdan_btn);
		confirmButton.setOnClickListener(clickListener);
		confirmButton.setEnabled(false); // 初始设置为不可点状态

		dateEdit = (EditText) findViewById(R.id.serchdateET);
		// TYPE_NULL and no focus keep the date from being typed, so changes come only through the
		// touch listener and the date-set listener.
		dateEdit.setInputType(InputType.TYPE_NULL);
		dateEdit.setFocusable(false);
		dateEdit.setOnTouchListener(new BillEditTouchListener(this));
		// The text and the tag both start as today's date in the same form as selectedDate.
		selectedDate = StringUtils.formatDateYyyymmdd(Calendar.getInstance());
		dateEdit.setText(selectedDate);
		dateEdit.setTag(selectedDate);
		dayRadio.setOnCheckedChangeListener(new BillCheckedChangeListener(this));
	}
}
