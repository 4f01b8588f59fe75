package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.ItemsChangedListener;
import com.wellebex.winner.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

final class RepurchaseNormalSelectionListener
  implements ItemsChangedListener
{
  final RepurchaseNormalAddActivity activity;
  
  RepurchaseNormalSelectionListener(RepurchaseNormalAddActivity paramRepurchaseNormalAddActivity)
  {
    this.activity = paramRepurchaseNormalAddActivity;
  }
  
  @Override
  public final void onItemsChanged(HashMap<Integer, String> paramHashMap)
  {
    // The static selection is replaced even with null, before any check.
    RepurchaseNormalEntrustPage.selectedStocks = paramHashMap;
    if (paramHashMap == null) {
      return;
    }
    this.activity.totalAmount = 0;
    for (Map.Entry<Integer, String> localEntry : paramHashMap.entrySet())
    {
      localEntry.getKey().intValue();
      String str = localEntry.getValue();
      if (!StringUtils.isEmpty(str))
      {
        // A non-numeric amount is skipped; totalAmount is reset before the loop and summed here.
        if (!StringUtils.isDoubleNumeric(str)) {
          continue;
        }
        if (Double.parseDouble(str) > 0.0D) {
          this.activity.totalAmount += Double.parseDouble(str);
        }
      }
    }
  }
}
