/*
 * Lets the user check for and install updates of the scanner's signature data. The two static
 * VersionInfo fields outlive this activity. onResume runs a new check through VirusUpdater while
 * either field is null and otherwise only redraws. UpdateCheckListener fills the fields, and the
 * update buttons clear latestVersion so the next resume checks again.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.pelsavio.scanner.ResultListener;
import com.pelsavio.scanner.UpdateListener;
import com.pelsavio.scanner.VersionInfo;
import com.pelsavio.scanner.VirusUpdater;

public class SafeUpdaterActivity extends AbstractActivity {

    private TextView tipsView;
    TextView codesView;
    Button updateButton;
    private View.OnClickListener clickListener = new UpdateClickListener(this);
    UpdateListener upgradeListener = new UpgradeListener(this);
    ResultListener checkListener = new UpdateCheckListener(this);
    /**
     * Hides the button when no newer version is known and enables it otherwise. For example,
     * latest 7 over current 6 shows both names, while latest 6 over current 6 hides the button.
     * currentVersion must already be set, since it is read without a null check.
     */
    final void refreshVersionInfo() {
        if (latestVersion == null || latestVersion.version <= currentVersion.version) {
            updateButton.setVisibility(View.GONE);
            tipsView.setText("您的特征码无需升级");
            codesView.setText("当前特征库版本号:" + currentVersion.getVersionName());
        } else {
            updateButton.setEnabled(true);
            updateButton.setText("升级");
            updateButton.setVisibility(View.VISIBLE);
            tipsView.setText("检测到新的安全特征码，是否需要升级?");
            codesView.setText("当前特征库版本号:" + currentVersion.getVersionName()
                    + "\n最新特征库版本号:" + latestVersion.getVersionName());
        }
    }
    @Override
    public CharSequence getCustomeTitle() {
        return this.getActivityStruct().getName();
    }
    @Override
    public void onWellebexCreate(Bundle bundle) {
        setContentView(R.layout.safe_updater_activity);
        tipsView = (TextView) this.findViewById(R.id.safe_update_tips);
        codesView = (TextView) this.findViewById(R.id.safe_update_codes);
        updateButton = (Button) this.findViewById(R.id.safe_update);
        
        updateButton.setOnClickListener(clickListener);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // 版本信息不全时重新检查, 否则直接刷新
        if (latestVersion == null || currentVersion == null) {
            VirusUpdater.startCheck(this, checkListener);
        } else {
            refreshVersionInfo();
        }
    }
    /**
     * Shared by every instance and kept across activity restarts until the process ends.
     */
    static VersionInfo latestVersion, currentVersion;
}
