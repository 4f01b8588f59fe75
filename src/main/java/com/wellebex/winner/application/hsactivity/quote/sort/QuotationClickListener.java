/*
 * Handles a tap on a market tab of QuotationActivity. The "other" tab opens the overflow menu. Any
 * other tab first picks between the IPO column set and the stock column set, then loads the market
 * with the chosen arrays. The IPO set is used only for the market code string "0x3203". The four
 * field arrays, the sort column and the simple mode are always switched together.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.spec.MarketTabClickListener;

final class QuotationClickListener
  implements MarketTabClickListener
{
  final QuotationActivity activity;

  QuotationClickListener(QuotationActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTabClicked(View view)
  {
    String text = ((TextView)view).getText().toString();
    if (text.equals(this.activity.otherLabel))
    {
      Rect rect = new Rect();
      view.getGlobalVisibleRect(rect);
      // The menu sits 3 below the tab's global visible bottom.
      this.activity.setMenuOffset(3 + rect.bottom);
      this.activity.showListMoreMenuDialog();
      return false;
    }
    // The test compares the code string exactly, so a code written as "0x3203" selects the IPO
    // set, while the same number written in decimal would not.
    if (!this.activity.marketTypes.get(text).equals("0x3203"))
    {
      // Leaving the IPO set, whose sort field is no stock column, sorts on 涨幅 again as the menu does.
      if (this.activity.fieldIds == this.activity.ipoCodes)
      {
        this.activity.selectedIndex = 3;
        this.activity.sortFieldId = 10057;
      }
      // All four arrays are replaced together so that names, ids, sort flags and column flags stay
      // parallel.
      this.activity.fieldNames = this.activity.stockColumns;
      this.activity.fieldIds = this.activity.stockCodes;
      this.activity.fieldSortFlags = this.activity.stockTypes;
      this.activity.columnFlags = this.activity.stockSortKeys;
      this.activity.setSimpleMode(false);
    }
    else
    {
      this.activity.fieldNames = this.activity.ipoColumns;
      this.activity.fieldIds = this.activity.ipoCodes;
      this.activity.fieldSortFlags = this.activity.ipoTypes;
      this.activity.columnFlags = this.activity.ipoSortKeys;
      // In the IPO set the first column is selected and sorted with field id 10058.
      this.activity.selectedIndex = 0;
      this.activity.sortFieldId = 10058;
      this.activity.setSimpleMode(true);
    }
    // The arrays passed here are the ones just assigned. The tab's code string is parsed with
    // Short.decode.
    this.activity.loadPageWithFields(Short.decode(this.activity.marketTypes.get(text)).shortValue(), text, this.activity.fieldNames, this.activity.fieldIds, this.activity.columnFlags);
    return true;
  }
}
