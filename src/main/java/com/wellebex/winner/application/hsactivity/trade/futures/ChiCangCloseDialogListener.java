/*
 * Acts on the close-position confirmation. On the positive button it reads the current
 * positionResult row and stops with a toast if the contract code is blank. It then builds a
 * SecurityQuote from the contract name and code and opens page 2-8-3 with the quote and
 * enable_amount as extras.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.core.packet.FieldId;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.cache.SecurityQuote;

final class ChiCangCloseDialogListener implements DialogInterface.OnClickListener {

	final FuturesChiCangActivity activity;

	ChiCangCloseDialogListener(FuturesChiCangActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Only the positive button proceeds; a missing or blank contract code stops with a
		// toast.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			String contractCode = this.activity.positionResult
					.getString("contract_code");

			if (null == contractCode || contractCode.trim().length() <= 0) {
				this.activity.showToast("合约编号为空！");
				return;
			}

			Intent intent = new Intent();
			// The quote's code is the contract name, while the contract code goes into the FieldId
			// name together with a fixed type value.
			SecurityQuote stock = new SecurityQuote();
			stock.setCode(this.activity.positionResult
					.getString("contract_name"));
			FieldId id = new FieldId();
			id.setName(contractCode);
			id.setType((short) 16384);
			stock.setSecurity(id);
			intent.putExtra("stock_key", stock);
			intent.putExtra("amount",
					this.activity.positionResult.getString("enable_amount"));
			// This flag keeps the current activity from counting as the top one when Android
			// decides whether to reuse it for the intent.
			intent.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
			ActivityNavigator.startPageWithIntent(this.activity, "2-8-3",
					intent);
		}
	}

}
