/*
 * Runnable that shows the usable balance from a dataset packet on XinKaiHuiGouActivity: a missing
 * or empty packet gives a toast and "--", otherwise the first record's enable_balance is shown.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import com.wellebex.protocol.message.DatasetPacket;

final class BalanceUpdateTask
  implements Runnable
{
  final XinKaiHuiGouActivity activity;
  final DatasetPacket packet;

  BalanceUpdateTask(XinKaiHuiGouActivity paramXinKaiHuiGouActivity, DatasetPacket paramDatasetPacket)
  {
    this.activity = paramXinKaiHuiGouActivity;
    this.packet = paramDatasetPacket;
  }

  public final void run()
  {
    if ((this.packet.asObject() == null) || (this.packet.getRecordCount() == 0))
    {
      this.activity.showToast("无资金信息");
      this.activity.usableMoneyView.setText("--");
      return;
    }
    if (this.packet.getRecordCount() > 0)
    {
      // Only record 0 is read, even when the packet holds several records.
      this.packet.setIndex(0);
      this.activity.usableMoneyView.setText(this.packet.getString("enable_balance"));
      return;
    }
    // Reached only with a negative record count, since zero and positive counts both return above.
    this.activity.usableMoneyView.setText("--");
  }
}
