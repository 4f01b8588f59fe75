package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.winner.application.hsactivity.trade.otc.ContractCallback;

final class WinnerTradeEntrustContractListener
    implements ContractCallback
{
    final WinnerTradeEntrustPage page;

    WinnerTradeEntrustContractListener(WinnerTradeEntrustPage winnertradeentrustpage)
    {
        page = winnertradeentrustpage;
    }

    @Override
    public final void onContractRequired()
    {
        // When a contract is required, the page's helper continues the contract step.
        page.contractHelper.proceed();
    }

    @Override
    public final void onContractPassed()
    {
        // Once the contract check passes, the normal entrust confirmation runs.
        page.onEntrustConfirm();
    }
}
