/*
 * Handles the overlay menu of FenshiMainView by changing which index is drawn for comparison. Id 1
 * clears currentKey and the compare data, then calls requestIndexData. Ids 2 and 3 switch to one
 * of two static index keys, show that key's cached data and base price at once, then request fresh
 * compare data for it. Every click, matched or not, dismisses overlapWindow.
 */
package com.wellebex.winner.application.hsactivity.quote.trend;

import android.view.View;

import com.wellebex.chart.indicator.TimeSegmentResponse;

final class FenshiMenuClickListener implements View.OnClickListener {

    FenshiMenuClickListener(FenshiMainView mainView) {
        this.mainView = mainView;
    }

    public final void onClick(View view) {
        if (view.getId() == 1) {
            mainView.currentKey = null;
            if (mainView.fenshiView != null) {
                mainView.fenshiView.setCompareData((TimeSegmentResponse)null);
            }
            mainView.requestIndexData();
        } else {
            if (view.getId() == 2) {
                // Picking the key that is already current only closes the window, so no duplicate
                // request is sent.
                if (mainView.currentKey == null || !mainView.currentKey.matches(FenshiMainView.shIndexKey)) {
                    mainView.currentKey = FenshiMainView.shIndexKey;
                    if (mainView.fenshiView != null) {
                        mainView.fenshiView.setCompareData(FenshiMainView.shIndexData);
                        mainView.fenshiView.setBasePrice(FenshiMainView.shIndexPrice);
                    }
                    mainView.requestCompareData(mainView.currentKey);
                }
            } else if (view.getId() == 3 && (mainView.currentKey == null || !mainView.currentKey.matches(FenshiMainView.szIndexKey))) {
                mainView.currentKey = FenshiMainView.szIndexKey;
                if (mainView.fenshiView != null) {
                    mainView.fenshiView.setCompareData(FenshiMainView.szIndexData);
                    mainView.fenshiView.setBasePrice(FenshiMainView.szIndexPrice);
                }
                mainView.requestCompareData(mainView.currentKey);
            }
        }

        mainView.overlapWindow.dismiss();
    }

    final FenshiMainView mainView;
}
