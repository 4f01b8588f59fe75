/*
 * Handles the three buttons of SafeActivity. Each scan button refuses to start while ScanManager
 * reports the other scan type running; otherwise it records today's date under "last_sacnner_time"
 * and opens the scanner page with a "type" extra. The update button only opens the updater page.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.ActivityNavigator;

import java.text.SimpleDateFormat;
import java.util.Date;

final class SafeActivityClickListener implements View.OnClickListener {
    final SafeActivity activity;
    SafeActivityClickListener(SafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
        case R.id.safe_scanner_all: {
            ScanManager scanManager = ScanManager.getInstance(activity);
            
            // 快速扫描进行中时不能开始全面扫描
            if (scanManager.isScanning(0)) {
                String prompt = "快速扫描正在扫描中, 请先停止.";
                Toast.makeText(activity, prompt, Toast.LENGTH_SHORT).show();
                return;
            }
            // The date is stored as yyyy-MM-dd text before the page opens, so it is written even
            // if ScanManager later refuses or the run is stopped; SafeActivity shows this text as
            // is.
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            
            WinnerApplication.getInstance().getPreferences().putValue("last_sacnner_time", today);
            
            Intent intent = new Intent();
            // SafeScannerActivity reads this value and passes it to ScanManager.scanByType.
            intent.putExtra("type", 1);
            ActivityNavigator.startPageWithIntent(activity, "1-31-2", intent);
            break;
        }
        case R.id.safe_scanner_quick: {
            ScanManager scanManager = ScanManager.getInstance(activity);
            
            // 全面扫描进行中时不能开始快速扫描
            if (scanManager.isScanning(1)) {
                String prompt = "安全扫描正在扫描中, 请先停止.";
                Toast.makeText(activity, prompt, Toast.LENGTH_SHORT).show();
                return;
            }
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            
            WinnerApplication.getInstance().getPreferences().putValue("last_sacnner_time", today);
            
            Intent intent = new Intent();
            // Type 0 is the type that the isScanning(0) check in the other branch guards against.
            intent.putExtra("type", 0);
            ActivityNavigator.startPageWithIntent(activity, "1-31-1", intent);
            break;
        }
        case R.id.safe_update: {
            ActivityNavigator.startPage(activity, "1-31-3");
            break;
        }
        }
        
    }
};
