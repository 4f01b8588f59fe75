/*
 * Routes tab clicks on the DDE list screen to the owning QuoteDDEListActivity. The more tab opens
 * a menu below itself, the escaped-label tab reloads the stored codes, and any other tab is looked
 * up in marketNames and requested as a market. The return value tells the caller whether the click
 * should open its window, and only the more tab returns false.
 */
package com.wellebex.winner.application.hsactivity.quote.dde;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.spec.MarketTabClickListener;

final class DdeListClickListener implements MarketTabClickListener {
    final QuoteDDEListActivity activity;
    DdeListClickListener(QuoteDDEListActivity activity){
        this.activity=activity;
    }
    /**
     * The clicked view must be a TextView, because its text is the key matched against moreLabel,
     * the escaped label and marketNames.
     */
    @Override
    public final boolean onTabClicked(View view){
            String tag = ((TextView)view).getText().toString();
            boolean openWindow = true;
            
            if(tag.equals(activity.moreLabel)){
                Rect frame = new Rect();
                view.getGlobalVisibleRect(frame);
                // The menu is placed 3 pixels below the tab's bottom edge, in the screen
                // coordinates that getGlobalVisibleRect fills.
                activity.setMoreMenuOffset(frame.bottom + 3);
                activity.showMoreMenuDialog();

                openWindow = false;
            }else if(tag.equals("\u81ea\u9009\u80a1")){
                // Reloads the stored list, then restarts at the first page, retitles and refreshes.
                activity.reloadMyStocks();
                activity.requestDataFor(-1, "\u81ea\u9009\u80a1");
            }else{
                // A market tab lists the market, not the stored codes.
                if(activity.stockCodes!=null){
                    activity.stockCodes.clear();
                }
                // Short.decode accepts decimal, 0x or # hex, or leading-zero octal text, and it
                // throws NumberFormatException when the value does not fit in a short.
                activity.requestDataFor(Short.decode(activity.marketNames.get(tag)).shortValue(), tag);
            }

            return openWindow;
        }
}
