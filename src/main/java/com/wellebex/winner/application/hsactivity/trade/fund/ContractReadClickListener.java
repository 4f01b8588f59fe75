package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the contract whose address is the clicked view's tag in the browser.
 */
final class ContractReadClickListener implements View.OnClickListener {
	final FundEtcContractSignActivity activity;

	ContractReadClickListener(FundEtcContractSignActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Object url = v.getTag();
		if (url != null && url.toString().length() > 0) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())));
		}
	}
}
