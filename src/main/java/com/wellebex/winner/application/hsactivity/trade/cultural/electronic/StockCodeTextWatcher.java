package com.wellebex.winner.application.hsactivity.trade.cultural.electronic;

import com.wellebex.winner.application.hsactivity.base.spec.CodeInputListener;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;

final class StockCodeTextWatcher
	implements CodeInputListener
{
  final OfferPayEntrustView owner;

  StockCodeTextWatcher(OfferPayEntrustView paramOfferPayEntrustView)
  {
    this.owner = paramOfferPayEntrustView;
  }

  @Override
  public final void onTextChanged(CharSequence paramCharSequence)
  {
    // Ignores input while resetting or when it equals the already selected code, so a chosen code
    // does not start a new search.
    if ((!this.owner.resetting) && ((this.owner.securityQuote == null) || (!this.owner.securityQuote.getSecurity().getName().equals(paramCharSequence.toString()))))
    {
      if (paramCharSequence.toString().trim().length() > this.owner.codeMaxLength)
        return;
      // Trimmed length was checked above, but this test uses the raw length. With codeMaxLength
      // 6, "60000 " counts as complete, closes the dropdown and makes the query an exact lookup.
      // Shorter input opens a list a quarter of the screen high.
      if (paramCharSequence.length() == this.owner.codeMaxLength)
      {
        OfferPayEntrustView.markAwaitingStockQuery(this.owner);
        this.owner.codeInput.setAdapter(null);
        this.owner.codeInput.setDropDownHeight(0);
      }
      else
      {
        this.owner.codeInput.setDropDownHeight(SplashActivity.screenHeight / 4);
      }
      if (paramCharSequence.length() > 0)
        this.owner.queryCode(paramCharSequence);
    }
  }
}
