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
  public final void onTextChanged(CharSequence paramCharSequence)
  {
    // Every price change goes to the page, which queries the earnest money for it. A null
    // sequence would throw on toString().
    if (this.owner.priceCallback != null)
      this.owner.priceCallback.onPriceChanged(paramCharSequence.toString());
  }
}
