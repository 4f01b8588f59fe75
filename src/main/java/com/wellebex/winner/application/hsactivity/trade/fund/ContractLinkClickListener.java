/*
 * Handles clicks on a contract title or read button, whose view tag holds "url;name". When
 * signType is "1" the contract is downloaded into a folder named after the package on external
 * storage; otherwise it is opened with an ACTION_VIEW intent. A file name without an extension
 * takes the URL's extension, and the target must resolve inside the save folder before the
 * download starts.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.wellebex.winner.util.FileDownloadTask;
import com.wellebex.winner.util.StringUtils;

import java.io.File;
import java.io.IOException;

/**
 * 电子合同链接点击事件监听
 *
 */
final class ContractLinkClickListener implements View.OnClickListener {

	final FundAgreementSigner owner;

	ContractLinkClickListener(FundAgreementSigner fundagreementsigner) {
		owner = fundagreementsigner;
	}

	@Override
	public void onClick(View v) {

		String contractLinkTag = v.getTag().toString();
		// The tag is built in showContractDialog as realURL + ";" + name, so index 0 is the URL
		// and index 1 is the display name.
		String realURL = contractLinkTag.split(";")[0];
		String fileName = contractLinkTag.split(";")[1];

		if (realURL.length() > 0) {
			if (owner.signType.equals("1")) {// 下载合同文件
				if (StringUtils.isExternalStorageMounted()) {
					String fileDir = owner.activity.getPackageName();
					String saveFilename = FundAgreementSigner.resolveFileName(realURL, fileName);
					File saveDir = new File(Environment.getExternalStorageDirectory() + "/" + fileDir);
					File saveFile = new File(saveDir, saveFilename);
					// Canonical paths are compared, so a name whose segments step out of saveDir
					// is rejected and the click does nothing.
					if (!isInsideDir(saveDir, saveFile)) {
						return;
					}
					FileDownloadTask downloadTask = new FileDownloadTask(owner.activity);
					downloadTask.setDestination(saveFile);
					String downloadUrl = realURL;
					final String savePath = fileDir;
					String savename_org = "general_file_tag";
					String[] paraArr = new String[] { downloadUrl, savePath, saveFilename, savename_org };

					downloadTask.execute(paraArr);


				} else {
					Toast.makeText(owner.activity, "未检测到SD卡", Toast.LENGTH_SHORT).show();
				}
			} else { // 调用外部浏览器查看
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				Uri content_url = Uri.parse(realURL);
				intent.setData(content_url);
				owner.activity.startActivity(intent);
			}
		}

	}

	private static boolean isInsideDir(File dir, File file) {
		try {
			String dirPath = dir.getCanonicalPath();
			String filePath = file.getCanonicalPath();
			// The separator is added before the prefix test so that a sibling folder such as
			// /sdcard/appX does not match /sdcard/app.
			return filePath.startsWith(dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator);
		} catch (IOException e) {
			return false;
		}
	}
}
