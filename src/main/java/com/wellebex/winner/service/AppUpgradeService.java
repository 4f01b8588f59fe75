package com.wellebex.winner.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.widget.RemoteViews;

import com.app.crypto.Base64;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.util.DownloadListener;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Downloads and installs an app update, showing progress in notification 111. UpgradeHandler and
 * UpgradeProgressListener reuse that id, so all three must stay in step.
 */
public class AppUpgradeService extends Service {

	NotificationManager notificationManager = null;
	Notification notification = null;
	PendingIntent contentIntent = null;
	File cacheDir = null;
	File apkFile = null;
	String downloadUrl;

	/**
	 * Created with the service on the main thread, so messages posted to it from the download
	 * thread run their Toasts and installApk on the main thread.
	 */
	Handler handler = new UpgradeHandler(this);

	DownloadListener progressListener = new UpgradeProgressListener(this);

	@Override
	public IBinder onBind(Intent intent){
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// A null intent carries no URL, so the service stops at once.
		if(intent!=null){
			downloadUrl = intent.getStringExtra("mDownloadUrl");

			String filename = null;

			// Without write permission, the app's own external files dir is used, which needs no
			// permission. Otherwise the shared external storage is used, but only if it is
			// mounted.
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				File dir = this.getExternalFilesDir(null);
				if (dir!=null){
					cacheDir = new File(dir.getAbsolutePath() + "/winner_qhysb");
				}
			} else if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				cacheDir = new File(Environment.getExternalStorageDirectory().getPath() + "/winner_qhysb");
			}
			// No usable directory means no download and no notification.
			if (null == cacheDir)
			{
				return super.onStartCommand(intent, flags, startId);
			}
			if (!cacheDir.exists() && !cacheDir.mkdirs()) {
				return super.onStartCommand(intent, flags, startId);
			}

			// The last path segment keeps its leading slash. For ".../x/app.apk" the name is
			// "/app.apk", then the Base64 form of the fixed string, then ".apk". DownloadThread
			// builds the same name and must stay identical.
			filename = downloadUrl.substring(downloadUrl.lastIndexOf("/"),downloadUrl.length());
			filename+=new String(Base64.encode("1.1.1.9".getBytes()))+".apk";
			apkFile = new File(cacheDir.getPath()+"/"+filename);
			// A file already present with the installed app's signatures is installed directly,
			// skipping the download.
			if(apkFile.exists() && apkFile.isFile() && isValidApk(apkFile.getPath())){
				installApk(apkFile);
				stopSelf();
			} else {
				// 在通知栏上显示下载进度
				NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
				RemoteViews views = new RemoteViews(getPackageName(), R.layout.app_upgrade_notification);
				notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

				Intent emptyIntent = new Intent();
				emptyIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				emptyIntent.setClass(getApplicationContext(), AppUpgradeService.class);
				contentIntent = PendingIntent.getActivity(this, R.string.app_name, emptyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

				builder.setSmallIcon(R.drawable.app_icon);
				builder.setContent(views);
				builder.setTicker("开始下载");
				builder.setContentIntent(contentIntent);

				views.setProgressBar(R.id.app_upgrade_progressbar, 100,
						0, false);
				views.setTextViewText(R.id.app_upgrade_text, "当前进度：0%");
				views.setTextViewText(R.id.app_upgrade_title, "正在下载...");

				// From Android O a notification needs a channel, which must be created before the
				// notify below.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					NotificationChannel channel = new NotificationChannel("app_update", "下载通知", NotificationManager.IMPORTANCE_DEFAULT);
					channel.setDescription("程序更新");
					notificationManager.createNotificationChannel(channel);
					builder.setChannelId("app_update");
				}

				// Clears any progress notification left by an earlier run before posting a fresh
				// one at 0%.
				notificationManager.cancel(111);

				notification = builder.build();
				notificationManager.notify(111, notification);

				// The download runs off the main thread. Completion and failure come back through
				// progressListener and handler.
				new DownloadThread(this).start();// 开始下载
			}
		} else {
			stopSelf();
		}
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * 安装下载好的程序安装包
	 */
	public final void installApk(File file) {
		Intent intent;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//适配android 7.0
			Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.wellebex.winner.fileprovider" , file);
			intent = new Intent(Intent.ACTION_VIEW);
			// Needed because the activity is started from a Service, not an Activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.setDataAndType(uri, "application/vnd.android.package-archive");
		} else {
			// Old version
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		startActivity(intent);

	}

	/**
	 * True only when the archive parses and carries the same signature set as the installed app.
	 * Any exception, or an unreadable archive, gives false.
	 */
	public final boolean isValidApk(String filePath) {
		boolean success = false;

		try {
			PackageManager pm = getPackageManager();
			@SuppressWarnings("deprecation")
			PackageInfo info = pm.getPackageArchiveInfo(filePath,
					PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);
			if (info != null) {
				@SuppressWarnings("deprecation")
				PackageInfo self = pm.getPackageInfo(getPackageName(),
						PackageManager.GET_SIGNATURES);
				success = sameSignatures(info.signatures, self.signatures);
			}
		} catch (Exception e) {
		}

		return success;
	}

	/**
	 * An empty or missing array is never a match. Sizes must be equal, then the sets are compared,
	 * so order does not matter.
	 */
	private static boolean sameSignatures(Signature[] archive, Signature[] installed) {
		if (archive == null || installed == null || archive.length == 0
				|| archive.length != installed.length) {
			return false;
		}
		return new HashSet<Signature>(Arrays.asList(archive))
				.equals(new HashSet<Signature>(Arrays.asList(installed)));
	}

}
