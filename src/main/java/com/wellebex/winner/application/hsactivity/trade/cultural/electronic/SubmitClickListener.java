/*
 * Hands each click and its view to OfferPayEntrustView.stepPrice, the same call
 * SearchClickListener makes, so only the view passed in differs between the two buttons.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.electronic;

import android.view.View;

final class SubmitClickListener
	implements View.OnClickListener
{
  final OfferPayEntrustView owner;

  SubmitClickListener(OfferPayEntrustView paramOfferPayEntrustView)
  {
    this.owner = paramOfferPayEntrustView;
  }

  @Override
  public final void onClick(View paramView)
  {
    OfferPayEntrustView.stepPrice(this.owner, paramView);
  }
}
