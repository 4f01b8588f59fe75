/*
 * Applies one push message to the quote list on the UI thread, where onPush queues it. The message
 * is applied only if it loads one of the activity's subscribed keys; the adapter then filters it
 * in and redraws.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import com.wellebex.chart.indicator.PushMessage;

final class DataUpdateRunnable implements Runnable {
    final AbstractSinglePageHListActivity activity;
    final PushMessage pendingData;

    DataUpdateRunnable(AbstractSinglePageHListActivity activity, PushMessage data) {
    	this.activity = activity;
    	pendingData = data;
    	return;
    }

    @Override
    public final void run() {
    	boolean matched = false;
    	// With no keys there is nothing to match, so the push is dropped.
    	if ((activity.itemList == null) || (activity.itemList.size() <= 0)) {
    		matched = false;
    	} else {
    		for (int i = 0; i < activity.itemList.size(); i++) {
    			// Stops at the first key the message accepts; one match is enough to apply it.
    			if (pendingData.loadSecurity(activity.itemList.get(i))) {
    				matched = true;
    				break;
    			}
    		}
    	}

    	if (!matched)
    		return;
    	Integer.valueOf(activity.fieldIds[activity.selectedIndex]);
    	activity.adapter.applyFilter(pendingData);
    	activity.adapter.notifyDataSetChanged();
    }
}
