/*
 * Runs the buy entrust page for a list of bond products. The constructor requests the product list
 * and the available funds. The 28516 reply fills the name spinner, picks the row whose component
 * code came in the intent, and copies that row's details into the form. Submit first queries the
 * type "702" agreement status; a 28524 reply with state "0" or "2" sends the entrust built from
 * the current bondInfo row, and any other state shows a dialog. A 28517 reply reports the outcome,
 * and a 405 reply updates the available funds.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.request4.AssetBalanceRequest;
import com.wellebex.trade.query.AgreementStatusQuery;
import com.wellebex.trade.query.BondInfoQuery;
import com.wellebex.trade.query.ComponentEntrustQuery;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.EntrustBusinessHandler;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustEventHandler;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class SZBjhgBuyBusiness extends EntrustBusiness implements EntrustBusinessHandler, EntrustEventHandler {

	/**
	 * Holds the product list reply, with a cursor moved by setIndex. It stays null until the 28516
	 * reply arrives, and spinner events before then are ignored.
	 */
	private BondInfoQuery bondInfo;

	/**
	 * Set from the intent on VIEW_INIT. If the product list is handled before that, it is still
	 * null and the first row is chosen.
	 */
	private String componentCode;

	public SZBjhgBuyBusiness(WinnerTradeEntrustPage page) {
		super(page);

		loadCode();

		TradeRequests.queryAssetBalance("0", getHandler());
	}

	/**
	 * The stock code is read from whichever bondInfo row the cursor was last moved to, which is
	 * the spinner's current choice.
	 */
	private void doTrade() {
		ComponentEntrustQuery entrustQuery = new ComponentEntrustQuery();
		entrustQuery.setExchangeType("2");

		entrustQuery.setStockAccount(getEntrustPage().getSpinnerValue(TradeColumn.stockaccount));
		entrustQuery.setStockCode(bondInfo.getString("stock_code"));
		entrustQuery.setComponentCode(getEntrustPage().getValue(TradeColumn.code));
		entrustQuery.setEntrustBalance(getEntrustPage().getValue(TradeColumn.amount));

		TradeRequests.sendRequestWithFlag(entrustQuery, getHandler(), false);
	}

	private void loadCode() {
		BondInfoQuery query = new BondInfoQuery();

		TradeRequests.sendRequestWithFlag(query, getHandler(), false);
	}

	/**
	 * Reads the row under the cursor, so setIndex must come first. The rates get a percent sign
	 * appended; for example, 3.5 becomes "3.5%".
	 */
	private void setValue() {
		getEntrustPage().setValue(TradeColumn.code, bondInfo.getComponentCode());
		getEntrustPage().setValue(TradeColumn.entrustunit, bondInfo.getBuyUnit());
		getEntrustPage().setValue(TradeColumn.limitunit, bondInfo.getLowBalance());
		getEntrustPage().setValue(TradeColumn.date, bondInfo.getBondTerm());
		getEntrustPage().setValue(TradeColumn.rate, bondInfo.getExpireYearRate() + "%");
		getEntrustPage().setValue(TradeColumn.rate_row, bondInfo.getPreendYearRate() + "%");
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

	@Override
	public String getEntrustConfirmMsg() {
		return "确定委托？";
	}

	@Override
	public String getListParam() {
		return null;
	}

	@Override
	public boolean handleErrorEvent(ResponseEvent event) {
		// Every error reply is shown as a toast and reported as handled.
		StringUtils.showToast(getContext(), event.getErrorInfo());
		return true;
	}

	@Override
	public void handleEvent(ResponseEvent event) {
		if (28517 == event.getFunctionId()) {

			ComponentEntrustQuery query = new ComponentEntrustQuery(event.getMessageBody());

			// An empty error number or "0" counts as success. For example, "-1" shows the failure
			// toast with the error info and stops before the funds are re-queried.
			if (!StringUtils.isEmpty(query.getErrorNo()) && !"0".equals(query.getErrorNo())) {
				StringUtils.showToast(getContext(), "委托失败。" + query.getErrorInfo());
				return;
			}
			StringUtils.showToast(getContext(), "委托成功，委托编号：" + query.getEntrustNo() + "。到期日期:" + query.getEndDate());
			TradeRequests.queryAssetBalance("0", getHandler());

			getEntrustPage().onSubmitEx();

		} else if (28516 == event.getFunctionId()) {

			bondInfo = new BondInfoQuery(event.getMessageBody());

			int selectIndex = 0;
			// The names array is sized to the record count, so position i in the spinner is row i
			// in bondInfo.
			String[] names = new String[bondInfo.getRecordCount()];
			for (int i = 0; i < bondInfo.getRecordCount(); i++) {
				bondInfo.setIndex(i);
				names[i] = bondInfo.getComponentName();

				// A row is compared only when a component code was given. If several rows match,
				// the last one wins, because the loop keeps overwriting selectIndex.
				if (!StringUtils.isEmpty(componentCode))
					if (bondInfo.getComponentCode().equals(componentCode)) {
						selectIndex = i;
					}
			}

			// The closed spinner uses the app's item layout, and the open list uses the platform
			// dropdown layout.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_mktbuy, names);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			getEntrustPage().setSpinnerAdapter(TradeColumn.name, adapter);

			// The loop left the cursor on the last row. It is moved back to the selected row before
			// setValue reads it.
			bondInfo.setIndex(selectIndex);
			setValue();
			// The selection is set after the fields are filled from the same row, so the form and
			// the spinner agree.
			getEntrustPage().setSpinnerSelection(TradeColumn.name, selectIndex);
		}
		else if (405 == event.getFunctionId())
		{
			AssetBalanceRequest query = new AssetBalanceRequest(event.getMessageBody());
			getEntrustPage().setValue(TradeColumn.available_funds, query.getEnableBalance());
		}
		else if (28524 == event.getFunctionId())
		{
			AgreementStatusQuery query = new AgreementStatusQuery(event.getMessageBody());

			String accountState = query.getAccountStatus();

			// Uses the same signed states as the automatic-sign page.
			if ("0".equals(accountState) || "2".equals(accountState))
			{
				doTrade();
			}
			else
			{
				new AlertDialog.Builder(getContext()).setTitle("未签署协议").setMessage("请先签署相关协议").setPositiveButton("确定", new SZBjhgBuyAccountListener(this)).create().show();
			}
		}

	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		return new BjhgBuyEntrustView(getContext());
	}

	@Override
	public void onEntrustViewAction(EntrustAction action) {
		if (EntrustAction.SPINNER_SELECT == action) {
			if (bondInfo != null) {
				// The selection comes back as a string. Its integer value is the spinner position,
				// which is also the bondInfo row index.
				int selectIndex = Integer.parseInt(getEntrustPage().getSpinnerSelection(TradeColumn.name));
				bondInfo.setIndex(selectIndex);

				setValue();
			}
		} else if (EntrustAction.VIEW_INIT == action) {
			componentCode = getEntrustPage().getIntent().getStringExtra("component_code");
		}
	}

	@Override
	public DatasetPacket onListQuery() {
		return null;
	}

	@Override
	public void onSubmit() {

		AgreementStatusQuery query = new AgreementStatusQuery();

		// Submit does not send the entrust. It checks the "702" agreement first, and the trade
		// follows only from the status reply.
		query.setAgreementType("702");
		query.setStockAccount(getEntrustPage().getSpinnerValue(TradeColumn.stockaccount));

		TradeRequests.sendRequestWithFlag(query, getHandler(), false);
	}
}
