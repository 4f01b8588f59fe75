/*
 * Forwards every click, with the clicked view, to the owner's static stepPrice;
 * SubmitClickListener makes the same call, so both buttons share that handler.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.electronic;

import android.view.View;

final class SearchClickListener
	implements View.OnClickListener
{
  final OfferPayEntrustView owner;

  SearchClickListener(OfferPayEntrustView paramOfferPayEntrustView)
  {
    this.owner = paramOfferPayEntrustView;
  }

  @Override
  public final void onClick(View paramView)
  {
    OfferPayEntrustView.stepPrice(this.owner, paramView);
  }
}
