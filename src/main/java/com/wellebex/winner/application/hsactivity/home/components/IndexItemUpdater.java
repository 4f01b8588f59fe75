/*
 * Writes one IndexItemData entry onto its tile's text views; refreshItemViews posts it to the UI
 * thread.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.widget.TextView;

final class IndexItemUpdater implements Runnable {
    final HomeIndexComponent owner;
    final TextView codeView;
    final IndexItemData itemData;
    final TextView moneyView;
    final TextView priceView;
    final TextView bottomChangeView;
    final TextView topChangeView;

    IndexItemUpdater(HomeIndexComponent homeIndexComponent, TextView codeView, IndexItemData itemData, TextView moneyView,
                     TextView priceView, TextView bottomChangeView, TextView topChangeView) {
        this.owner = homeIndexComponent;
        this.codeView = codeView;
        this.itemData = itemData;
        this.moneyView = moneyView;
        this.priceView = priceView;
        this.bottomChangeView = bottomChangeView;
        this.topChangeView = topChangeView;
    }

    @Override
    public final void run() {
        codeView.setText(itemData.name);
        moneyView.setText(itemData.moneyText);
        // Name and amount colors from the theme apply only outside text mode.
        if (!owner.textMode) {
            codeView.setTextColor(itemData.nameColor);
            moneyView.setTextColor(itemData.moneyColor);
        }
        priceView.setText(itemData.priceText);
        // A tile without a separate percent view shows change and percent together in the top
        // view, joined by four spaces.
        if (bottomChangeView != null) {
            bottomChangeView.setTextColor(itemData.textColor);
            bottomChangeView.setText(itemData.percentText);
            topChangeView.setText(itemData.changeText);
        } else {
            topChangeView.setText(itemData.changeText + "    "
                    + itemData.percentText);
        }

        // Price and change colors are set for every textColor except -232756, for which these two
        // views keep their current colors.
        if (itemData.textColor != -232756) {
            topChangeView.setTextColor(itemData.textColor);
            priceView.setTextColor(itemData.textColor);
        }
    }
}
