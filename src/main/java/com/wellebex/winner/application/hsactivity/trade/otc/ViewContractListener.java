package com.wellebex.winner.application.hsactivity.trade.otc;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens a contract document in the browser. The clicked view's tag is the contractFiles entry
 * "name|url"; an entry without "|" is the address itself.
 */
final class ViewContractListener implements View.OnClickListener {
	final EtcContractFlow owner;

	ViewContractListener(EtcContractFlow owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		String[] fileInfo = String.valueOf(v.getTag()).split("\\|");
		String url = fileInfo[fileInfo.length > 1 ? 1 : 0];
		if (url.length() > 0) {
			owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
	}
}
