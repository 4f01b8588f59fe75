/*
 * Shows one scan run. It binds the progress, status, tips and result list views, then hands the
 * scan type from the intent to the shared ScanManager. Most fields are package-visible and are
 * read and changed directly by ScanActivityListener and ScanButtonListener.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

public class SafeScannerActivity extends AbstractActivity {

    TextView valueView, statusView;
    View progressLayout;
    ProgressBar progressBar;
    private Button stopButton;
    TextView tipsView, listTipsView;
    Button restartButton;
    ListView listView;
    ScanResultAdapter adapter;
    
    ScanListener scanListener = new ScanActivityListener(this);
    View.OnClickListener buttonListener = new ScanButtonListener(this);

    @Override
    public CharSequence getCustomeTitle() {
        return this.getActivityStruct().getName();
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
        setContentView(R.layout.safe_scanner_activity);
        valueView = (TextView) this.findViewById(R.id.safe_scanner_value);
        statusView = (TextView) this.findViewById(R.id.safe_scanner_status);
        progressLayout = this.findViewById(R.id.safe_scanner_progress_layout);
        progressBar = (ProgressBar) this.findViewById(R.id.safe_scanner_progress);
        stopButton = (Button) this.findViewById(R.id.safe_scanner_stop);
        tipsView = (TextView) this.findViewById(R.id.safe_scanner_tips);
        listTipsView = (TextView) this.findViewById(R.id.safe_scanner_list_tips);
        restartButton = (Button) this.findViewById(R.id.safe_scanner_restart);
        listView = (ListView) this.findViewById(R.id.safe_scanner_list);
        
        stopButton.setOnClickListener(buttonListener);
        restartButton.setOnClickListener(buttonListener);

        // The adapter starts with no list; onRestore later installs ScanManager's result list.
        adapter = new ScanResultAdapter(this);
        listView.setAdapter(adapter);
        
        // The listener is set before scanByType, so the onRestore or onStart call that scanByType
        // may trigger reaches this screen's views. Because ScanManager is shared, this replaces
        // any listener that an earlier screen set.
        ScanManager.getInstance(this).setListener(scanListener);
        // A missing extra falls back to type 0.
        int type = getIntent().getIntExtra("type", 0);
        ScanManager.getInstance(this).scanByType(type);
    }
    
    
}
