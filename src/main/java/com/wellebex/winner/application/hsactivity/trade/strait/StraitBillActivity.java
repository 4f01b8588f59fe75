/*
 * The statement query page is set up with an end-date field that cannot be typed into, a search
 * button, a disabled OK button, and a WebView for HTML results. The end date defaults to today, or
 * to yesterday when the config trade_history_query_time_type is "0", written as yyyyMMdd. Clicks
 * go to BillClickListener, server replies to BillHandler, and picked dates come back through
 * StraitBillDateSetListener.
 */
package com.wellebex.winner.application.hsactivity.trade.strait;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.util.DataResponseHandler;

import java.util.Calendar;
import java.util.Date;

/**
 * 对账单查询
 */
public class StraitBillActivity extends AbstractActivity {
    protected EditText endDateEdit;
    Button searchButton;
    WebView resultWebView;
    Button okButton;

    private View.OnClickListener clickListener = new BillClickListener(this);

    protected DataResponseHandler callback = new BillHandler(this);


    @Override
    protected DatePickerDialog.OnDateSetListener getDateSetListener() {
        return new StraitBillDateSetListener(this);
    }

    @Override
    public void onWellebexCreate(final Bundle savedInstanceState) {
        setContentView(R.layout.strait_bill_activity);
        endDateEdit = (EditText) findViewById(R.id.enddateET);
        // TYPE_NULL together with setFocusable(false) keeps the soft keyboard from opening, so the
        // date can only change through the click listener.
        endDateEdit.setInputType(InputType.TYPE_NULL);
        endDateEdit.setOnClickListener(clickListener);
        endDateEdit.setFocusable(false);

        searchButton = (Button) findViewById(R.id.search_btn);
        searchButton.setOnClickListener(clickListener);

        long currentTimeMills = System.currentTimeMillis();
        String dateFlag = WinnerApplication.getInstance().getConfigManager().getConfig("trade_history_query_time_type");

        if (dateFlag != null && dateFlag.equals("0")) {
            // One day is 24 * 3600 * 1000 = 86,400,000 ms, which fits in int arithmetic.
            currentTimeMills = currentTimeMills - 1 * 24 * 3600 * 1000;
        }
        Date date = new Date(currentTimeMills);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Month and day are zero-padded by hand. For example, Calendar month 2 (MONTH counts from
        // 0) and day 5 give "03" and "05" appended to the four-digit year.
        String tmpDate = "" + calendar.get(Calendar.YEAR) + (calendar.get(Calendar.MONTH) + 1 > 9 ?
                "" + (calendar.get(Calendar.MONTH) + 1) : "0" + (calendar.get(Calendar.MONTH) + 1)) +
                (calendar.get(Calendar.DAY_OF_MONTH) > 9 ? "" + calendar.get(Calendar.DAY_OF_MONTH) :
                        "0" + calendar.get(Calendar.DAY_OF_MONTH));
        date.setTime(currentTimeMills - 7 * 24 * 3600 * 1000);
        calendar.setTime(date);
        endDateEdit.setText(tmpDate);

        okButton = (Button) findViewById(R.id.ok_btn);
        okButton.setOnClickListener(clickListener);
        okButton.setEnabled(false);

        resultWebView = (WebView) findViewById(R.id.html_contents);
        resultWebView.setWebViewClient(new StraitBillWebViewClient(this, (byte) 0));
        // The wide viewport with overview mode fits the returned HTML to the screen width, and
        // zoom support lets the user enlarge it.
        resultWebView.getSettings().setUseWideViewPort(true);
        resultWebView.getSettings().setLoadWithOverviewMode(true);
        resultWebView.getSettings().setSupportZoom(true);
    }

}
