/*
 * Abstract list page with a start and end date row that queries records over a date range.
 * onWellebexCreate wires the date fields and search button to one listener and fills in default
 * dates. validateAndQuery checks the range, clears the list and calls the subclass's doQuery.
 * showResultView picks which record field to show as each row's date, from dateFieldMap keyed by
 * the trade mode, and fills either a button-row or an info-row adapter.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.GenericListAdapter;
import com.wellebex.winner.application.hsactivity.base.adapter.ItemTextProvider;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewBsName;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.util.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public abstract class TradeWithDateActivity extends TradeAbstractListActivity {
    protected String dateValue = "";
    protected EditText startDateEdit;
    protected EditText endDateEdit;
    protected LinearLayout dateInput;
    protected ItemTextProvider infoView;
    protected String dateField;

    @Override
    protected final void showResultView(RecordRequest response) {
        updateTitleLabels(response);
        // The date field is resolved once and cached, so later calls keep whatever the first call
        // chose. A trade mode whose text is "721" gives "init_date", while one absent from
        // dateFieldMap falls back to "date".
        if (StringUtils.isEmpty(dateField)) {
            String tradeMode = String.valueOf(TradeWithDateActivity.this.tradeMode);
            if (!StringUtils.isEmpty(tradeMode) && dateFieldMap.containsKey(tradeMode))
                dateField = dateFieldMap.get(tradeMode);
            else
                dateField = "date";
        }

        GenericListAdapter adapter;
        // Button rows are keyed by dateField; info rows prefer the infoView provider and use
        // dateField only when it is null.
        if (useSixTradeButtons) {
            adapter = new GenericListAdapter<SixTradeButtonView>(getApplicationContext(), SixTradeButtonView.class);
            getButtonListener();
            getExtraInfo();
            ((GenericListAdapter<SixTradeButtonView>)adapter).setDataWithKey(response, dateField);
        } else {
            adapter = new GenericListAdapter<SixInfoViewBsName>(getApplicationContext(), SixInfoViewBsName.class);
            if (infoView != null)
                ((GenericListAdapter<SixInfoViewBsName>)adapter).setDataWithProvider(response, infoView);
            else
                ((GenericListAdapter<SixInfoViewBsName>)adapter).setData(response, dateField);
        }
        setItemAdapter(adapter);
    }


    /**
     * Static, so every subclass shares one table mapping trade-mode text to the record field that
     * holds the date.
     */
    protected static HashMap<String, String> dateFieldMap = new HashMap<String, String>();    //根据交易模式设置对应标签的字段名称
    static{

        dateFieldMap.put("1012", "entrust_time");
        dateFieldMap.put("418", "date");
        dateFieldMap.put("721", "init_date");
        dateFieldMap.put("720", "init_date");
        dateFieldMap.put("706", "init_date");
        dateFieldMap.put("421", "entrust_date");
        dateFieldMap.put("728", "init_date");
        dateFieldMap.put("7450", "date");
        dateFieldMap.put("7452", "date");
        dateFieldMap.put("1507", "init_date");
        dateFieldMap.put("1505", "init_date");
        dateFieldMap.put("411", "date");
        dateFieldMap.put("501", "entrust_time");
        dateFieldMap.put("7722", "curr_date");
        dateFieldMap.put("412", "business_date");
        dateFieldMap.put("406", "date");
        dateFieldMap.put("308", "date");
        dateFieldMap.put("414", "date");
        dateFieldMap.put("7795", "entrust_date");
        dateFieldMap.put("13012", "entrust_date");
        dateFieldMap.put("13013", "init_date");
        dateFieldMap.put("13011", "init_date");
        dateFieldMap.put("13009", "init_date");
    }

    @Override
    protected DatePickerDialog.OnDateSetListener getDateSetListener() {
        return new TradeDateSetListener(this);
    }

    protected final boolean validateAndQuery() {
        String startDateString = startDateEdit.getText().toString();
        String endDateString = endDateEdit.getText().toString();
        // Range checks run only when both fields hold text; if either is blank, the query still
        // goes ahead unchecked. The fields hold yyyymmdd digits, so comparing them as integers
        // follows calendar order.
        if (startDateString.trim().length() > 0 && endDateString.trim().length() > 0) {
            int startDate = Integer.parseInt(startDateString);
            int endDate = Integer.parseInt(endDateString);
            int currentDate = Integer.parseInt(StringUtils.formatDateYyyymmdd(Calendar.getInstance()));
            if (endDate < startDate) {
                showToast("截止时间不能早于起始时间！");
                return  false;
            }

            // A start after today is rejected, but an end after today is allowed.
            if (currentDate < startDate) {
                showToast("起始时间不能晚于当前时间！");
                return false;
            }
        }

        // The old list is cleared before querying, so a failed query leaves the list empty.
        setItemAdapter(null);
        try {
            // An exception from doQuery is logged and reported as false.
            doQuery();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    protected abstract boolean doQuery();

    /**
     * A page that hides its date row (and with it the search button) queries each time it shows.
     */
    @Override
    protected boolean refreshData() {
        // Returns false without querying whenever the date row is visible; otherwise it returns
        // the result of validateAndQuery.
        return dateInput.getVisibility() != View.VISIBLE && validateAndQuery();
    }

    /**
     * One instance serves both date fields and the search button; it is built when the page object
     * is constructed, before onWellebexCreate attaches it.
     */
    private View.OnClickListener dateClickListener = new TradeWithDateClickListener(this);

    /**
     * 用于覆盖，设置默认日期范围
     */
    protected void setDefaultDates() {
        long ct = System.currentTimeMillis();
        String dateType = WinnerApplication.getInstance().getConfigManager().getConfig(
                "trade_history_query_time_type");
        // A config value of "0" moves the end date back one day (86,400,000 ms); null or any other
        // value keeps today.
        if (dateType != null && dateType.equals("0")) {
            ct -= 24 * 3600 * 1000;
        }
        Date date = new Date(ct);
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        String tempEndDate = String.valueOf(ca.get(Calendar.YEAR));
        // Calendar months count from 0, hence the +1. Month and day are zero-padded to two digits,
        // so month 3 becomes "03" while 11 stays "11", giving an eight-digit yyyymmdd string.
        if (ca.get(Calendar.MONTH) + 1 > 9)
            tempEndDate += String.valueOf(ca.get(Calendar.MONTH) + 1);
        else
            tempEndDate += "0" + String.valueOf(ca.get(Calendar.MONTH) + 1);
        if (ca.get(Calendar.DAY_OF_MONTH) > 9)
            tempEndDate += String.valueOf(ca.get(Calendar.DAY_OF_MONTH));
        else
            tempEndDate += "0" + String.valueOf(ca.get(Calendar.DAY_OF_MONTH));
        // The start date is seven days before the end date; 7 * 1000 * 3600 * 24 is 604,800,000,
        // which fits in an int before it is subtracted from the long.
        date = new Date(ct - 7 * 1000 * 3600 * 24);
        ca.setTime(date);
        String tempStartDate = String.valueOf(ca.get(Calendar.YEAR));
        if (ca.get(Calendar.MONTH) + 1 > 9)
            tempStartDate += String.valueOf(ca.get(Calendar.MONTH) + 1);
        else
            tempStartDate += "0" + String.valueOf(ca.get(Calendar.MONTH) + 1);
        if (ca.get(Calendar.DAY_OF_MONTH) > 9)
            tempStartDate += String.valueOf(ca.get(Calendar.DAY_OF_MONTH));
        else
            tempStartDate += "0" + String.valueOf(ca.get(Calendar.DAY_OF_MONTH));
        startDateEdit.setText(tempStartDate);
        endDateEdit.setText(tempEndDate);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_withdate_activity);
        dateInput = (LinearLayout) findViewById(R.id.date_input);
        startDateEdit = (EditText) findViewById(R.id.startdateET);
        endDateEdit = (EditText) findViewById(R.id.enddateET);
        // TYPE_NULL and no focus keep the soft keyboard away, so taps reach dateClickListener
        // instead of editing text.
        startDateEdit.setInputType(InputType.TYPE_NULL);
        startDateEdit.setOnClickListener(dateClickListener);
        startDateEdit.setFocusable(false);
        endDateEdit.setInputType(InputType.TYPE_NULL);
        endDateEdit.setOnClickListener(dateClickListener);
        endDateEdit.setFocusable(false);
        Button searchBtn = (Button) findViewById(R.id.search_btn);
        searchBtn.setOnClickListener(dateClickListener);
        // Default dates are written after the views are found and before the parent's create runs,
        // so the fields already hold a range during that call.
        setDefaultDates();
        super.onWellebexCreate(savedInstanceState);
    }
}
