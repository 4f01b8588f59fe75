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
  public final void onInput(CharSequence paramCharSequence)
  {
    // Ignores input while busy or when it equals the already selected code, so a chosen code does
    // not start a new search.
    if ((!this.owner.busy) && ((this.owner.selectedCode == null) || (!this.owner.selectedCode.getCode().equals(paramCharSequence.toString()))))
    {
      if (paramCharSequence.toString().trim().length() > this.owner.maxLength)
        return;
      // Trimmed length was checked above, but this test uses the raw length. With maxLength 6,
      // "60000 " counts as complete and closes the dropdown. Shorter input opens a list a quarter
      // of the screen high.
      if (paramCharSequence.length() == this.owner.maxLength)
      {
        OfferPayEntrustView.clearSearch(this.owner);
        this.owner.codeInput.setAdapter(null);
        this.owner.codeInput.setDropDownHeight(0);
        this.owner.lastText = "";
      }
      else
      {
        this.owner.codeInput.setDropDownHeight(SplashActivity.screenHeight / 4);
      }
      if (paramCharSequence.length() > 0)
        this.owner.search(paramCharSequence);
      this.owner.updateSearch(false);
    }
  }
}
