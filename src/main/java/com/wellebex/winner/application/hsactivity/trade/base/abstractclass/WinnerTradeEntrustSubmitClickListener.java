/*
 * Click handler for the entrust page's two submit buttons; the extra button goes straight to
 * onSubmitEx.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.view.View;

import com.wellebex.stockwinner.hbtjs.R;

final class WinnerTradeEntrustSubmitClickListener
    implements android.view.View.OnClickListener
{
    final WinnerTradeEntrustPage page;

    WinnerTradeEntrustSubmitClickListener(WinnerTradeEntrustPage winnertradeentrustpage)
    {
        page = winnertradeentrustpage;
    }

    @Override
    public final void onClick(View view)
    {
        switch(view.getId())
        {
        case R.id.trade_submit_ex: 
            page.onSubmitEx();
            break;

        case R.id.trade_submit: 
            // The page protects the submit view before validation runs, and an invalid form stops
            // here without any confirmation.
            page.protectedView(view);
            if(page.mEntrustMain.isValid())
                if(!page.isNeedCreatETCProcess())
                {
                    page.onEntrustConfirm();
                    return;
                } else
                {
                    page.CreatEtcContractHelper();
                    return;
                }
            break;
        }
    }
}
