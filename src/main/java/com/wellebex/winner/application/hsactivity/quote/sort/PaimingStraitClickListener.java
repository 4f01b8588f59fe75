/*
 * Switches PaimingStraitActivity between its tabs. The "other" tab opens the overflow menu. The
 * two named tabs each reset the activity's column setup before loading the market with the
 * activity's current fieldNames, fieldIds and columnFlags.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.spec.MarketTabClickListener;

final class PaimingStraitClickListener
  implements MarketTabClickListener
{
  final PaimingStraitActivity activity;

  PaimingStraitClickListener(PaimingStraitActivity activity)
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
      // The offset is 3 past the tab's visible bottom in global coordinates.
      this.activity.setMenuOffset(3 + rect.bottom);
      this.activity.showListMoreMenuDialog();
      return false;
    }
    if (text.equals("协商议价"))
    {
      // setupAdapter runs before the load because loadPageWithFields receives the activity's field
      // arrays as they stand at the moment of the call.
      this.activity.setupAdapter();
      // The tab text's code in marketTypes is parsed with Short.decode, hex or decimal.
      this.activity.loadPageWithFields(Short.decode(this.activity.marketTypes.get(text)).shortValue(), text, this.activity.fieldNames, this.activity.fieldIds, this.activity.columnFlags);
    }
    else if (text.equals("定价转让"))
    {
      // Likewise, the field arrays are read only after applyListingColumns has run.
      PaimingStraitActivity.applyListingColumns(this.activity);
      this.activity.loadPageWithFields(Short.decode(this.activity.marketTypes.get(text)).shortValue(), text, this.activity.fieldNames, this.activity.fieldIds, this.activity.columnFlags);
    }
    // A tab text that matches neither name loads nothing but still returns true.
    return true;
  }
}
