/*
 * Shows or hides XinKaiHuiGouActivity's end-date row when the check box changes, based on the
 * selected product's end-date flag.
 */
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

  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean isChecked)
  {
    // When checked, flag "1" shows the row and flag "0" hides it. An empty product list or any
    // other flag leaves the row as it is, and unchecking always hides it.
    if (isChecked)
    {
      if ((this.activity.pinZhongItems == null) || (this.activity.pinZhongItems.length <= 0))
        return;
      String endDateFlag = this.activity.pinZhongItems[this.activity.selectedIndex].getEndDateFlag();
      if (!"0".equals(endDateFlag))
      {
        if ("1".equals(endDateFlag))
          this.activity.endDateRow.setVisibility(View.VISIBLE);
        return;
      }
    }
    this.activity.endDateRow.setVisibility(View.GONE);
  }
}
