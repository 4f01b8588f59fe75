package com.wellebex.winner.application.hsactivity.trade.cultural.electronic;

import com.wellebex.winner.util.Refreshable;

final class RefreshCallback
	implements Refreshable
{
  final OfferPayEntrustView owner;

  RefreshCallback(OfferPayEntrustView paramOfferPayEntrustView)
  {
    this.owner = paramOfferPayEntrustView;
  }

  @Override
  public final void refresh()
  {
    // Ignored while the owner is resetting. Otherwise the page is reset, which reloads the
    // account list.
    if (!this.owner.resetting)
    {
      this.owner.reset(false);
    }
  }
}
