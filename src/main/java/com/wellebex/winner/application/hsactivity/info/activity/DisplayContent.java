/*
 * Shows one info item whose title, date, summary and body come from the starting intent, with the
 * body text size taken from the default shared preferences. onWellebexCreate sends up to two
 * asynchronous requests, an attachment lookup when the attachment count is above zero and a notice
 * detail query, and both report to the same DisplayContentHandler. Every touch passes through a
 * GestureDetector fed by DisplayContentFlingListener before normal dispatch. The install-dialog
 * helpers and several fields are package-private, so the listener and handler classes in this
 * package that receive this activity can reach them.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.market.AttachmentInfo;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class DisplayContent extends AbstractActivity {

	TextView bodyView;
	private TextView summaryView;
	private String contentTitle;
	private TextView titleView;
	private String infoDate;
	private TextView dateView;
	private String infoSerial;
	private GestureDetector gesturedetector;
	Button attachButton;
	AttachmentInfo attachmentRequest;
	private String indexNo;
	private SharedPreferences preferences;
	/**
	 * Receives the responses to both the attachment request and the notice detail query sent from
	 * onWellebexCreate.
	 */
	private Handler handler = new DisplayContentHandler(this);

	private GestureDetector.OnGestureListener gestureListener = new DisplayContentFlingListener(
			this);

	// Asks the user whether to install the bundled PDF reader
	void showInstallReaderDialog() {
		// Both buttons get listener objects built with this activity; the negative one is
		// InstallDialogCancelListener and the positive one is DisplayContentDialogClickListener.
		new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert)
				.setNegativeButton("关闭", new InstallDialogCancelListener(this))
				.setPositiveButton("安装", new DisplayContentDialogClickListener(this))
				.setTitle("提醒")
				.setMessage("检测到你还没有安装pdf阅读器，是否安装？")
				.show();
	}

	// Copies the bundled reader APK from the assets to the app's own files directory and opens the installer
	void installPdfReader() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		((ContextWrapper) getApplicationContext()).getPackageResourcePath();
		// The APK goes into the app's private files directory, and dirPath is that same directory.
		String storagePath = getApplicationContext().getFilesDir().getAbsolutePath();
		String dirPath = storagePath;
		String apkPath = storagePath + "/adobe.apk";
		try {
			File dir = new File(dirPath);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			File apkFile = new File(apkPath);
			// The copy runs only when no file exists yet; a file left by an earlier successful
			// call is reused as it is.
			if (!apkFile.exists()) {
				apkFile.createNewFile();
				InputStream input = getResources().getAssets().open("adobe.apk");
				FileOutputStream output = new FileOutputStream(apkFile);
				// Data is copied in 1024-byte chunks, and only the bytes actually read are
				// written, so a final partial chunk carries no leftover bytes from the previous
				// pass.
				byte[] buffer = new byte[1024];
				while (true) {
					int read = input.read(buffer);
					if (read == -1) {
						break;
					}
					output.write(buffer, 0, read);
				}
				output.close();
				input.close();
			}
			// Readable by every user, not just the owner, because the package installer runs as
			// another app and must open a file in private storage.
			apkFile.setReadable(true, false);
		} catch (Exception e) {
			e.printStackTrace();
			// Deleting the partial file matters because the exists() check above would otherwise
			// reuse a truncated APK on the next call.
			new File(apkPath).delete();
			return;
		}
		intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
		startActivity(intent);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The gesture detector sees each event first; when it consumes one, the child views never
		// get it.
		if (gesturedetector.onTouchEvent(ev))
			return true;

		return super.dispatchTouchEvent(ev);

	}

	@Override
	public CharSequence getCustomeTitle() {

		return "详情";
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.info_displaycontent_activity);

		summaryView = (TextView) findViewById(R.id.contentSummary);
		titleView = (TextView) findViewById(R.id.contentTitle);
		dateView = (TextView) findViewById(R.id.contentDate);
		bodyView = (TextView) findViewById(R.id.contentbody);
		Intent intent = getIntent();
		contentTitle = intent.getStringExtra("content_title_key");
		infoDate = intent.getStringExtra("info_date");
		infoSerial = intent.getStringExtra("info_serial");
		String summary = intent.getStringExtra("summary_key");
		// With no summary, the whole summary layout is hidden; otherwise the text is indented with
		// twelve leading spaces.
		if (StringUtils.isEmpty(summary)) {
			findViewById(R.id.info_content_zhaiyao_layout).setVisibility(
					View.GONE);
		} else {
			summaryView.setText("            "
					+ intent.getStringExtra("summary_key"));

		}
		bodyView.setText(intent.getStringExtra("content_key"));

		attachButton = (Button) findViewById(R.id.atattch_btn);

		attachButton
				.setOnClickListener(new DisplayContentDownloadClickListener(this));

		String atattchNum = intent.getStringExtra("atattch_num");
		indexNo = intent.getStringExtra("index_no");
		// The count extra is parsed as an integer; "0" or a missing extra hides the attachment
		// area, and "2" shows it and sends an AttachmentInfo request keyed by index_no.
		if (atattchNum != null && Integer.parseInt(atattchNum) > 0) {
			findViewById(R.id.atattch_layout).setVisibility(View.VISIBLE);
			AttachmentInfo attachmentInfo = new AttachmentInfo();
			attachmentInfo.setIndexNo(indexNo);
			ConnectionManager.sendAsync(attachmentInfo, handler);
		} else
			findViewById(R.id.atattch_layout).setVisibility(View.GONE);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		// The size is stored as a string: "20" gives 20, and a non-numeric value such as "abc"
		// keeps the default 16.
		String Textsize = preferences.getString(
				"pref_content_text_size_key", "16");
		int size = 16;
		try {
			size = Integer.valueOf(Textsize);
		} catch (NumberFormatException ignored) {

		}

		bodyView.setTextSize(size);
		
		// When the title or date extra is missing, the text from the layout stays.
		if(contentTitle != null)
			titleView.setText(contentTitle);
		if(infoDate != null)
			dateView.setText(infoDate);
		TradeRequests.queryNoticeDetail(infoSerial,handler);
		// dispatchTouchEvent and onTouchEvent both use this detector, so it must exist before the
		// first touch event arrives.
		gesturedetector = new GestureDetector(this, gestureListener);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		return gesturedetector.onTouchEvent(event);
	}

}
