/*
 * Receives the list of option contracts that the report view shows after a tab becomes checked.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.trade.base.common.OptionContract;

import java.util.List;

/**
 * Listener for contract selection changes.
 */
public interface TradeTReportListListener {

    void onSelectionChanged(List<OptionContract> contracts);
}
