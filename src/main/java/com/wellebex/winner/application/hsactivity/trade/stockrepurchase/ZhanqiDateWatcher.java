/*
 * Re-queries the rate on RepurchaseZhanqiEntrustPage after each edit of the watched text, but only
 * once the page holds a non-empty contractId. The before and during callbacks do nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.winner.util.StringUtils;

final class ZhanqiDateWatcher implements TextWatcher {
	final RepurchaseZhanqiEntrustPage page;

	ZhanqiDateWatcher(RepurchaseZhanqiEntrustPage repurchaseZhanqiEntrustPage) {
		this.page = repurchaseZhanqiEntrustPage;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		if (!StringUtils.isEmpty(page.contractId)) {
			page.queryRate();
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}
	
	@Override
	public final void onTextChanged(CharSequence text, int start, int before, int count) {
	}
}
