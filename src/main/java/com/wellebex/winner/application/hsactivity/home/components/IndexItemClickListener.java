/*
 * Opens the stock page for a tapped index tile. The tile's tag, set to its code by
 * refreshItemViews, is compared with the names of the visible keys. On a match, a SecurityQuote is
 * filled from that key's display entry and passed to PageNavigator.openStockSmart. Afterwards, a
 * list with one SecurityQuote per visible key is stored on the application.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.view.View;

import com.wellebex.hybrid.core.HybridLog;
import com.wellebex.core.packet.FieldId;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.util.PageNavigator;

import java.util.ArrayList;
import java.util.List;

final class IndexItemClickListener implements View.OnClickListener {

    final HomeIndexComponent owner;

    IndexItemClickListener(HomeIndexComponent component) {
        this.owner = component;
    }

    @Override
    public final void onClick(View v) {
        // Views that refreshItemViews has not yet tagged are ignored.
        if (v.getTag() == null) {
            return;
        }

        String tag = v.getTag().toString();
        SecurityQuote config = new SecurityQuote();
        List<SecurityQuote> configItems = new ArrayList<SecurityQuote>();
        for (int i = 0; i < owner.stockList.size(); ++i) {
            FieldId field = owner.stockList.get(i);
            SecurityQuote stockConfig = new SecurityQuote();
            stockConfig.setSecurity(field);
            stockConfig.setCode(owner.itemDataList.get(i).name);
            configItems.add(stockConfig);

            if (field.getName().equals(tag)) {
                config.setSecurity(field);
                try {
                    // The price is carried only when the text is a number: the placeholder is
                    // skipped, and text that fails to parse is logged, leaving the price unset.
                    if (owner.itemDataList.get(i).priceText != null
                            && !owner.itemDataList.get(i).priceText.equals("--"))
                        config.setPrice(Float.parseFloat(owner.itemDataList
                                .get(i).priceText));
                } catch (Exception e) {
                    HybridLog.error();
                }
                config.setCode(owner.itemDataList.get(i).name);
                config.setCachedPercent(owner.itemDataList.get(i).percentText);
                config.setPrevClose(owner.itemDataList.get(i).prevClose);

                PageNavigator.openStockSmart(owner.activity, config);
            }
        }
        // Stored even when no key matched the tag.
        WinnerApplication.getInstance().setConfigItems(configItems);
    }
}
