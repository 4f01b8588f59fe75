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
    // Ignored while the owner is loading. Otherwise the search state is reset before the list is
    // reloaded.
    if (!this.owner.loading)
    {
      OfferPayEntrustView.resetSearch(this.owner);
      this.owner.refreshList();
    }
  }
}
