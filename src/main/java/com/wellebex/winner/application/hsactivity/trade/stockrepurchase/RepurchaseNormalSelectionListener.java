/*
 * Keeps the shared selection of RepurchaseNormalEntrustPage and the add screen's totalAmount in
 * step with the amounts typed per stock. The whole total is recomputed on each change.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.ItemsChangedListener;
import com.wellebex.winner.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

final class RepurchaseNormalSelectionListener
  implements ItemsChangedListener
{
  final RepurchaseNormalAddActivity activity;
  
  RepurchaseNormalSelectionListener(RepurchaseNormalAddActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onItemsChanged(HashMap<Integer, String> selection)
  {
    // The map is published to the shared static field before the null check. A null selection
    // therefore also clears the shared one, and it leaves totalAmount unchanged.
    RepurchaseNormalEntrustPage.selectedStocks = selection;
    if (selection == null) {
      return;
    }
    this.activity.totalAmount = 0;
    for (Map.Entry<Integer, String> entry : selection.entrySet())
    {
      entry.getKey().intValue();
      String str = entry.getValue();
      if (!StringUtils.isEmpty(str))
      {
        // A non-numeric amount is skipped; totalAmount is reset before the loop and summed here.
        if (!StringUtils.isDoubleNumeric(str)) {
          continue;
        }
        // Only positive amounts count. With entries "10.5", "abc", "-3" and "" the total becomes
        // 10.5.
        if (Double.parseDouble(str) > 0.0D) {
          this.activity.totalAmount += Double.parseDouble(str);
        }
      }
    }
  }
}
