/*
 * Keeps the securities object's moneyAccount and bankCode in step with the bank spinner by
 * indexing bankList with the selected position, so bankList needs an entry for each spinner item.
 * Selecting an item calls reset afterwards, while having nothing selected falls back to entry 0.
 */
package com.wellebex.winner.application.hsactivity.trade.hubeicarbon;

import android.view.View;
import android.widget.AdapterView;

final class BankSecuritiesItemSelectedListener
implements AdapterView.OnItemSelectedListener
{
  final CarbonGoldTransBankSecurities securities;

  BankSecuritiesItemSelectedListener(CarbonGoldTransBankSecurities securities)
  {
    this.securities = securities;
  }

  @Override
  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    if (this.securities.bankList != null)
    {
      this.securities.moneyAccount = this.securities.bankList[position].getMoneyAccount();
      this.securities.bankCode = this.securities.bankList[position].getBankCode();
    }
    // reset runs on every selection, even when bankList is null. onNothingSelected never calls it.
    this.securities.reset();
  }

  @Override
  public final void onNothingSelected(AdapterView<?> parent)
  {
    if (this.securities.bankList != null)
    {
      this.securities.moneyAccount = this.securities.bankList[0].getMoneyAccount();
      this.securities.bankCode = this.securities.bankList[0].getBankCode();
    }
  }
}
