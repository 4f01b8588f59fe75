package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;
import android.widget.CompoundButton;

final class XinKaiHuiGouCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  final XinKaiHuiGouActivity activity;

  XinKaiHuiGouCheckListener(XinKaiHuiGouActivity paramXinKaiHuiGouActivity)
  {
    this.activity = paramXinKaiHuiGouActivity;
  }

  /**
   * When checked, flag "1" shows the end date row and flag "0" hides it. Other flags, or no
   * products, leave it as is. Unchecking always hides it.
   */
  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    if (paramBoolean)
    {
      if ((this.activity.pinZhongItems == null) || (this.activity.pinZhongItems.length <= 0))
        return;
      String str = this.activity.pinZhongItems[this.activity.selectedIndex].getEndDateFlag();
      if (!"0".equals(str))
      {
        if ("1".equals(str))
          this.activity.endDateRow.setVisibility(View.VISIBLE);
        return;
      }
    }
    this.activity.endDateRow.setVisibility(View.GONE);
  }
}
