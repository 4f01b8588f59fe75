/*
 * Paged list of information records for a stock, loaded in windows of pageSize starting at offset.
 * Attaching to a window requests a page. Reaching the bottom or top moves offset by one page and
 * requests again, but only after enableLoading has been called. Each request passes dataListener
 * to TradeRequests. applyRecords turns a received packet into an item adapter or a title adapter
 * depending on type.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.wellebex.core.packet.FieldId;
import com.wellebex.fund.HistoryQueryRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.base.adapter.GenericListAdapter;
import com.wellebex.winner.application.hsactivity.base.adapter2.ColligateInfoTitleAdapter;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.application.hsactivity.info.activity.InfoContentPopup;
import com.wellebex.winner.application.hsactivity.quote.mystock.MyStockInfoItemView;
import com.wellebex.winner.application.widget.MovePageListView;
import com.wellebex.winner.application.widget.MovePageListener;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

public class ColligateStockInformationView extends MovePageListView implements MovePageListener {

	/**
	 * Selects what applyRecords builds: 1 for the item list, 0 for the title list; other values
	 * build nothing.
	 */
	byte type;
	private boolean loaded;
	/**
	 * Declared as a short, so the compound additions and subtractions below narrow the result back
	 * to short.
	 */
	private short offset;
	private FieldId stock;

	InfoContentPopup infoPopup;

	int pageIndex;

	boolean hasNextPage;

	int columnCount;

	String[] titles1;
	String[] titles2;
	String[] titles3;
	String[] titles4;
	String[] titles5;

	String label;

	DataResponseHandler dataListener = new ColligateStockInformationHandler(this);

	GenericListAdapter<MyStockInfoItemView> listAdapter;

	private String code;

	AdapterView.OnItemClickListener itemClickListener = new ColligateStockListItemClickListener(this);
    
	public ColligateStockInformationView(Context context){
		super(context);
	};
	
	public ColligateStockInformationView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public ColligateStockInformationView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// Builds the item list (type 1) or the title list (type 0) from a received packet.
	static void applyRecords(ColligateStockInformationView view, HistoryQueryRequest packet) {
		if (view.type == 1) {
			view.listAdapter = new GenericListAdapter<>(view.getContext(), MyStockInfoItemView.class);
			view.listAdapter.setTextColor(view.getResources().getColor(R.color.colligate_stock_infomation));
			view.listAdapter.useDefaultBackground();
			view.listAdapter.setDataWithProvider(packet, new ColligateSendDateProvider(view));
			// The adapter is built here but attached through a runnable posted on dataListener.
			view.dataListener.post(new ColligateStockInfoAdapterRefresher(view));
			return;
		}
		if (view.type == 0) {
			ColligateInfoTitleAdapter titleAdapter = new ColligateInfoTitleAdapter(view.getContext(),
					ColligateInfoTitleView.class);
			titleAdapter.setData(packet);
			view.dataListener.post(new ColligateAdapterSetter(view, titleAdapter));
		}
	}

	static void updateTitles(ColligateStockInformationView view, String[] ids, String[] dates, String[] titles, int count,
			int position, String[] sources, String[] codes) {
		// The popup is created once and then reused for later clicks. Titles, ids, dates, position
		// and count are set before enableLocalMode; sources and codes are set after it and before show.
		if (view.infoPopup == null) {
			view.infoPopup = new InfoContentPopup(view.getContext());
		}
		view.infoPopup.setTitles(titles);
		view.infoPopup.setContents(ids);
		view.infoPopup.setDates(dates);
		view.infoPopup.setPosition(position);
		view.infoPopup.setCount(count);
		view.infoPopup.enableLocalMode();
		view.infoPopup.setStockCodes(sources);
		view.infoPopup.setMarketCodes(codes);
		view.infoPopup.show();
	}

	public final void setType(byte type) {
		this.type = type;
	}

	@Override
	public final void onVisibleRangeChanged(int start, int end) {
	}

	

	/**
	 * Starts at 20. setStock lowers it to 10, and loadPage replaces it with its argument.
	 */
	short pageSize = 20;

	public final void setStock(FieldId stock) {
		pageSize = 10;
		this.stock = stock;
	}

	public final void loadPage(FieldId stock, short pageSize) {
		// The guard checks the stored pageSize, not the argument. Nothing is requested when stock
		// is null, so onAttachedToWindow with no stock set does nothing.
		if (stock == null || this.pageSize <= 0) {
			return;
		}
		
		this.pageSize = pageSize;
		this.stock = stock;
		this.setAdapter(new ColligateInfoTitleAdapter(this.getContext(),ColligateInfoTitleView.class));
		// One record more than pageSize is requested from offset; with pageSize 10 and offset 20,
		// that is 11 records starting at 20.
		TradeRequests.sendNamedRequest(stock.getName(), offset, (short) (this.pageSize + 1), dataListener, code);
	}

	public final void setCode(String code) {
		this.code = code;
	}

	@Override
	public final void onReachBottom() {
		if (!loaded) {
			return;
		}
		if (!hasNextPage) {
			StringUtils.showToast("已经是最后一页了");
			return;
		}
		// For example, offset 10 with pageSize 10 becomes 20 before the next load.
		offset += pageSize;
		loadPage(stock, pageSize);
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final void refreshHeight() {
		ListAdapter listAdapter = getAdapter();
		// Runs only after enableHeightFit and only when an adapter exists; getLayoutParams must
		// return non-null.
		if (heightFit && listAdapter != null) {
			int totalHeight = 0;
			int count = listAdapter.getCount();
			for (int i = 0; i < count; i++) {
				View listItem = listAdapter.getView(i, null, this);
				// measure(0, 0) passes UNSPECIFIED for both sides, so each row reports its natural
				// height.
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
			}
			ViewGroup.LayoutParams params = getLayoutParams();
			// Dividers sit only between rows: three rows of 40 px with a 1 px divider give 122.
			params.height = totalHeight + (getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
			setLayoutParams(params);
		}
	}

	public final void resetOffset() {
		offset = 0;
	}

	public final void enableLoading() {
		loaded = true;
	}

	public final void enableHeightFit() {
		heightFit = true;
	}

	private boolean heightFit = false;

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Each attach triggers a load with the current stock and pageSize.
		loadPage(stock, pageSize);
	};

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Listeners are registered only here, and the framework calls this after XML inflation,
		// not for the Context-only constructor.
		setOnItemClickListener(itemClickListener);
		setMovePageListener(this);
	}

	@Override
	public final void onReachTop() {
		if (!loaded) {
			return;
		}
		// At offset 0 the first page is already shown, so only a toast appears.
		if (offset == 0) {
			StringUtils.showToast("已经是第一页了");
			return;
		}
		offset -= pageSize;
		loadPage(stock, pageSize);
	}

	@Override
	public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
		// Returning false without calling super keeps this list from taking focus through this
		// call.
		return false;
	}

}
