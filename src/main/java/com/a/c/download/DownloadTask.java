/*
 * Runs one request through a RequestSender, counts its upload and download bytes per network type
 * in shared preferences, and routes the response to a CallbackReceiver either directly or via
 * MessageHandler. run sends with this object as both listeners; replies arrive in onResult, which
 * may fail over to the next server address, fetch a session and resend, or hand the result on.
 * Progress bars, a progress dialog and a static shared alert are shown and hidden through
 * MessageHandler messages.
 */
package com.a.c.download;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.http.conn.CallbackReceiver;
import com.http.conn.DataListener;
import com.http.conn.RequestSender;
import com.http.conn.TrafficListener;
import com.http.data.ByteUtils;
import com.http.data.MessageParser;

public final class DownloadTask implements TrafficListener, DataListener,
		Runnable {

	/**
	 * 0 pools all traffic under one key, 1 splits it into WIFI and NO_WIFI; other values keep
	 * netType as is.
	 */
	private static int fluxMode = 1;

	/**
	 * Request index kept across the session fetch, so the later resend uses the original index.
	 */
	private int savedIndex;

	private boolean keepAlive;

	private String requestTag;

	private int requestIndex;

	private boolean multiServer;

	boolean showDialogOnError;

	boolean useHandler;

	static Context appContext;

	/**
	 * Set by onError and shown as the alert text when an error result goes through MessageHandler.
	 */
	String sessionCookie;

	private byte priority;

	/** 流量流量相关参数 */
	private SharedPreferences prefs;

	private SharedPreferences.Editor prefsEditor;

	private String netType;

	/** 执行发送数据的实体类 */
	RequestSender serverSelector;

	CallbackReceiver resultReceiver;

	/** 显示网络等待对话框 */
	private ProgressDialog progressDialog;

	/** 显示进度条 */
	private ProgressBar[] progressBars;

	/** 网络等待提示框显示的内容 */
	private String progressMessage;

	/** 显示网络等待对话框 */
	private boolean showProgress;

	private boolean showErrorDialog;

	/**
	 * Static, so all tasks share one alert builder and dialog.
	 */
	static AlertDialog.Builder dialogBuilder;

	static AlertDialog alertDialog;

	static boolean dialogShowing;

	/** 返回包的数据处理 */
	private MessageHandler messageHandler;

	private boolean cancelled;

	/**
	 * 获取网络类型
	 */
	public static String getNetworkType(Context mContext) {
		// Returns "" with no active network, "WIFI" for Wi-Fi, and otherwise the network's extra
		// info string.
		String strNetworkType = "";
		ConnectivityManager connectivityManager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo == null)
			return strNetworkType;
		if ("WIFI".equals(networkInfo.getTypeName())) {
			strNetworkType = networkInfo.getTypeName();
		} else {
			strNetworkType = networkInfo.getExtraInfo();
		}

		return strNetworkType;
	}

	/**
	 * showDialogOnError wins over useHandler: it posts what 0 so MessageHandler shows the alert
	 * without passing data on; useHandler posts -1000 for delivery on the handler's thread;
	 * otherwise the receiver is called here.
	 */
	private void sendResult(int index, byte[] data, boolean isError, Message msg) {
		if (showDialogOnError) {
			Bundle bundle = new Bundle();
			bundle.putInt("index", index);
			bundle.putBoolean("bError", isError);
			bundle.putByteArray("data", data);
			msg.setData(bundle);
			msg.what = 0;
			messageHandler.sendMessage(msg);
		} else {
			if (useHandler) {
				Bundle bundle = new Bundle();
				bundle.putInt("index", index);
				bundle.putBoolean("bError", isError);
				bundle.putByteArray("data", data);
				msg.setData(bundle);
				msg.what = -1000;
				messageHandler.sendMessage(msg);
			} else {
				CallbackReceiver.class.isInstance(resultReceiver);
				resultReceiver.onResult(index, data, isError);
			}
		}
	}

	/** 按网络类型累计上传或下载的流量 */
	void recordFlux(long bytes, String flag) {
		String tag = "";
		// With mode 1 a null or mobile netType counts as NO_WIFI, so keys look like "UPNO_WIFI" or
		// "DOWNWIFI".
		switch (fluxMode) {
		case 0:
			netType = "AllFlux";
			break;
		case 1:
			if (!"WIFI".equals(netType))
				netType = "NO_WIFI";
			break;
		default:
			break;
		}

		tag = netType;
		if (prefs == null)
			prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
		prefsEditor = prefs.edit();
		String strKey = flag + tag;
		// Accumulates: a stored 500 plus 120 bytes writes 620 under the same key.
		Long longTemp = Long.valueOf(prefs.getLong(strKey, 0));
		longTemp = Long.valueOf(longTemp.longValue() + bytes);
		if (longTemp.longValue() < Long.MAX_VALUE) {
			prefsEditor.putLong(strKey, longTemp.longValue());
		}
		System.out.println("存入流量：" + strKey + "=" + longTemp.longValue());
		// commit writes synchronously, so the total is stored before returning.
		prefsEditor.commit();
	}

	@Override
	public final Object getTag() {
		return requestTag;
	}

	@Override
	public final void onResult(int type, byte[] data, boolean fail) {
		Message msg = Message.obtain();
		// Normal path; the failover and session branches below run only when cancelled is set.
		if (!cancelled) {
			if (!useHandler) {
				CallbackReceiver.class.isInstance(resultReceiver);
				resultReceiver.onResult(type, data, fail);
			} else {
				Bundle bundle = new Bundle();
				bundle.putInt("index", type);
				bundle.putBoolean("bError", fail);
				bundle.putByteArray("data", data);
				msg.setData(bundle);
			}

			// Posted in both modes so MessageHandler case 2 hides progress and resets the session
			// index; the receiver is called there only when useHandler is set.
			msg.what = 2;
			messageHandler.sendMessage(msg);

			return;
		} else if (fail) {
			this.serverSelector.getErrorDetail();
			// Status 100 first fetches a session: the request tag becomes the request URL and the
			// reply comes back here as type -100.
			if (this.serverSelector.getStatusCode() == 100) {
				this.serverSelector.setRequestUrl(requestTag);
				this.savedIndex = requestIndex;
				this.serverSelector.send(-100, new UrlCallback(this),
						(DataListener) this, (byte) 0, true);
				return;
			} else if (multiServer) {
				String[] ids = this.serverSelector.getResponseFields();
				int[] adrs = this.serverSelector.getPackageIds();
				if (ids != null) {
					int sessionId = this.serverSelector.getSessionId();
					// Failover: with three addresses, session index 0 moves to 1 and then 2, after
					// which the error is delivered; MessageHandler case 2 resets it to 0.
					if (sessionId < (ids.length - 1)) {
						sessionId++;
						this.serverSelector.setSessionId(sessionId);
						sessionId = this.serverSelector.getSessionId();
						// Response fields and package ids are read as parallel arrays of URLs and
						// ports indexed by the session index.
						this.serverSelector.setPort(adrs[sessionId]);
						this.serverSelector.setUrl(ids[sessionId]);
						this.serverSelector.send(type, (TrafficListener) this,
								(DataListener) this, this.priority,
								this.keepAlive);
						return;
					}
					sendResult(type, data, fail, msg);
					return;
				}
			}
			sendResult(type, data, fail, msg);
			return;
		} else if (type == -100) {
			MessageParser np = new MessageParser(data);
			// An error or finished reply ends the session fetch and reports an error under the
			// saved index.
			if ((np.isError()) || (np.isFinished())) {
				np.resetIndex();
				String des = np.getValueAsString(0);
				sendResult(this.savedIndex, data, true, msg);
				return;
			}
			np.resetIndex();
			int cookiId = np.indexOfField("session");
			String cookie;
			if (cookiId < 0) {
				cookie = "";
			} else {
				cookie = np.getValueAsString(cookiId);
			}

			/* 返回地址请求的Session */
			this.serverSelector.setExtraParam(cookie);
			String url1 = this.serverSelector.getRequestUrl();
			// A cookie "abc" is sent as TC_SESSION={abc}; a missing session field sends {}.
			cookie = "{" + cookie + "}";
			url1 = ByteUtils.setQueryParam(url1, "TC_SESSION", cookie);
			this.serverSelector.setRequestUrl(url1);
			this.serverSelector.send(this.savedIndex, new SessionCallback(this),
					(DataListener) this, priority, false);
			this.serverSelector.setRequestUrl("");
			this.savedIndex = 0;
			return;
		}
		if (!useHandler) {
			CallbackReceiver.class.isInstance(resultReceiver);
			resultReceiver.onResult(type, data, fail);
		} else {
			Bundle bundle = new Bundle();
			bundle.putInt("index", type);
			bundle.putBoolean("bError", fail);
			bundle.putByteArray("data", data);
			msg.setData(bundle);
		}

		msg.what = 2;
		messageHandler.sendMessage(msg);
	}

	@Override
	public final void onUpload(long upCount) {
		recordFlux(upCount, "UP");
	}

	@Override
	public final void onError(String cookie) {
		this.sessionCookie = cookie;
	}

	@Override
	public final void onDownload(long downCount) {
		recordFlux(downCount, "DOWN");
	}

	public final void showAlert(Context context, String sessionCookie) {
		// Empty or null text shows nothing.
		if (this.showErrorDialog) {
			if ((sessionCookie == null) || ("".equals(sessionCookie))) {
				"--".concat(String.valueOf(sessionCookie));
				return;
			}

			this.dialogBuilder = new AlertDialog.Builder(context);
			this.dialogBuilder.setTitle("系统提示！");
			this.dialogBuilder.setMessage(sessionCookie);
			this.dialogBuilder.setPositiveButton("确定",
					new DialogCancelClickListener(this));
			this.dialogBuilder.create();
			try {
				// While the shared alert is showing, the new text goes to a toast instead of a
				// second dialog.
				if (this.alertDialog != null) {
					if (this.alertDialog.isShowing()) {
						Toast.makeText(context, sessionCookie, Toast.LENGTH_LONG).show();
					} else {
						dialogShowing = true;
						this.alertDialog = this.dialogBuilder.show();
					}
				} else {
					this.alertDialog = this.dialogBuilder.show();
				}
				// Listeners are reattached to whichever dialog is current, so closing it resets
				// dialogShowing.
				this.alertDialog
						.setOnDismissListener(new DialogDismissListener(this));
				this.alertDialog
						.setOnCancelListener(new DialogCancelListener(this));
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	public final void setProgressVisible(boolean visible) {
		if (visible) {
			if (this.progressBars != null) {
				for (int i = 0; i < this.progressBars.length; i++) {
					this.progressBars[i].setVisibility(View.VISIBLE);
				}
			}
		} else if (this.progressBars != null) {
			for (int i = 0; i < this.progressBars.length; i++) {
				// Hiding sets only currently visible bars to GONE, leaving INVISIBLE ones as they
				// are.
				if (this.progressBars[i].getVisibility() == View.VISIBLE)
					this.progressBars[i].setVisibility(View.GONE);
			}
		}
		if (this.showProgress)
			if (visible) {
				// The dialog is created on appContext, indeterminate and cancelable, then reused
				// and shown again on later calls.
				if (this.progressDialog == null) {
					try {
						progressDialog = ProgressDialog.show(
								this.appContext,
								null,
								this.progressMessage, true);
						this.progressDialog.setCancelable(true);
						this.progressDialog.show();
					} catch (Exception e) {

					}
				} else {
					this.progressDialog.show();
				}
			} else if ((this.progressDialog != null)
					&& (this.progressDialog.isShowing()))
				this.progressDialog.dismiss();
	}

	@Override
	public final void run() {
		// Passes this object as both traffic and data listener, so byte counts go to recordFlux
		// and the reply to onResult.
		serverSelector.send(requestIndex, this, this, priority,
				keepAlive);
	}
}
