/*
 * Recomputes the activity's total repurchase amount whenever the map of entered amounts changes.
 * The same map is also stored in the static selectedStocks field of RepurchaseNormalEntrustPage,
 * so that page reads the latest entries.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.AmountChangeListener;
import com.wellebex.winner.util.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 累加已填写的回购金额
 */
final class ReturnAmountListener implements AmountChangeListener {
	final RepurchaseReturnAddActivity activity;

	ReturnAmountListener(RepurchaseReturnAddActivity repurchaseReturnAddActivity) {
		this.activity = repurchaseReturnAddActivity;
	}

	@Override
	public final void onAmountsChanged(HashMap<Integer, String> selectedStocks) {
		RepurchaseNormalEntrustPage.selectedStocks = selectedStocks;
		
		Iterator<Map.Entry<Integer, String>> entryIterator = selectedStocks.entrySet().iterator();
		// The total is reset before summing, so each call replaces the previous result. Only
		// non-empty numeric values above zero count: {1:"100", 2:"abc", 3:"-5"} gives 100.0.
		activity.totalAmount = 0.0D;
		
		while (entryIterator.hasNext()) {
			Map.Entry<Integer, String> currentE = entryIterator.next();
			int currentCount = currentE.getKey().intValue();
			String currentSq = currentE.getValue();
			
			if (!StringUtils.isEmpty(currentSq)) {
				if (StringUtils.isDoubleNumeric(currentSq)) {
					double sq = Double.parseDouble(currentSq);
					
					if (sq > 0.0D) {
						activity.totalAmount += sq;
					}
				} else {
					continue;
				}
			}
		}
	}
}
