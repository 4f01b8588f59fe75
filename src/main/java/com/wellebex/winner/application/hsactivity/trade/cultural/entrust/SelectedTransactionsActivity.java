/*
 * Table-list strategy for the selected-transactions list. It supplies the list function id, a
 * SeatAccountRequest packet and the row adapter, and opens the confirmation page for a tapped row.
 * A 13016 response supplies the user code, which is stored and used both in a follow-up login
 * request and in the intent extras that SelectedTransactionsConfigActivity reads when it starts.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

import android.content.Intent;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.message.request.LoginRequest;
import com.wellebex.a.c.a.a.i.stocktrade.SeatAccountRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractEntrustViewBuilder;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTableListPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.TableListPageStrategy;
import com.wellebex.winner.application.hsactivity.trade.base.items.SixInfoForthAdapter;
import com.wellebex.winner.application.menu.ActivityNavigator;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

public class SelectedTransactionsActivity extends AbstractEntrustViewBuilder implements TableListPageStrategy {
	
	public SelectedTransactionsActivity(AbstractTradePage page) {
		super(page);
	}

	/**
	 * Null until a 13016 response yields at least one record; a row tapped before then passes a
	 * null yhdm extra.
	 */
	private String userCode = null;

	@Override
	public void OnItemClickListener(int position) {
		WinnerTradeTableListPage page = (WinnerTradeTableListPage) getPage();
		RecordRequest recordRequest = page.getItem(position);
		Intent intent = new Intent();
		intent.putExtra("stock_code", recordRequest.getString("stock_code"));
		// indexOf("B") > 0 means a B after the first character: "MB" gives "TS", while "BM" or a
		// type with no B gives "TB".
		intent.putExtra("trans_type", recordRequest.getString("trans_type").indexOf("B") > 0 ? "TS" : "TB");
		intent.putExtra("yhdm", userCode);
		intent.putExtra("bjzdydh", recordRequest.getString("bjzdydh"));
		intent.putExtra("totalCount", recordRequest.getString("bjsbsl"));
		ActivityNavigator.startPageWithIntent(getContext(), "1-21-45-3-1", intent);
		
	}

	@Override
	public int getListViewFunctionId() {
		return 6177;
	}

	@Override
	public void handleOtherEvent(ResponseEvent event) {
		if (event.getFunctionId() == 13016) {
			userCode = null;
			SeatAccountRequest request = new SeatAccountRequest(event.getMessageBody());
			request.getStockAccount();

			// An empty result shows the error text and leaves userCode null; otherwise the last
			// record is read, e.g. two records give index 1.
			if (request.getRecordCount() <= 0) {
				StringUtils.showToast(request.getErrorInfo());
				return;
			}

			request.setIndex(request.getRecordCount() - 1);
			userCode = request.getStockAccount();

			LoginRequest loginRequest = new LoginRequest();
			loginRequest.setTransType("MB,MS");
			loginRequest.putString("yhdm", userCode);
			TradeRequests.sendRequestWithFlag(loginRequest, getHandler(), true);
		}
	}

	@Override
	public SixInfoForthAdapter onCreateOptionAdapter() {
		SixInfoForthAdapter adapter = new SixInfoForthAdapter(getContext());
		adapter.setColumnIndex(1);
		return adapter;
	}

	@Override
	public DatasetPacket onCreatePacket() {
		return new SeatAccountRequest();
	}
}
