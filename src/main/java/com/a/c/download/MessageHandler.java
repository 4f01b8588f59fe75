/*
 * Runs DownloadTask UI work on the handler's thread: what 1 shows progress, 0 hides it and shows
 * the error alert, 2 and -1000 hide it and, when useHandler is set, pass the bundled index, error
 * flag and data to the receiver.
 */
package com.a.c.download;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.http.conn.CallbackReceiver;

final class MessageHandler extends Handler {
	DownloadTask owner;

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		default:
			break;
		case -1000: {
			this.owner.setProgressVisible(false);
			if (!this.owner.useHandler)
				break;
			Bundle result = msg.getData();
			int resultIndex = result.getInt("index");
			boolean resultError = result.getBoolean("bError");
			byte[] resultData = result.getByteArray("data");
			CallbackReceiver.class.isInstance(this.owner.resultReceiver);
			this.owner.resultReceiver.onResult(resultIndex, resultData,
					resultError);
			break;
		}
		case 0:
			this.owner.setProgressVisible(false);
			if (!this.owner.showDialogOnError)
				break;
			this.owner.showAlert(this.owner.appContext, this.owner.sessionCookie);
			break;
		case 1:
			this.owner.setProgressVisible(true);
			break;
		case 2:
			this.owner.setProgressVisible(false);
			// Resetting the session index after each delivered result makes the next failover
			// start from the first server address.
			this.owner.serverSelector.setSessionId(0);
			if (!this.owner.useHandler)
				break;
			Bundle bundle = msg.getData();
			int mIndex = bundle.getInt("index");
			boolean bError = bundle.getBoolean("bError");
			byte[] data = bundle.getByteArray("data");
			CallbackReceiver.class.isInstance(this.owner.resultReceiver);
			this.owner.resultReceiver.onResult(mIndex, data, bError);
			break;
		}
	}
}
