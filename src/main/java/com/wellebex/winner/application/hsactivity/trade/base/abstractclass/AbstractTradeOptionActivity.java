package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.winner.application.hsactivity.trade.base.items.SixInfoBaseAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeOptionAdapter;
import com.wellebex.winner.application.widget.TradeDialog;

/**
 * A list page whose rows each have an action button (a withdraw): a tap asks for confirmation,
 * then submits that row. Replies other than the list go to onWithdrawEvent.
 */
public abstract class AbstractTradeOptionActivity extends WinnerTradeTablePage {

	protected abstract TradeOptionAdapter createOptionAdapter();

	protected abstract String getWithdrawConfirmMessage(int position);

	protected abstract void onWithdrawEvent(ResponseEvent event);

	protected abstract void submitWithdraw(int itemPosition);

	@Override
	protected SixInfoBaseAdapter createAdapter() {
		TradeOptionAdapter adapter = createOptionAdapter();
		adapter.setListener(new OptionActionForwarder(this));
		return adapter;
	}

	@Override
	protected void dispatchOtherEvent(ResponseEvent event) {
		onWithdrawEvent(event);
	}

	final void handleOptionClick(int itemPosition) {
		new TradeDialog(this).setHeader(getCustomeTitle().toString())
				.setContent(getWithdrawConfirmMessage(itemPosition))
				.setLeftListener(new WithdrawConfirmListener(this, itemPosition)).show();
	}
}
