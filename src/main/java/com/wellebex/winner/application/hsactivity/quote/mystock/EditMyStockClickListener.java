/*
 * Handles the edit screen's buttons. The select-all checkbox marks every listed code checked or
 * unchecked, delete removes the selected entries, and download and upload each open a confirmation
 * dialog whose positive button carries the listener that performs the transfer. Download and
 * upload share one decision path: if user info must be completed first, page "1-3" opens instead.
 * If the stored mystockdefendtype is "1", the transfer uses the current session's fund account,
 * and a login prompt appears when there is none. Otherwise the listeners built from the activity
 * alone are used.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.settings.SettingsStore;
import com.wellebex.winner.util.LocalStore;

final class EditMyStockClickListener implements View.OnClickListener {
    final EditMyStockActivity activity;

    EditMyStockClickListener(EditMyStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
        case R.id.all_stock_check_box:
            // checkedState is keyed by stock code and holds the strings "true" or "false". Every
            // code in stockCodes is overwritten to match the checkbox, and an empty stockCodes
            // leaves nothing to change.
            if (this.activity.allCheckBox.isChecked()) {
                int i = 0;
                while (i < this.activity.stockCodes.size()) {
                    this.activity.checkedState.put(this.activity.stockCodes.get(i), "true");
                    i++;
                }
            } else {
                int i = 0;
                while (i < this.activity.stockCodes.size()) {
                    this.activity.checkedState.put(this.activity.stockCodes.get(i), "false");
                    i++;
                }
            }
            // The adapter is refreshed so that the row checkboxes redraw from checkedState.
            this.activity.adapter.notifyDataSetChanged();
            return;
        case R.id.download_mystock:
            this.activity.getWinnerApplication();
            // When user info still has to be completed, that page opens and no download dialog is
            // shown.
            if (SettingsStore.shouldPerfectUserInfo()) {
                ActivityNavigator.startPage(this.activity, "1-3");
                return;
            } else {
                EditMyStockActivity editMyStockActivity = this.activity;
                // Only the exact string "1" selects account mode; a missing or different value
                // falls through to the telephone-keyed dialog below.
                if ("1".equals(LocalStore.getInstance(editMyStockActivity.getApplicationContext()).getValue("mystockdefendtype"))) {
                    String fundAccount;
                    // With no session, fundAccount stays null and leads to the login prompt, the same as
                    // an empty account code.
                    if (WinnerApplication.getInstance().getCacheManager().getCurrentSession() != null) {
                        fundAccount = WinnerApplication.getInstance().getCacheManager().getCurrentSession().getFundAccount();
                    } else {
                        fundAccount = null;
                    }
                    // A non-empty fund account is passed to EditDownloadMyStockListener, which
                    // downloads by that account.
                    if (!TextUtils.isEmpty(fundAccount)) {
                        new AlertDialog.Builder(editMyStockActivity).setIcon(android.R.drawable.ic_dialog_alert).setMessage("确定下载自选股至本地？\n本地自选股将被覆盖。").setCancelable(
                                true).setPositiveButton(android.R.string.ok, new EditDownloadMyStockListener(editMyStockActivity, fundAccount)).setNegativeButton(
                                android.R.string.cancel, null).setTitle("信息提示").show();
                        return;
                    }
                    // Without an account, the positive button leads to trade login through
                    // SyncConfirmListener, and cancel goes to HideDialogListener.
                    new AlertDialog.Builder(editMyStockActivity).setIcon(android.R.drawable.ic_dialog_alert).setMessage("您未曾登录过交易！请登录交易后下载我的自选。").setCancelable(true).setPositiveButton(
                            "登录交易", new SyncConfirmListener(editMyStockActivity)).setNegativeButton(android.R.string.cancel,
                            new HideDialogListener(editMyStockActivity)).setTitle("提示").show();
                    return;
                }
                // Outside account mode, the download uses the stored telephone number through
                // EditDownloadCurrentListener. Cancel has no listener and simply closes the
                // dialog.
                new AlertDialog.Builder(editMyStockActivity).setIcon(android.R.drawable.ic_dialog_alert).setMessage("确定下载自选股至本地？\n本地自选股将被覆盖。").setCancelable(true).setPositiveButton(
                        android.R.string.ok, new EditDownloadCurrentListener(editMyStockActivity)).setNegativeButton(android.R.string.cancel, null).setTitle(
                        "信息提示").show();
                return;
            }
        case R.id.download_mystock_delete:
            // Deletion is handed to the activity's static deleteSelected, which receives the
            // activity.
            EditMyStockActivity.deleteSelected(this.activity);
            return;
        case R.id.upload_mystock:
            this.activity.getWinnerApplication();
            // Upload passes the same two gates as download but shows its own dialogs.
            if (SettingsStore.shouldPerfectUserInfo()) {
                ActivityNavigator.startPage(this.activity, "1-3");
                return;
            } else {
                EditMyStockActivity editMyStockActivity = this.activity;
                if ("1".equals(LocalStore.getInstance(editMyStockActivity.getApplicationContext()).getValue("mystockdefendtype"))) {
                    String fundAccount;
                    if (WinnerApplication.getInstance().getCacheManager().getCurrentSession() != null) {
                        fundAccount = WinnerApplication.getInstance().getCacheManager().getCurrentSession().getFundAccount();
                    } else {
                        fundAccount = null;
                    }
                    // With a fund account, UploadStocksListener receives the account for the
                    // upload.
                    if (!TextUtils.isEmpty(fundAccount)) {
                        new AlertDialog.Builder(editMyStockActivity).setIcon(android.R.drawable.ic_dialog_alert).setMessage("确定上传自选股至服务器？\n服务器自选股将被覆盖。").setCancelable(
                                true).setPositiveButton(android.R.string.ok, new UploadStocksListener(editMyStockActivity, fundAccount)).setNegativeButton(
                                android.R.string.cancel, null).setTitle("信息提示").show();
                        return;
                    }
                    // This login prompt cancels through CloseDialogListener rather than
                    // HideDialogListener.
                    new AlertDialog.Builder(editMyStockActivity).setIcon(android.R.drawable.ic_dialog_alert).setMessage("您未曾登录过交易！请登录交易后上传我的自选。").setCancelable(true).setPositiveButton(
                            "登录交易", new SyncConfirmListener(editMyStockActivity)).setNegativeButton(android.R.string.cancel,
                            new CloseDialogListener(editMyStockActivity)).setTitle("提示").show();
                    return;
                }
                // Outside account mode, SaveStocksListener, built from the activity alone,
                // performs the upload.
                new AlertDialog.Builder(editMyStockActivity).setIcon(android.R.drawable.ic_dialog_alert).setMessage("确定上传自选股至服务器？\n服务器自选股将被覆盖。").setCancelable(true).setPositiveButton(
                        android.R.string.ok, new SaveStocksListener(editMyStockActivity)).setNegativeButton(android.R.string.cancel, null).setTitle(
                        "信息提示").show();
                return;
            }
        // Clicks from any other view are ignored.
        default:
            return;
        }
    }
}
