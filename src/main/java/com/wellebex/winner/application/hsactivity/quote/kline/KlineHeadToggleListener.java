/*
 * Disables the head view's refresh while the chart reports an active selection and re-enables it
 * once the selection ends.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

final class KlineHeadToggleListener implements HeadVisibilityListener {
    final KlineActivity activity;
    KlineHeadToggleListener(KlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectionChanged(boolean visible) {
        activity.headView.setRefreshEnabled(visible ? false : true);
    }
}
