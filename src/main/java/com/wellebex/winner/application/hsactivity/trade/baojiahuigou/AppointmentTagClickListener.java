/*
 * Handles a tap on a row of TiQianGouHuiYuYueChaXunActivity by reading the row index from the
 * view's tag, moving the activity's response cursor to that record, then opening the appointment
 * dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;

final class AppointmentTagClickListener
  implements View.OnClickListener
{
  final TiQianGouHuiYuYueChaXunActivity activity;

  AppointmentTagClickListener(TiQianGouHuiYuYueChaXunActivity paramTiQianGouHuiYuYueChaXunActivity)
  {
    this.activity = paramTiQianGouHuiYuYueChaXunActivity;
  }

  public final void onClick(View paramView)
  {
    // The tag must be an Integer row index; a null or non-Integer tag throws here.
    this.activity.selectedIndex = ((Integer)paramView.getTag()).intValue();
    this.activity.response.setIndex(this.activity.selectedIndex);
    TiQianGouHuiYuYueChaXunActivity.showAppointmentDialog(this.activity);
  }
}
