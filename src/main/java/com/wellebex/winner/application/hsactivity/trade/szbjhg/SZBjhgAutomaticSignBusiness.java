/*
 * Extends the type "702" sign page to open and cancel agreement type "701", which carries a
 * reserve balance. On view init it shows the second button and the enable row and queries the
 * "701" status; each 28524 reply writes the reserve balance into the amount field. Submit works in
 * two steps: it sets pendingSign and queries the "702" status. The next 28524 reply then sends the
 * "701" sign action when the account state is "0" or "2", or else shows a dialog asking for the
 * agreement to be signed first.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.query.AgreementActionRequest;
import com.wellebex.trade.query.AgreementStatusQuery;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.net.TradeRequests;

public class SZBjhgAutomaticSignBusiness extends SZBjhgAgreementSignBusiness
{

	// set on submit, so that the next agreement status reply starts the trade
	private boolean pendingSign = false;

	public SZBjhgAutomaticSignBusiness(WinnerTradeEntrustPage page)
	{
		super(page);
	}

	/**
	 * The reserve balance comes from the balance field when the type checkbox is checked, and from
	 * the amount field otherwise. For example, if the box is checked with the balance set to 5000,
	 * then 5000 is sent.
	 */
	private void doTrade()
	{
		AgreementActionRequest request = new AgreementActionRequest();
		request.setExchangeType("2");
		request.setActionIn("1");
		request.setAgreementType("701");

		request.setReserveBalance(getEntrustPage().getCheckBox(TradeColumn.type).isChecked() ? getEntrustPage().getValue(TradeColumn.balance) : getEntrustPage().getValue(TradeColumn.amount));
		request.setStockAccount(getEntrustPage().getSpinnerValue(TradeColumn.stockaccount));

		TradeRequests.sendRequestWithFlag(request, getHandler(), false);
	}

	@Override
	protected void agreementQuery()
	{
		super.agreementQuery();
		AgreementStatusQuery query = new AgreementStatusQuery();

		query.setAgreementType("701");

		query.setStockAccount(getEntrustPage().getSpinnerValue(TradeColumn.stockaccount));

		TradeRequests.sendRequestWithFlag(query, getHandler(), false);

	}

	@Override
	public String getListParam()
	{
		return "reserve_balance";
	}

	@Override
	public void handleEvent(ResponseEvent event)
	{
		// The parent handles 28523 first and ends by calling this class's agreementQuery, so each
		// successful sign or cancel triggers a fresh "701" status query.
		super.handleEvent(event);

		if (28524 == event.getFunctionId())
		{
			AgreementStatusQuery query = new AgreementStatusQuery(event.getMessageBody());

			// The amount is written before the pendingSign check. Every 28524 reply therefore
			// updates it, including the one that answers the "702" query sent at submit time.
			getEntrustPage().setValue(TradeColumn.amount, query.getReserveBalance());

			String accountState = query.getAccountStatus();

			if (!pendingSign)
				return;

			// The flag is cleared as soon as one reply consumes it, so later status replies only
			// refresh the amount and never trade again.
			pendingSign = false;

			// Only states "0" and "2" count as signed. Any other value, including a missing one,
			// opens the dialog instead of trading.
			if ("0".equals(accountState) || "2".equals(accountState))
			{
				doTrade();
			}
			else
			{
				new AlertDialog.Builder(getContext()).setTitle("未签署协议").setMessage("请先签署相关协议").setPositiveButton("确定", new SZBjhgAutomaticSignAccountListener(this)).create().show();
			}
		}
	}

	@Override
	public void onEntrustViewAction(EntrustAction action)
	{

		// Uses this class's own confirm listener, so cancelling goes through the "701" handling
		// instead of the parent's.
		if (action == EntrustAction.ENTRUST_RESET)
		{
			new AlertDialog.Builder(getContext()).setTitle("注销").setMessage("确认注销？").setPositiveButton(android.R.string.ok, new SZBjhgAutomaticSignConfirmListener(this)).setNegativeButton(android.R.string.cancel, null).show();
		}
		else if (EntrustAction.VIEW_INIT == action)
		{
			getEntrustPage().setSubmitText("开通");
			getEntrustPage().setSubmitExText("注销");
			getEntrustPage().showSubmitEx();
			// The parent hides the second button on VIEW_INIT, but this branch replaces that
			// handling, so the button stays visible here.
			getEntrustPage().getLinearLayout(TradeColumn.enable_row).setVisibility(View.VISIBLE);
			agreementQuery();
		}
		else
		{
			// Other actions, such as SPINNER_SELECT, reach the parent, which refreshes the list
			// and calls the overridden agreementQuery.
			super.onEntrustViewAction(action);
		}
	}

	@Override
	public DatasetPacket onListQuery()
	{
		AgreementStatusQuery query = new AgreementStatusQuery();

		query.setAgreementType("701");
		query.setStockAccount(getEntrustPage().getSpinnerValue(TradeColumn.stockaccount));

		return query;
	}

	@Override
	public void onSubmit()
	{
		// The flag is set before the query is sent, so the matching 28524 reply finds it set and
		// goes on to trade.
		pendingSign = true;

		AgreementStatusQuery query = new AgreementStatusQuery();

		query.setAgreementType("702");
		query.setStockAccount(getEntrustPage().getSpinnerValue(TradeColumn.stockaccount));

		TradeRequests.sendRequestWithFlag(query, getHandler(), false);

	}
}
