/*
 * List view for the selected-transactions page. setData stores the packet, builds the header from
 * its second-row titles and replaces the adapter with check-box rows wired to one
 * CheckedChangeListener. The config page then reads the checked row through inflateLayout and
 * getItemData. setData skips the header or the list while its view is still null, so initViews
 * must have run first.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural.entrust;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeItemAdapter;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeCheckView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.util.StringUtils;

public final class SelectedTransactionsListView extends TradeEntrustMainView {

	private TextView[] titleViews;
	private ListView listView;
	/**
	 * Package-visible so CheckedChangeListener can mark rows; replaced on each setData call, which
	 * drops any checked marks.
	 */
	TradeItemAdapter<SixTradeCheckView> adapter = null;
	private CheckedChangeListener checkListener = new CheckedChangeListener(this);
	private RecordRequest currentData = null;

	public SelectedTransactionsListView(Context context) {
		super(context);
	}

	// 获取某一条目的数据，由config页面调用
	public final RecordRequest getItemData(int position) {
		if (adapter == null) {
			return null;
		}
		return (RecordRequest) adapter.getItem(position);
	}

	/**
	 * 设置表头和列表数据。
	 */
	public final void setData(RecordRequest packet) {
		// 先保存下当前的数据
		currentData = packet;

		// 动态设置标题
		if (titleViews != null) {
			// Up to nine titles are copied with spaces removed and the rest stay empty; only the
			// first six form the three header pairs.
			int[] indexs = packet.getSecondRowTitledIndexes();
			String[] arrTitle = new String[9];
			for (int i = 0; i < arrTitle.length; i++) {
				arrTitle[i] = "";
			}
			if (indexs != null) {
				for (int i = 0; i < indexs.length; i++) {
					if (i >= 9)
						break;
					arrTitle[i] = packet.getSecondRowTitle(indexs[i])
							.replaceAll(" ", "");
				}
				// 两个标题合起来过长时换行显示
				boolean largelength = false;
				// Pairs (0,1), (2,3) and (4,5) are tested; if any pair's combined length exceeds
				// 6, every header uses "/\n". E.g. lengths 4 and 3 give 7, so all three headers
				// break the line.
				for (int i = 0; i < 6;) {
					if (arrTitle[i].length() + arrTitle[i + 1].length() > 6) {
						largelength = true;
						break;
					} else
						i = i + 2;
				}
				String divide = largelength ? "/\n" : "/";
				titleViews[0]
						.setText(arrTitle[0] + divide + arrTitle[1]);
				titleViews[1]
						.setText(arrTitle[2] + divide + arrTitle[3]);
				titleViews[2]
						.setText(arrTitle[4] + divide + arrTitle[5]);
				titleViews[3].setText("操作");
				for (TextView tv : this.titleViews) {
					String title = tv.getText().toString();
					// A header whose second half is empty ends in "/" or "/\n" and is cut before
					// the slash, e.g. "Code/" becomes "Code". The fourth header has no slash and
					// is kept as is.
					boolean slashAtEnd = title.length() - 1 == title.indexOf("/");
					boolean slashBeforeNewline = title.length() - 2 == title.indexOf("/");
					if ((slashAtEnd || slashBeforeNewline) && !StringUtils.isEmpty(title)) {
						// 表格里的标题
						tv.setText(title.substring(0,
								title.indexOf("/")));
					}
				}
			} else {
				String msg = "标题信息返回异常";
				StringUtils.showToast(msg);
			}
		}

		if (listView == null) {
			return;
		}
		adapter = new TradeItemAdapter<SixTradeCheckView>(getContext(),
				SixTradeCheckView.class);
		adapter.setDataWithCheck(packet, checkListener);

		listView.setAdapter(adapter);
	}

	@Override
	protected final void initViews() {
		super.initViews();

		inflate(getContext(), R.layout.trade_select_transaction_list_view, this);

		titleViews = new TextView[4];

		titleViews[0] = (TextView) this
				.findViewById(R.id.trade_list_title1);
		titleViews[1] = (TextView) this
				.findViewById(R.id.trade_list_title2);
		titleViews[2] = (TextView) this
				.findViewById(R.id.trade_list_title3);
		titleViews[3] = (TextView) this
				.findViewById(R.id.trade_list_title4);

		titleViews[0].setText("");
		titleViews[1].setText("");
		titleViews[2].setText("");
		titleViews[3].setText("");
		listView = (ListView) this.findViewById(R.id.chicang_lie_biao);
	}

	// 返回最后一个被勾选的条目位置，没有则返回-1
	public final int inflateLayout() {
		// Scans every row and keeps the last checked index; returns -1 when the adapter is missing
		// or no row is checked.
		int index = -1;
		if (adapter != null) {
			for (int i = 0; i < adapter.getCount(); i++) {
				if (adapter.isChecked(i)) {

					String.valueOf(i);
					index = i;
				}
			}
		}
		return index;
	}
}
