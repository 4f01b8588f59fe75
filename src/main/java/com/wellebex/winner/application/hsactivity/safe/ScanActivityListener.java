/*
 * Turns ScanManager's callbacks into view changes on SafeScannerActivity, whose fields it writes
 * directly. A run resets the progress bar and badge, moves them as entries are checked, appends
 * each flagged app to the list, and finally swaps the progress area for the tips and restart
 * button. onRestore replays the same state at once for a screen that joins a run that is under way
 * or already finished.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.cache.ConsumableEntry;

import java.util.List;

final class ScanActivityListener implements ScanListener {
    final SafeScannerActivity activity;
    ScanActivityListener(SafeScannerActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onFinished() {
        if (activity.isFinishing()) {
            String prompt = ScanManager.getInstance(activity).getScanType() == 1 ? "安全扫描" : "快速扫描";
            prompt += "已完成.";
            Toast.makeText(activity, prompt, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onStart(int maxProgress) {
        activity.progressBar.setProgress(0);
        activity.valueView.setText("0");
        activity.valueView.setBackgroundResource(R.drawable.safe_icon_red_bg);
        activity.statusView.setText(R.string.safe_scanner_running);
        activity.progressLayout.setVisibility(View.VISIBLE);
        activity.tipsView.setVisibility(View.GONE);
        activity.restartButton.setVisibility(View.GONE);
        activity.progressBar.setMax(maxProgress);
    }

    @Override
    public final void onProgress(int progressValue, int invalidPercent) {
        activity.progressBar.setProgress(progressValue);
        // invalidPercent is the share of all entries that were checked and not flagged. So 100
        // means every entry was checked with none flagged, and the plain icon replaces the number.
        if(invalidPercent==100){
            activity.valueView.setText("");
            activity.valueView.setBackgroundResource(R.drawable.safe_icon);
        }else{
            activity.valueView.setText(String.valueOf(invalidPercent));
            // At 20 or below the background is left as it was set before, e.g. the red one from
            // onStart.
            if(invalidPercent>20){
            	activity.valueView.setBackgroundResource(R.drawable.safe_icon_bg);
            }
        }
        // The gap opens once flagged entries lower the remaining share, e.g. progress 25 with 22
        // not flagged. The list tip then appears and animates once; isShown keeps later calls from
        // restarting it.
        if (invalidPercent < progressValue && !activity.listTipsView.isShown()) {
        	activity.listTipsView.setVisibility(View.VISIBLE);
            
            // Scales the width from 1.0 to 1.1 and the height from 0 to full. The pivot is at the
            // left edge and at twice the view's height, both relative to the view itself.
            ScaleAnimation am = new ScaleAnimation(1.0f, 1.1f, 0.0f, 1.0f,
                    1, 0.0f, 1, 2.0f);
            am.setDuration(1000);
            activity.listTipsView.startAnimation(am);
        }
    }

    @Override
    public final void onRestore(int progressValue, int maxProgress,
            int invalidPercent, List<ConsumableEntry> items) {
        activity.progressBar.setMax(maxProgress);
        activity.progressBar.setProgress(progressValue);
        if (invalidPercent == 100) {
            activity.valueView.setText("");
            activity.valueView.setBackgroundResource(R.drawable.safe_icon);
        } else {
            activity.valueView.setText(String.valueOf(invalidPercent));
            if (invalidPercent > 20) {
            	activity.valueView
                        .setBackgroundResource(R.drawable.safe_icon_bg);
            }
        }
        if (invalidPercent < progressValue && !activity.listTipsView.isShown()) {
        	activity.listTipsView.setVisibility(View.VISIBLE);
            ScaleAnimation am = new ScaleAnimation(1.0f, 1.1f, 0.0f, 1.0f,
                    1, 0.0f, 1, 2.0f);
            am.setDuration(1000);
            activity.listTipsView.startAnimation(am);
        }
        // setItems keeps the manager's list itself, so rows added or removed later through the
        // adapter change that list too.
        activity.adapter.setItems(items);
        activity.adapter.notifyDataSetChanged();
        // 定位到列表最后一项
        activity.listView
                .setSelection(activity.adapter.getCount() - 1);
    }

    @Override
    public final void onItemFound(ConsumableEntry result) {
        activity.adapter.addItem(result);
        activity.adapter.notifyDataSetChanged();
        // 定位到列表最后一项
        activity.listView
                .setSelection(activity.adapter.getCount() - 1);
    }

    @Override
	public final void onStopped() {
        activity.statusView.setText(R.string.safe_scanner_end);
        activity.progressLayout.setVisibility(View.GONE);
        activity.tipsView.setVisibility(View.VISIBLE);
        activity.restartButton.setVisibility(View.VISIBLE);
    }
};
