/*
 * Shows the landing screen for scanning: its three buttons are handled by
 * SafeActivityClickListener, and each time the screen resumes it redraws the last-scan panel from
 * the "last_sacnner_time" preference that the scan buttons write. With no stored date it shows the
 * no-scan label and hides the date and the day panel; otherwise it shows the date and a day count
 * from StringUtils.getDaysSinceLastScan.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.util.StringUtils;

public class SafeActivity extends AbstractActivity {
	
	/**
	 * One shared listener serves all three buttons and tells them apart by view id.
	 */
	private View.OnClickListener clickListener = new SafeActivityClickListener(this);
	private TextView timeLabel;
	private TextView timeView;
	private View outDayLayout;
	private TextView outDayView;
	private View outDay1View;
	private View outDay2View;
	private View outDay3View;
    @Override
    public CharSequence getCustomeTitle() {
        return this.getActivityStruct().getName();
    }
    @Override
    public void onWellebexCreate(Bundle bundle) {
        setContentView(R.layout.safe_activity);
        this.findViewById(R.id.safe_scanner_quick).setOnClickListener(clickListener);
        this.findViewById(R.id.safe_scanner_all).setOnClickListener(clickListener);
        this.findViewById(R.id.safe_update).setOnClickListener(clickListener);
        
        timeLabel = (TextView) this.findViewById(R.id.safe_time_label);
        timeView = (TextView) this.findViewById(R.id.safe_time);
        outDayLayout = this.findViewById(R.id.safe_out_day_layout);
        outDayView = (TextView) this.findViewById(R.id.safe_out_day);
        outDay1View = this.findViewById(R.id.safe_out_day1);
        outDay2View = this.findViewById(R.id.safe_out_day2);
        outDay3View = this.findViewById(R.id.safe_out_day3);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        
        // Read in onResume rather than onCreate, so a date written by a scan button shows up when
        // the user comes back from the scanner.
        String scannerTime = WinnerApplication.getInstance().getPreferences().getValue("last_sacnner_time");
        if (!TextUtils.isEmpty(scannerTime)) {
            timeLabel.setText(com.wellebex.stockwinner.hbtjs.R.string.safe_time);
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(scannerTime);
            outDayLayout.setVisibility(View.VISIBLE);
            int outDays = StringUtils.getDaysSinceLastScan();
            // A count of zero hides the three day views and shows a text saying the system is in
            // good state instead of a number; any other count, e.g. 3, is shown as the text "3".
            if (outDays == 0) {
                outDay1View.setVisibility(View.GONE);
                outDay2View.setVisibility(View.GONE);
                outDay3View.setVisibility(View.GONE);
                outDayView.setText("系统状态良好");
            } else {
                outDayView.setText(String.valueOf(outDays));
            }
        } else {
            timeLabel.setText(com.wellebex.stockwinner.hbtjs.R.string.safe_time_null);
            timeView.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the panel's space in the layout.
            outDayLayout.setVisibility(View.INVISIBLE);
        }
        
    }
}
