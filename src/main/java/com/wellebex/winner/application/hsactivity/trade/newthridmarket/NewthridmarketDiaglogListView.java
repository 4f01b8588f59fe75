/*
 * List row for the protocol selection dialog, inflated from trade_newthridmarket_dialog_item. bind
 * moves the TransRequest cursor to the row index and looks up the name by code in the static map
 * filled from quote responses. It then shows name, code and agreement number.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message.request.TransRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.items.ListItemView;

public class NewthridmarketDiaglogListView extends ListItemView {

	/**
	 * Static, so each bind overwrites the previous row's values; they hold only the most recently
	 * bound code and agreement number.
	 */
	private static String lastStockCode = "";
	private static String lastAgreementNo = "";
	private TextView stockNameView;
	private TextView stockCodeView;
	private TextView agreementNoView;

	public NewthridmarketDiaglogListView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(
				"layout_inflater");
		inflater.inflate(
				R.layout.trade_newthridmarket_dialog_item,
				this, true);
		stockNameView = (TextView) findViewById(R.id.tmt_item_stock_name);
		stockCodeView = (TextView) findViewById(R.id.tmt_item_stock_code);
		agreementNoView = (TextView) findViewById(R.id.tmt_item_agreement_no);
	}

	/**
	 * Null, empty and whitespace-only strings all count as blank.
	 */
	private static boolean isBlank(String s) {
		return s == null || s.trim().length() <= 0;
	}

	@Override
	public final void bind(DatasetPacket dp, int i) {
		TransRequest content = (TransRequest) dp;
		super.bind(content, i);
		
		content.setIndex(i);
		lastStockCode = content.getStockCode();
		lastAgreementNo = content.getConferNo();
		// A record missing its code or agreement number is skipped, leaving the row's views with
		// whatever text they already held.
		if(isBlank(lastStockCode) || isBlank(lastAgreementNo)) {
			return;
		}
		String stockcode = content.getStockCode();
		// 证券名称
		String stockName = NewthridmarketConfirmBuySellActivity
				.isNotBlank(stockcode);
		stockNameView.setText(stockName);

		stockCodeView.setText(stockcode);
		agreementNoView.setText(content.getConferNo());
	}

}
