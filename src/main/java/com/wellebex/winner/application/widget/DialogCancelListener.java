/*
 * Dialog button handler that cancels the dialog whichever button was pressed, so any cancel
 * listener set on that dialog runs.
 */
package com.wellebex.winner.application.widget;

import android.content.DialogInterface;

final class DialogCancelListener
  implements DialogInterface.OnClickListener
{
  final InfoSerialsListView listView;

  DialogCancelListener(InfoSerialsListView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
