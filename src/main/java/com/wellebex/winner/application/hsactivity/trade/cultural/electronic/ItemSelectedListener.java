/*
 * Listens for item selections on an adapter view of an OfferPayEntrustView; both callbacks have
 * empty bodies, so choosing or clearing an item changes nothing in the owner.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.electronic;

import android.view.View;
import android.widget.AdapterView;

final class ItemSelectedListener
	implements AdapterView.OnItemSelectedListener
{
  final OfferPayEntrustView owner;

  ItemSelectedListener(OfferPayEntrustView paramOfferPayEntrustView)
  {
    this.owner = paramOfferPayEntrustView;
  }

  @Override
  public final void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
  }

  @Override
  public final void onNothingSelected(AdapterView<?> paramAdapterView)
  {
  }
}
