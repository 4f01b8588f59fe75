/*
 * A popup of fixed size, 440 dp high and 300 dp wide converted to pixels, that lists the fields of
 * one row of a RecordRequest. The close button dismisses it through PopupCloseListener, and the
 * list stays empty until showDetail is called.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.countdown.QuoteDetailAdapter;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.winner.util.StringUtils;
import com.wellebex.winner.util.WinnerViews;

public final class DetailPopupWindow extends PopupWindow {
	
	public DetailPopupWindow(final Context context) {
		super(context);
		this.context = context;
		final int height = StringUtils.dpToPx(440);
		final int width = StringUtils.dpToPx(210 + 90);
		setHeight(height);
		setWidth(width);
		setContentView(View.inflate(context,
				R.layout.trade_list_item_detail_window, null));

		this.titleTv = (TextView)getContentView().findViewById(R.id.title_tv);

		this.detailList = (ListView) getContentView().findViewById(
				R.id.detail_list);

		this.closeBtn = (Button) getContentView().findViewById(R.id.close_btn);

		closeBtn.setOnClickListener(new PopupCloseListener(this));
		
		setTouchable(true);
	}

    public final void setDefaultTitle() {
	    titleTv.setText(R.string.trade_query_detail_title);
    }
    
	private Context context;

	private TextView titleTv;

	private ListView detailList;

	private Button closeBtn;

	/**
	 * Ignores a null record and any index outside 0 to getRecordCount()-1, leaving the old list in
	 * place; otherwise it moves the record to row i, a change the caller's record keeps, and swaps
	 * in a new adapter built from that row.
	 */
	public final void showDetail(final RecordRequest record,final int i) {
		if(record != null){
			if(record.getRecordCount() > i && i >= 0){
				record.setIndex(i);
				final QuoteDetailAdapter adapter = WinnerViews.buildPlainRows(context, record);
				detailList.setAdapter(adapter);
			}
		}
	}

	public final void setTitle(final String title) {
		titleTv.setText(title);
	}

}
