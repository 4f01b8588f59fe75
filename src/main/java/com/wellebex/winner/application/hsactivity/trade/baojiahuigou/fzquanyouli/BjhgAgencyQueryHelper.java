package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeEntry;

import java.util.ArrayList;

/**
 * An agency business that also names the query tabs and list columns of its BjhgAgencyPage. The
 * page creates it from the presenter class through a (BjhgAgencyPage) constructor.
 */
public interface BjhgAgencyQueryHelper extends EntrustBusinessHandler {

	/** String resource ids of the query tabs, in tab order. */
	ArrayList<Integer> getRadioQuery();

	/** Columns of the query list and the fields they show. */
	ArrayList<TradeEntry> getListParams();
}
