package com.wellebex.winner.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an information attachment into its destination file, then opens it with the given
 * PDF reader. Parameters of execute: the URL, the folder and the file name.
 */
public class FileDownloadTask extends AsyncTask<String, Integer, Boolean> {
	private final Activity activity;
	private File destination;
	private long fileSize;
	private String readerPackage;

	public FileDownloadTask(Activity activity) {
		this.activity = activity;
	}

	public final void setDestination(File destination) {
		this.destination = destination;
	}

	public final void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public final void setReaderPackage(String readerPackage) {
		this.readerPackage = readerPackage;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		// An existing file of the announced size is not downloaded again.
		if (destination.exists() && destination.length() == fileSize) {
			return true;
		}
		destination.getParentFile().mkdirs();
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(params[0]).openConnection();
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(destination);
			byte[] buffer = new byte[4096];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			out.close();
			in.close();
			connection.disconnect();
			return true;
		} catch (Exception e) {
			destination.delete();
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean done) {
		if (!done) {
			Toast.makeText(activity, "附件下载失败", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setPackage(readerPackage);
		intent.setDataAndType(Uri.fromFile(destination), "application/pdf");
		activity.startActivity(intent);
	}
}
