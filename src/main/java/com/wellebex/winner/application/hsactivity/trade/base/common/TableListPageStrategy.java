package com.wellebex.winner.application.hsactivity.trade.base.common;

import com.wellebex.winner.application.hsactivity.trade.base.interfaces.OtherEventHandler;
import com.wellebex.winner.application.hsactivity.trade.base.items.SixInfoForthAdapter;

/**
 * The business of a table list page: its list function, adapter and item taps.
 */
public interface TableListPageStrategy extends OtherEventHandler {

	int getListViewFunctionId();

	void OnItemClickListener(int position);

	SixInfoForthAdapter onCreateOptionAdapter();
}
