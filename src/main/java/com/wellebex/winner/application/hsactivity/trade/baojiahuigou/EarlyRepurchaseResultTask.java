/*
 * Runnable that parses raw reply bytes into a RecordRequest stored on TiQianGouHuiActivity,
 * updates the title labels, then either clears the list with a no-records toast or loads it.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.widget.ListAdapter;

import com.wellebex.trade.message2.RecordRequest;

final class EarlyRepurchaseResultTask
  implements Runnable
{
  final TiQianGouHuiActivity activity;
  final byte[] data;

  EarlyRepurchaseResultTask(TiQianGouHuiActivity paramTiQianGouHuiActivity, byte[] data)
  {
    this.activity = paramTiQianGouHuiActivity;
    this.data = data;
  }

  public final void run()
  {
    this.activity.packet = new RecordRequest(this.data);
    // When the parse yields no object, this returns before the titles or list change, though the
    // packet field has already been replaced.
    if ((this.activity.packet == null) || (this.activity.packet.asObject() == null))
      return;
    this.activity.updateTitleLabels(this.activity.packet);
    if (this.activity.packet.getRecordCount() == 0)
    {
      this.activity.showToast("没有记录！");
      this.activity.setAdapter((ListAdapter)null);
      return;
    }
    this.activity.loadList();
  }
}
