/*
 * Selection listener that stores the chosen position as XinKaiHuiGouActivity's selectedIndex, then
 * asks the activity to refresh on the UI thread; clearing the selection does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;
import android.widget.AdapterView;

final class XinKaiHuiGouItemSelectListener
  implements AdapterView.OnItemSelectedListener
{
  final XinKaiHuiGouActivity activity;

  XinKaiHuiGouItemSelectListener(XinKaiHuiGouActivity paramXinKaiHuiGouActivity)
  {
    this.activity = paramXinKaiHuiGouActivity;
  }

  public final void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int position, long paramLong)
  {
    this.activity.selectedIndex = position;
    this.activity.refreshOnUiThread();
  }

  public final void onNothingSelected(AdapterView<?> paramAdapterView)
  {
  }
}
