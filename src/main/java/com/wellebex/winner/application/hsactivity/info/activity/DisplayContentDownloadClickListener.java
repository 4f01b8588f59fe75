/*
 * Handles a tap on the attachment download control of DisplayContent. It checks that external
 * storage is mounted and finds an installed PDF reader from a configured list. It then builds the
 * download URL from the attachment record and starts a FileDownloadTask that writes into a folder
 * named after the app package. If no reader is installed, the install dialog is shown and nothing
 * is downloaded. Without storage, a toast is shown.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.util.FileDownloadTask;
import com.wellebex.winner.util.StringUtils;

import java.io.File;
import java.io.IOException;

final class DisplayContentDownloadClickListener implements
        android.view.View.OnClickListener {

    /**
     * 下载文件
     */
    DisplayContentDownloadClickListener(DisplayContent displayContent) {
        activity = displayContent;
    }

    @Override
    public final void onClick(View v) {
        // Taps do nothing while the activity holds no attachment record.
        if (activity.attachmentRequest == null)
            return;
        if (StringUtils.isExternalStorageMounted()) {
            // 下载文件
            FileDownloadTask task = new FileDownloadTask(activity);
            String folder = activity.getPackageName();
            String pdfReaders = WinnerApplication.getInstance().getConfigManager().getString("pdf_reader_apk");
            // The config value is a comma-separated list, and each entry holds a package name
            // before its first '-'. For example, "a.b-x,c.d" yields the packages a.b and c.d.
            String[] pdfReadersArray = pdfReaders.split(",");
            String[] packageNames = new String[pdfReadersArray.length];
            for (int i = 0; i < pdfReadersArray.length; i++) {
                String[] temp = pdfReadersArray[i].split("-");
                packageNames[i] = temp[0];
            }
            // The package found here is handed to the task through setReaderPackage further down.
            String installedPackageName = StringUtils.findInstalledPackage(activity, packageNames);
            if (installedPackageName == null) {
                activity.showInstallReaderDialog();
                return;
            }
            // The URL is the configured attachment endpoint plus three query parameters: file
            // path, real name and extension.
            String urlPath = WinnerApplication.getInstance().getConfigManager().getString("info_attachments_download_adds") + "?file_path="
                    + activity.attachmentRequest.getAtattchPath() + "&real_file_name=" + activity.attachmentRequest.getRealFileName()
                    + "&atattch_ext=" + activity.attachmentRequest.getAtattchExt();
            String fileName = activity.attachmentRequest.getRealFileName();
            File baseDir = new File(Environment.getExternalStorageDirectory() + "/" + folder);
            File destination = new File(Environment.getExternalStorageDirectory() + "/" + folder + "/" + fileName);
            // The canonical-path check rejects a name such as "../x" that would resolve outside
            // the package folder. A null name also stops the download.
            if (fileName == null || !isInsideFolder(baseDir, destination))
                return;
            task.setDestination(destination);
            // The size string must hold a decimal number, because parseLong throws on anything
            // else.
            task.setFileSize(Long.parseLong(activity.attachmentRequest.getAtattchSize()));
            task.setReaderPackage(installedPackageName);
            task.execute(new String[]{urlPath, folder, fileName});
        } else {
            Toast.makeText(activity, "未检测到SD卡", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Appending the separator keeps a sibling folder such as "<folder>2" from matching by prefix.
     * Any IOException while resolving the paths counts as outside.
     */
    private static boolean isInsideFolder(File baseDir, File target) {
        try {
            String basePath = baseDir.getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    final DisplayContent activity;
}
