package com.wellebex.winner.application.hsactivity.trade.cultural.electronic;

import com.wellebex.winner.application.hsactivity.base.spec.CodeInputListener;

final class InputChangeListener
	implements CodeInputListener
{
  final OfferPayEntrustView owner;

  InputChangeListener(OfferPayEntrustView paramOfferPayEntrustView)
  {
    this.owner = paramOfferPayEntrustView;
  }

  @Override
  public final void onInput(CharSequence paramCharSequence)
  {
    // Every input change goes straight to the search handler. A null sequence would throw on
    // toString().
    this.owner.searchHandler.search(paramCharSequence.toString());
  }
}
