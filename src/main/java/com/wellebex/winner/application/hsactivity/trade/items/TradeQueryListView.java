/*
 * Shows a query result as a list with a three-column header, where each header cell combines two
 * field titles taken from the result. The constructors do not inflate the layout, so initViews
 * must be called before bindData or getSelectedItem. bindData fills the header, replaces the list
 * adapter and resets selectedPosition to -1; getSelectedItem reads that position from the adapter.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeItemAdapter;
import com.wellebex.winner.util.StringUtils;

public class TradeQueryListView extends LinearLayout {
	private TextView[] columnViews;
	ListView listView;
	EntrustSelectionCallback itemClickListener;
	int selectedPosition = -1;

	public TradeQueryListView(Context context) {
		super(context);
	}

	public TradeQueryListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void initViews() {
		View.inflate(getContext(), R.layout.trade_query_list_view, this);
		columnViews = new TextView[3];
		columnViews[0] = (TextView) findViewById(R.id.leftview);
		columnViews[1] = (TextView) findViewById(R.id.centerview);
		columnViews[2] = (TextView) findViewById(R.id.rightview);
		columnViews[0].setText("");
		columnViews[1].setText("");
		columnViews[2].setText("");
		listView = (ListView) findViewById(R.id.chicang_lie_biao);
		listView.setOnItemClickListener(new TradeQueryItemClickListener(this));
	}

	public final void bindData(RecordRequest recordRequest) {
		if (recordRequest != null && columnViews != null) {
			String[] columnTexts = new String[7];
			columnTexts[0] = "";
			columnTexts[1] = "";
			columnTexts[2] = "";
			columnTexts[3] = "";
			columnTexts[4] = "";
			columnTexts[5] = "";
			columnTexts[6] = "";
			// Up to seven titles are read, one for each index the result marks as titled; only the
			// first six are shown, in pairs.
			int[] columnIndexes = recordRequest.getSecondRowTitledIndexes();
			if (columnIndexes != null) {
				for (int i = 0; i < columnIndexes.length && i < 7; i++)
					columnTexts[i] = recordRequest.getSecondRowTitle(columnIndexes[i]);
				String delimiter = "/";
				// If any pair's titles together exceed six characters, every cell splits its pair
				// over two lines with '/\n' instead of '/'.
				for (int j = 0; j < 6; j += 2)
					if ((columnTexts[j].length() + columnTexts[(j + 1)].length()) <= 6)
						continue;
				else {
					delimiter = "/\n";
					break;
				}
				columnViews[0].setText(columnTexts[0] + delimiter + columnTexts[1]);
				columnViews[1].setText(columnTexts[2] + delimiter + columnTexts[3]);
				columnViews[2].setText(columnTexts[4] + delimiter + columnTexts[5]);
				// A cell whose slash is its last or second-to-last character has its text cut at
				// the slash; for example 'Cost/' becomes 'Cost'.
				for (TextView columnView : columnViews) {
					String columnContent = columnView.getText().toString();
					if (((columnContent.length() - 1 != columnContent.indexOf("/")) && (columnContent.length() - 2 != columnContent.indexOf("/")))
							|| (StringUtils.isEmpty(columnContent)))
						continue;
					columnView.setText(columnContent.substring(0, columnContent.indexOf("/")));
				}
			} else {
				StringUtils.showToast("标题信息返回异常");
			}
		}
		if (listView == null)
			return;

		// A new adapter is built even when recordRequest is null, and the selection is cleared
		// because old positions no longer apply.
		TradeItemAdapter tradeItemAdapter = new TradeItemAdapter<>(getContext(), SixInfoViewIncome.class);
		tradeItemAdapter.setData(recordRequest);
		listView.setAdapter(tradeItemAdapter);
		selectedPosition = -1;
	}

	public final void setItemClickListener(EntrustSelectionCallback itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	public final RecordRequest getSelectedItem() {
		return (RecordRequest) listView.getAdapter().getItem(selectedPosition);
	}
}
