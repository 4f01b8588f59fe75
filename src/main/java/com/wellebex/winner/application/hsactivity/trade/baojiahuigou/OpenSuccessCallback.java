/*
 * ProtocolCallback for QuoteRepurchaseActivity: when opening is required it starts the page named
 * by pageKey with a "title" extra, and when already opened it shows a toast instead; a required
 * signature does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.ProtocolCallback;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.util.StringUtils;

final class OpenSuccessCallback
  implements ProtocolCallback
{
  final QuoteRepurchaseActivity activity;
  final String title;
  final String pageKey;

  OpenSuccessCallback(QuoteRepurchaseActivity paramQuoteRepurchaseActivity, String title, String pageKey)
  {
    this.activity = paramQuoteRepurchaseActivity;
    this.title = title;
    this.pageKey = pageKey;
  }

  public final void onSignRequired()
  {
  }

  public final void onOpenRequired()
  {
    Intent localIntent = new Intent();
    localIntent.putExtra("title", this.title);
    ActivityNavigator.startPageWithIntent(this.activity, this.pageKey, localIntent);
  }

  public final void onAlreadyOpened()
  {
    // The toast text is the activity's custom title followed by the fixed already-opened suffix.
    StringUtils.showToast(this.activity, this.activity.getCustomeTitle() + "已开通。");
  }
}
