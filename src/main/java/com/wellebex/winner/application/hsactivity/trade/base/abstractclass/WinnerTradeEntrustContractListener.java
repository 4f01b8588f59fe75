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
    public final void onSignCompleted()
    {
        // Once the contract is signed, the helper compares the product's and the account's risk levels.
        page.contractHelper.checkRiskLevel();
    }

    @Override
    public final void onRiskConfirmed()
    {
        // Once the risk level is accepted, the normal entrust confirmation runs.
        page.onEntrustConfirm();
    }
}
