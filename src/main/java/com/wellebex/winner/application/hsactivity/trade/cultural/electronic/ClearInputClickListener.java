package com.wellebex.winner.application.hsactivity.trade.cultural.electronic;

import android.text.TextUtils;
import android.view.View;

final class ClearInputClickListener
	implements View.OnClickListener
{
  final OfferPayEntrustView owner;

  ClearInputClickListener(OfferPayEntrustView paramOfferPayEntrustView)
  {
    this.owner = paramOfferPayEntrustView;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Clears only non-empty text, so no needless change event fires. reset(true) runs even when
    // the box was already empty.
    if (!TextUtils.isEmpty(this.owner.codeInput.getText()))
      this.owner.codeInput.setText("");
    this.owner.reset(true);
  }
}
