/*
 * List row for the share-transfer selection dialog. The constructor inflates the item layout into
 * this view and finds the name, code and agreement-number text views, and bind fills them from the
 * record at the given position. The stock name comes from ShareTransferEachBuyActivity's static
 * code-to-name map, so names appear only after that activity has built the map.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message.request.EntrustQueryRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.items.ListItemView;

/**
 * 
 * 
 * 协议转让委托列表view
 */
public class ShareTransferDiaglogListView extends ListItemView {


	private TextView stockCodeText;
	private TextView stockNameText;
	private TextView agreementNoText;
	
	public ShareTransferDiaglogListView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.trade_newthridmarket_dialog_item, this, true);

		stockNameText = (TextView) findViewById(R.id.tmt_item_stock_name);
		stockCodeText = (TextView) findViewById(R.id.tmt_item_stock_code);
		agreementNoText = (TextView) findViewById(R.id.tmt_item_agreement_no);
	}
	@Override
	public final void bind(DatasetPacket record, int position) {
		// The record must be an EntrustQueryRequest or the cast throws ClassCastException;
		// setIndex(position) selects the row that the getters then read.
		EntrustQueryRequest request = (EntrustQueryRequest) record;
		super.bind(record, position);
		request.setIndex(position);
		lastStockCode = request.getStockCode();
		lastAgreementNo = request.getConferNo();
		String code = request.getStockCode();
		String name = ShareTransferEachBuyActivity.isNotBlank(code);
		stockNameText.setText(name);
		stockCodeText.setText(code);
		agreementNoText.setText(request.getConferNo());
	}
	private static String lastStockCode = "";
	private static String lastAgreementNo = "";
	
	
}
