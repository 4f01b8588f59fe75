/*
 * Drives the page that signs and cancels agreement type "702" on the stock account chosen in the
 * spinner. The list query asks for that agreement's status on the account, submit sends a sign
 * action, and cancelling waits for confirmation in a dialog. A reply with function id 28523 shows
 * a success toast, refreshes the list, clears the balance field and then calls agreementQuery.
 * agreementQuery is empty here and serves as a hook for subclasses.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.app.AlertDialog;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.query.AgreementActionRequest;
import com.wellebex.trade.query.AgreementStatusQuery;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

/**
 * Signs agreement type "702" for the chosen stock account. The second submit button is hidden
 * once the page's views are there (VIEW_INIT); the subclass shows it again.
 */
public class SZBjhgAgreementSignBusiness extends EntrustBusiness implements EntrustBusinessHandler
{

	public SZBjhgAgreementSignBusiness(WinnerTradeEntrustPage page)
	{
		super(page);
	}

	@Override
	public boolean checkEtcContract()
	{
		return false;
	}

	@Override
	public String getEntrustConfirmMsg()
	{
		return "确认签署？";
	}

	/**
	 * Has an empty body here. It runs after each 28523 reply and each spinner change, so a
	 * subclass can override it to send its own status query at those points.
	 */
	protected void agreementQuery()
	{
	}

	@Override
	public String getListParam()
	{
		return null;
	}

	@Override
	public void handleEvent(ResponseEvent event)
	{
		// Only replies with function id 28523 are acted on; any other reply is ignored by this
		// class.
		if (event.getFunctionId() == 28523)
		{
			StringUtils.showToast(getContext(), "设置成功");
			getEntrustPage().listQuery();
			getEntrustPage().setValue(TradeColumn.balance, "");
			agreementQuery();
		}
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain()
	{
		return new AgreementSignEntrustView(getContext());
	}

	@Override
	public void onEntrustViewAction(EntrustAction action)
	{
		if (action == EntrustAction.ENTRUST_RESET)
		{
			// Cancellation is not sent from here. It waits for the dialog's OK button, whose
			// listener receives this business. The cancel button only dismisses the dialog.
			new AlertDialog.Builder(getContext()).setTitle("注销").setMessage("确认注销？")
					.setPositiveButton(android.R.string.ok, new SZBjhgAgreementSignConfirmListener(this))
					.setNegativeButton(android.R.string.cancel, null).show();
		}
		else if (EntrustAction.SPINNER_SELECT == action)
		{
			// After the account changes, the status list and the agreementQuery hook are refreshed
			// together.
			getEntrustPage().listQuery();
			agreementQuery();
		}
		else if (EntrustAction.VIEW_INIT == action)
		{
			getEntrustPage().setSubmitText("签署协议");
			getEntrustPage().setSubmitExText("注销协议");
			getEntrustPage().hideSubmitEx();
			// The launching intent's stock_account extra is used as the spinner position. When the
			// extra is absent it falls back to 0, which is the first account.
			int stockAccount = getEntrustPage().getIntent().getIntExtra("stock_account", 0);

			getEntrustPage().setSpinnerSelection(TradeColumn.stockaccount, stockAccount);
		}
	}

	@Override
	public DatasetPacket onListQuery()
	{
		AgreementStatusQuery query = new AgreementStatusQuery();

		query.setAgreementType("702");

		// The status is asked for the same "702" type that onSubmit signs, on the account
		// currently selected in the spinner.
		query.setStockAccount(getEntrustPage().getSpinnerValue(TradeColumn.stockaccount));
		return query;
	}

	@Override
	public void onSubmit()
	{
		AgreementActionRequest query = new AgreementActionRequest();
		// These action, type and exchange codes match those the automatic-sign subclass sends,
		// except that the subclass uses type "701".
		query.setActionIn("1");
		query.setAgreementType("702");
		query.setStockAccount(getEntrustPage().getSpinnerValue(TradeColumn.stockaccount));
		query.setExchangeType("2");

		TradeRequests.sendRequestWithFlag(query, getHandler(), false);
	}
}
