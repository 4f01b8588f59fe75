/*
 * Opens a page for the stock shown in the main view's FenshiView. Clicks from id 0 go to
 * PageNavigator.openBlock, clicks from id 1 go to openDdeFromContext, and other ids are ignored.
 */
package com.wellebex.winner.application.hsactivity.quote.trend;

import android.view.View;

import com.wellebex.winner.util.PageNavigator;

final class ShareClickListener implements View.OnClickListener {

    ShareClickListener(FenshiMainView mainView) {
        this.mainView = mainView;
    }

    public final void onClick(View view) {
        switch (view.getId()) {
        case 0:
            PageNavigator.openBlock(mainView.getContext(), mainView.fenshiView.getStock());
            break;

        case 1:
            PageNavigator.openDdeFromContext(mainView.getContext(), mainView.fenshiView.getStock());
            break;
        }
    }

    final FenshiMainView mainView;
}
