/*
 * Holds a two-page pager for one quote: the first page is a QuotationMainView whose tick chart
 * draws the ticks, and the second is a ListView that lists the same ticks through a
 * ValuationAdapter. Callers set the stock and ticks first, then call refresh. refresh(false)
 * inflates and initialises the chart, while refresh(true) relocates the selected tick and redraws.
 * Each call refills the list and hands setViews a new two-page list.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.a.b.quote.QuoteEntry;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.quote.tick.QuotationMainView;
import com.wellebex.winner.application.hsactivity.quote.tick.QuotationView;
import com.wellebex.winner.application.items.HsViewPager;
import com.wellebex.winner.cache.QuoteInfo;

import java.util.ArrayList;
import java.util.List;

public class QuotationDetailView extends HsViewPager {
	private QuoteInfo stock;
	private List<QuoteEntry> ticks;
	
	private QuotationMainView mainView;
	private ListView listView;
	private Context context;
	private ValuationAdapter detailAdapter;
	private QuotationView tickView;

	public QuotationDetailView(Context context) {
		super(context);
		this.context = context;
	}

	public QuotationDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public final void setStock(QuoteInfo stock) {
		this.stock = stock;
	}

	public final void setTicks(List<QuoteEntry> ticks) {
		this.ticks = ticks;
	}

	/**
	 * Both pages are built lazily on the first call and reused afterwards; ticks must be non-null,
	 * as size() and addAll read it.
	 */
	public final void refresh(boolean update) {
		if (mainView == null) {
			mainView = new QuotationMainView(getContext());
		}
		mainView.setQuote(stock); 
		if (mainView != null) {
			if(!update)
				mainView.inflateViews(getContext());
			if (tickView == null)
				tickView = (QuotationView) mainView
						.findViewById(R.id.view_tick_quotation);
			tickView.setTicks(ticks);
			// The last index is passed, so 241 ticks give 240 and an empty list gives -1.
			tickView.setPointCount(ticks.size() - 1);
			if (update) {
				tickView.locateSelectedTick();
				tickView.invalidate();
			} else {
				tickView.init();
			}
		}
		if (listView == null) { 
			listView = new ListView(this.getContext());
			listView
					.setLayoutParams(new FrameLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.FILL_PARENT));
			listView.setCacheColorHint(Color.TRANSPARENT);
		}
		if (detailAdapter == null) {
			detailAdapter = new ValuationAdapter(LayoutInflater.from(context));
			listView.setFadingEdgeLength(0);
			listView.setAdapter(detailAdapter);
		}
		// The adapter's contents are replaced, not appended to.
		detailAdapter.clear();
		detailAdapter.addAll(ticks);
		detailAdapter.notifyDataSetChanged();
		// The page order is fixed: chart first, list second.
		final List<View> views = new ArrayList<View>();
		views.add(mainView);
		views.add(listView);
		this.setViews(views);

	}

}
