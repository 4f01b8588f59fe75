/*
 * ProtocolCallback for QuoteRepurchaseActivity that acts only when a signature is required,
 * opening the page named by pageKey; the open-required and already-opened outcomes do nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli.ProtocolCallback;
import com.wellebex.winner.application.menu.ActivityNavigator;

final class OpenIntentCallback
  implements ProtocolCallback
{
  final QuoteRepurchaseActivity activity;
  final String title;
  final String pageKey;

  OpenIntentCallback(QuoteRepurchaseActivity paramQuoteRepurchaseActivity, String title, String pageKey)
  {
    this.activity = paramQuoteRepurchaseActivity;
    this.title = title;
    this.pageKey = pageKey;
  }

  public final void onSignRequired()
  {
    Intent localIntent = new Intent();
    // The title is the only data the started page receives from this callback.
    localIntent.putExtra("title", this.title);
    ActivityNavigator.startPageWithIntent(this.activity, this.pageKey, localIntent);
  }

  public final void onOpenRequired()
  {
  }

  public final void onAlreadyOpened()
  {
  }
}
