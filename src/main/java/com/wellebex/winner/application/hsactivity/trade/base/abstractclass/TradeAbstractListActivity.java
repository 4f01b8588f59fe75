/*
 * Base activity for trade list screens: every resume calls refreshData, which subclasses override
 * to send their request. Reply bodies reach onMessage and are handed to the UI thread, and
 * handleResponse turns raw reply bytes into a RecordRequest. It then either toasts an error or
 * passes the record to showResultView, which relabels the three-column header and installs a fresh
 * TradeItemAdapter. Tapping a row opens a shared detail popup, and onCreateTitleView builds the
 * custom title bar with its drop-down menu. onWellebexCreate fills the header arrays, so
 * updateTitleLabels and hideSecondLayout depend on it having run.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewParent;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractListActivity;
import com.wellebex.winner.application.hsactivity.base.adapter.GenericListAdapter;
import com.wellebex.winner.application.hsactivity.base.adapter.TradeItemAdapter;
import com.wellebex.winner.application.hsactivity.base.items.ListItemView;
import com.wellebex.winner.application.hsactivity.trade.base.items.DetailPopupWindow;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewBsName;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeButtonView;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

/**
 * 交易列表页面的抽象类
 * 
 */
public abstract class TradeAbstractListActivity extends AbstractListActivity {

	/**
	 * Three header cells, each given a "first/second" pair of column titles by updateTitleLabels.
	 */
	protected TextView[] tableHeaderLabels;

	/**
	 * Containers of the three header cells, found in onWellebexCreate; index 2 is the one
	 * hideSecondLayout hides.
	 */
	protected LinearLayout[] tableHeaderLayouts;

	public String extraTitle;

	/**
	 * Toasted when an error reply carries no error text, or when a successful reply has zero
	 * records; an empty value suppresses the zero-record toast only.
	 */
	protected String noRecordMsg = "\u6ca1\u6709\u8bb0\u5f55!";

	public int tradeMode;

	protected boolean pendingFlag = false;
	// 默认不使用六行交易按钮
	protected boolean useSixTradeButtons = false;

	protected int itemCount = 0;

	/**
	 * The most recently parsed reply, replaced on every handleResponse call.
	 */
	public RecordRequest response;

	public DataResponseHandler responseCallback = new TradeListActivityCallback(
			this);

	/**
	 * Created on the first row tap and reused for all later taps.
	 */
	private DetailPopupWindow tradeDetailPopup;
	protected PopupWindow titlePopup;
	protected ImageButton popButton;

	/**
	 * 列表项点击，弹出详情窗口
	 */
	@Override
	protected void onListItemClicked(ListView l, View v, int position, long id) {

		// Disabled or missing rows open nothing.
		if (v == null || !v.isEnabled()) {
			return;
		}
		if (v instanceof ListItemView) {
			super.onListItemClicked(l, v, position, id);
			ListItemView listItem = (ListItemView) v;
			if (tradeDetailPopup == null) {
				tradeDetailPopup = new DetailPopupWindow(this);
				tradeDetailPopup.setFocusable(true);
				tradeDetailPopup.setOutsideTouchable(false);
			}

			// Converts the list position into a data index for GenericListAdapter; if that throws,
			// the raw list position is kept.
			try {
				if (l.getAdapter() instanceof GenericListAdapter) {
					position = ((GenericListAdapter) l.getAdapter())
							.toDataIndex(position);
				}
			} catch (Exception e) {

			}
			if (StringUtils.isEmpty(getCustomeTitle()))
				tradeDetailPopup.setDefaultTitle();
			else
				tradeDetailPopup.setTitle(getCustomeTitle() + "\u8be6\u60c5");

			// The row's data must be a RecordRequest; the popup is centred over the whole window.
			tradeDetailPopup.showDetail((RecordRequest) listItem.getData(),
					position);

			tradeDetailPopup.showAtLocation(getWindow().getDecorView(),
					Gravity.CENTER, 0, 0);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The search button is hidden only when the task manager reports search disabled.
		if (searchBtn != null && WinnerApplication.getInstance().getTaskManager().isSearchDisabled()) {
			searchBtn.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Data is requested again every time the screen comes back to the foreground, not only on
		// first creation.
		refreshData();
	}

	@Override
	protected boolean onCreateTitleView() {
		// For this activity id the method returns false before any custom title view is set up.
		if (getActivityId().equals("1-21-1")) {
			return false;
		}
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.winner_title_trade);


		// 初始化交易页面title的股票菜单和功能菜单
		View titleMenu = getLayoutInflater().inflate(
				R.layout.trade_title_pop, null);
		titlePopup = new PopupWindow(titleMenu, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		titlePopup.setTouchable(true);
		titlePopup.setFocusable(true);
		titlePopup.setOutsideTouchable(true);
		// A PopupWindow needs a background drawable for outside touches to dismiss it.
		titlePopup.setBackgroundDrawable(new BitmapDrawable());
		// Both menu buttons share one listener with the title's pop button.
		titleMenu.findViewById(R.id.trade_stock_button).setOnClickListener(clickListener);
		titleMenu.findViewById(R.id.trade_more_button).setOnClickListener(clickListener);
		Button tradeStockButton = (Button) titleMenu.findViewById(R.id.trade_stock_button);
		StringUtils.setTradeButtonText(tradeStockButton);
		titleWidget = (RelativeLayout) findViewById(R.id.screen);
		titleTv = (TextView) findViewById(R.id.title_text);
		titleChild = (TextView) findViewById(R.id.title_child);
		homeBtn = (ImageButton) findViewById(R.id.home_button);
		if (homeBtn != null) {
			homeBtn.setOnClickListener(getHomeBtnListener());
		}
		popButton = (ImageButton) findViewById(R.id.trade_pop_button);
		if (popButton != null) {
			popButton.setOnClickListener(clickListener);
		}
		// A "title" extra in the launching intent overrides the looked-up title.
		if (titleTv != null) {
			// 根据需求页面中输入的值进行title显示
			String title = getIntent().getStringExtra("title");

			if (title != null) {
				titleTv.setText(title);
			} else {
				titleTv.setText(getCustomeTitle().toString().trim());
			}
		}

		return true;
	}

	/**
	 * The field initializer runs at construction, so the listener exists before onCreateTitleView
	 * assigns it.
	 */
	private View.OnClickListener clickListener = new TradeListActivityPopupClickListener(this);

	/**
	 * 返回附加信息，默认为null
	 */
	public String getExtraInfo() {
		// Subclasses override this; in six-button mode showResultView passes the value to the
		// adapter along with getButtonListener.
		return null;
	};

	/**
	 * 获取item事件监听
	 * 
	 */
	public View.OnClickListener getButtonListener() {
		return null;
	};

	/**
	 * 获取checkbox事件监听
	 * 
	 */
	public CompoundButton.OnCheckedChangeListener getCheckedListener() {
		return null;
	};

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		getItemListView().setOnCreateContextMenuListener(this);
		getItemListView().setTextFilterEnabled(false);
		getItemListView().requestFocus();
		getItemListView().requestFocusFromTouch();
		getItemListView().setScrollingCacheEnabled(true);
		getItemListView().setScrollContainer(true);

		// A header cell id that is missing from the layout leaves a null slot in the array.
		tableHeaderLabels = new TextView[3];
		tableHeaderLabels[0] = (TextView) findViewById(R.id.tablethlabel1);
		tableHeaderLabels[1] = (TextView) findViewById(R.id.tablethlabel2);
		tableHeaderLabels[2] = (TextView) findViewById(R.id.tablethlabel3);

		tableHeaderLayouts = new LinearLayout[3];
		tableHeaderLayouts[0] = (LinearLayout) findViewById(R.id.tablethlayout1);
		tableHeaderLayouts[1] = (LinearLayout) findViewById(R.id.tablethlayout2);
		tableHeaderLayouts[2] = (LinearLayout) findViewById(R.id.tablethlayout3);

	}

	protected void onReceiveData(byte[] bytes, int errorNo) {
	};

	/**
	 * For example, an error value of "-1" with empty error info toasts noRecordMsg, while "0" or
	 * an empty value counts as success.
	 */
	protected void handleResponse(byte[] bytes, int errorNo) {
		response = new RecordRequest(bytes);
		response.setReturnCode(errorNo);
		// When asObject is null, nothing is shown and no toast appears.
		if (response != null && response.asObject() != null) {
			if (!StringUtils.isEmpty(response.getErrorNoValue())
					&& !"0".equals(response.getErrorNoValue())) {
				showToast(!TextUtils.isEmpty(response.getErrorInfo()) ? response
						.getErrorInfo() : noRecordMsg);
			} else {
				showResultView(response);
				// 如果没有返回记录
				if (response.getRecordCount() == 0
						&& !StringUtils.isEmpty(noRecordMsg)) {
					showToast(noRecordMsg);
				}
			}
		}
	}

	protected void onMessage(Message msg) {
		ResponseEvent event = (ResponseEvent) msg.obj;
		final int functionId = event.getFunctionId();
		final byte[] bytes = event.getMessageBody();
		// Responses with no body are dropped. Parsing and view updates run on the UI thread; the
		// reply of the list's own function (tradeMode) fills the list.
		if (bytes != null)
			runOnUiThread(new TradeListDataRunnable(this, functionId, bytes));

	}

	/**
	 * 更新列表头并设置列表数据
	 * 
	 * @param response
	 */
	protected void showResultView(RecordRequest response) {
		// The header is relabelled from the same reply before the adapter is replaced.
		updateTitleLabels(response);
		TradeItemAdapter adapter;
		//六行按钮
		if (useSixTradeButtons) {
			// Six-button rows get the click listener and extra info; the default rows receive the
			// data only.
			adapter = new TradeItemAdapter<>(
					getApplicationContext(), SixTradeButtonView.class);
			adapter.setDataWithClick(response, getButtonListener(),
					getExtraInfo());
		} else {
			adapter = new TradeItemAdapter<>(
					getApplicationContext(), SixInfoViewBsName.class);
			adapter.setData(response);
		}
		setItemAdapter(adapter);
	}

	/**
	 * 根据需要更新列表头
	 * 
	 * @param response
	 */
	public void updateTitleLabels(RecordRequest response) {
		if (response == null) {
			return;
		}

		// There are seven slots, but only the first six reach the header; titles beyond the
		// seventh index are dropped, and missing titles stay "".
		String labels[] = new String[] { "", "", "", "", "", "", "" };
		int[] indexes = response.getSecondRowTitledIndexes();
		if (indexes == null) {
			showToast("\u6807\u9898\u4fe1\u606f\u8fd4\u56de\u5f02\u5e38");
			return;
		}

		for (int i = 0; i < indexes.length && i < 7; ++i) {
			labels[i] = response.getSecondRowTitle(indexes[i]);
		}
		
		String split = "/";
		// 标题过长时换行显示
		for (int i = 0; i < 6; i += 2) {
			// If any pair is too long, for example titles of 4 and 3 characters (7 > 6), all three
			// cells use "/\n" so every header wraps the same way.
			if (labels[i].length() + labels[i + 1].length() > 6) {
				split = "/\n";
				break;
			}
		}
		tableHeaderLabels[0].setText(labels[0] + split + labels[1]);
		tableHeaderLabels[1].setText(labels[2] + split + labels[3]);
		tableHeaderLabels[2].setText(labels[4] + split + labels[5]);

		boolean flag = false;
		// 将没有标题项的列表头隐藏
		for (int i = 0, length = tableHeaderLabels.length; i < length; i++) {
			TextView label = tableHeaderLabels[i];
			if (!flag) {
				String value = label.getText().toString();
				int index = value.length() - 1;
				if ((index == value.indexOf("/") || index - 1 == value
						.indexOf("/"))
						&& !StringUtils.isEmpty(value)) {
					label.setText(value.substring(0, value.indexOf("/")));
				}
			}

			// If the second cell ends up empty, the second and third cells' containers are hidden;
			// the first cell is never hidden.
			if (i == 1) {
				if ("".equals(label.getText().toString())) {
					flag = true;
				}
			}

			if (flag) {
				ViewParent parent = label.getParent();
				if (parent != null && parent instanceof View) {
					((View) parent).setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		// 根据版本不同获取tile的名称
		String tittle = WinnerApplication.getInstance().getQuoteManager().getFunctionValue(
				getActivityId());
		// The title lookup runs before this check, yet this activity id always yields an empty
		// title.
		if (getActivityId() != null && getActivityId().equals("1-21-4-6")) {
			return "";
		} else if (tittle != null) {
			return tittle;
		} else {
			return super.getCustomeTitle();
		}
	}

	/**
	 * 刷新数据，由子类重写
	 * 
	 * @return 默认返回false
	 */
	protected boolean refreshData() {
		return false;
	}

	/**
	 * Public entry point that lets outside code trigger the subclass's refresh.
	 */
	public final void reload() {
		refreshData();
	}

	/**
	 * Call this only after onWellebexCreate, since that is where the layout array is created.
	 */
	protected final void hideSecondLayout() {
		// The null check covers layouts that have no third header column.
		if(null!=tableHeaderLayouts[2])
			tableHeaderLayouts[2].setVisibility(View.GONE);
	}
}
