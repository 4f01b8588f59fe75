/*
 * A list page with three header cells, each showing two column titles, whose request packet and
 * other events come from an OtherEventHandler strategy built by reflection. requestData, run on
 * every resume, stores the strategy's packet and restarts the paging loader, which writes paging
 * fields into that packet and sends it through TablePageRequestCallback. handleEvent renders only
 * the responses whose function id equals the request packet's return code. A row click opens a
 * detail popup for the record behind it, and subclasses can replace the layout, adapter, packet
 * and rendering through the protected hooks.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.items.DetailPopupWindow;
import com.wellebex.winner.application.hsactivity.trade.base.items.SixInfoBaseAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.common.PageLoader;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.OtherEventHandler;
import com.wellebex.winner.application.menu.ActivityStruct;
import com.wellebex.winner.application.menu.PresenterActivityStruct;
import com.wellebex.winner.application.widget.pulllist.PullToRefreshListView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * 包含要求显示表头的列表页
 * 
 * 
 */
public class WinnerTradeTablePage extends AbstractTradePage {

	/**
	 * 标题栏,每个显示两个字段的标题
	 */
	protected TextView[] titleViews;

	/**
	 * 存放listview
	 */
	protected PullToRefreshListView listView;

	/**
	 * listview中的适配器
	 */
	protected SixInfoBaseAdapter listAdapter;// 适配器

	/**
	 * Replaced by every matching response except those with a negative error number, and read
	 * by the detail popup.
	 */
	public RecordRequest responsePacket;// 当前业务应答包

	/**
	 * Response column indexes shown in the list, in header order, at most 6; rebuilt by each
	 * renderData call.
	 */
	protected List<Integer> itemPositions;

	/**
	 * Routes row clicks to showDetailPopup.
	 */
	protected AdapterView.OnItemClickListener itemClickListener = new TablePageItemClickListener(this);

	/**
	 * Made lazily by getRequestHandler; it serves both pull-to-refresh and requestData.
	 */
	private PageLoader requestHandler;

	/**
	 * 创建分屏请求的封装器
	 */
	private PageLoader getRequestHandler() {
		if (requestHandler == null) {
			requestHandler = new TablePageRequestCallback(this);
		}
		return requestHandler;
	}

	/**
	 * Replaced by each requestData call; the loader writes paging fields into it, and handleEvent
	 * matches responses against its return code.
	 */
	DatasetPacket requestPacket;// 业务请求包

	/**
	 * Null when no suitable presenter is configured; then createRequestPacket returns null and no
	 * list request is sent.
	 */
	private OtherEventHandler tradeStrategy;

	/**
	 * Called by renderData whenever no adapter exists, including after an empty response dropped
	 * the previous one.
	 */
	protected SixInfoBaseAdapter createAdapter() {
		SixInfoBaseAdapter tradeAdapter = new SixInfoBaseAdapter(this);
		return tradeAdapter;
	}

	/**
	 * An overriding layout must still contain trade_list_title1 to trade_list_title3 and
	 * trade_list, because onWellebexCreate looks them up.
	 */
	protected int getLayoutResId() {
		return R.layout.winner_trade_list_activity;
	}

	/**
	 * Made on the first usable row click and reused afterwards.
	 */
	private DetailPopupWindow detailPopup;

	/**
	 * Unlike the four-cell list page, this version removes every space inside a title and fills
	 * three cells with at most 6 titles; a null packet only clears the column positions.
	 */
	protected void renderData(RecordRequest packet) {
		if (itemPositions == null) {
			itemPositions = new ArrayList<Integer>(6);
		} else {
			itemPositions.clear();
		}
		if (packet != null) {
			// A negative record count is treated as a response without titles, leaving the screen
			// unchanged apart from the cleared column positions.
			if (packet.getRecordCount() < 0) {
				showToast("无标题");
				return;
			}
			int[] items = packet.getSecondRowTitledIndexes();// 当前业务有值的列
			if (items != null) {
				int jvalue = 0;
				List<String> titleList = new ArrayList<String>(6);// 标题的实际显示值
				// Titles are taken in column order, skipping null ones, until 6 are kept.
				for (int x = 0; x < items.length; x++) {
					String value = packet.getSecondRowTitle(items[x]);// 当前列的标题
					if (value != null) {
						value = value.trim();
						titleList.add(value);
						itemPositions.add(items[x]);
						jvalue++;
						if (jvalue >= 6) {
							break;
						}
					}
				}

				String spaceNumber = "/";
				// If any pair (0 and 1, 2 and 3, 4 and 5) adds up to more than 6 characters, every
				// cell uses the line-break separator; "证券名称" (4) plus "代码" (2) is exactly 6 and
				// keeps "/".
				for (int x = 0; x + 1 < titleList.size(); x += 2) {
					// 相邻两个标题长度之和大于6时换行显示
					if ((titleList.get(x).length() + titleList.get(x + 1).length()) > 6) {
						spaceNumber = "/\n";
						break;
					}
				}
				// Each pass uses two titles because i also advances in the body; with five titles
				// cell 0 gets titles 0 and 1, cell 1 gets 2 and 3, and cell 5/2 = 2 gets title 4
				// alone.
				for (int i = 0; i < titleList.size(); i++) {
					String oldTitle = titleList.get(i);
					// All spaces are removed here, not just the outer ones trimmed earlier.
					oldTitle = oldTitle.replaceAll(" ", "");
					i++;
					if (i < titleList.size()) {
						String newTitle = titleList.get(i);
						newTitle = newTitle.replaceAll(" ", "");
						oldTitle += spaceNumber + newTitle;
					}
					titleViews[i / 2].setVisibility(View.VISIBLE);
					titleViews[i / 2].setText(oldTitle);
				}
				// Five titles give (5+1)/2 = 3 visible cells, while two titles give 1, hiding
				// cells 1 and 2.
				int titleDisplayLen = (titleList.size() + 1) / 2;
				for (int k = titleDisplayLen; k < titleViews.length; k++) {
					titleViews[k].setVisibility(View.GONE);
				}
				// When the first slash is the last or next-to-last character, as in "A/" or "A/\n"
				// from an empty second title, the text is cut before the slash.
				for (int k = 0; k < titleViews.length; k++) {
					String oldTitleStr = titleViews[k].getText().toString();
					if (oldTitleStr.length() - 1 != oldTitleStr.indexOf("/") && oldTitleStr.length() - 2 != oldTitleStr.indexOf("/")) {
						continue;
					} else {
						if (!StringUtils.isBlank(oldTitleStr)) {
							oldTitleStr = oldTitleStr.substring(0, oldTitleStr.indexOf("/"));
							titleViews[k].setText(oldTitleStr);
						}
					}
				}
			} else {
				showToast("标题信息返回异常");
			}

			// The adapter is made once and reused for later responses and pages.
			if (listAdapter == null) {
				listAdapter = createAdapter();
				listView.setAdapter(listAdapter);
			}
			// An empty response drops the adapter and clears the list, so the next response with
			// records gets a new adapter.
			if (packet.getRecordCount() == 0) {
				showToast("无记录");
				listAdapter = null;
				listView.setAdapter((ListAdapter) null);
				return;
			}
			listAdapter.setData(packet, itemPositions);
			listAdapter.notifyDataSetChanged();

		}
	}

	/**
	 * Receives the events that are not the list response; they are ignored when no strategy is
	 * configured.
	 */
	protected void dispatchOtherEvent(ResponseEvent event) {
		if (tradeStrategy != null) {
			tradeStrategy.handleOtherEvent(event);
		}
	}

	/**
	 * 创建该页面的请求包
	 */
	protected DatasetPacket createRequestPacket() {
		if (tradeStrategy != null) {
			return tradeStrategy.onCreatePacket();
		}
		return null;
	}

	/**
	 * 显示详情窗口
	 * 
	 * @param position
	 *            数据列表的位置
	 */
	protected final void showDetailPopup(int position) {
		// Fields are read into locals, and both a response and an adapter are required, so a click
		// before the first rendered response does nothing.
		RecordRequest packet = this.responsePacket;
		SixInfoBaseAdapter adapter = this.listAdapter;
		if (adapter != null && packet != null) {
			// The popup is built once as focusable and not outside-touchable, then reused.
			if (detailPopup == null) {
				detailPopup = new DetailPopupWindow(this);
				detailPopup.setFocusable(true);
				detailPopup.setOutsideTouchable(false);
			}
			// The adapter maps the list position to a record index; a negative index opens
			// nothing.
			int index = adapter.getItemType(position);
			if (index >= 0) {
				if (TextUtils.isEmpty(this.getCustomeTitle())) {
					detailPopup.setDefaultTitle();
				} else {
					detailPopup.setTitle(this.getCustomeTitle() + "详情");
				}
				detailPopup.showDetail(packet, index);
				detailPopup.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
			}
		}
	}

	/**
	 * 获取列表中的当前记录
	 * 
	 * @param position 列表中的位置
	 * @return 该位置的记录
	 */
	public final RecordRequest getItem(int position) {
		// Returns null before any adapter exists or after an empty response cleared it.
		if (listAdapter == null)
			return null;
		return (RecordRequest) listAdapter.getItem(position);
	}

	/**
	 * 发送列表请求,刷新列表
	 */
	protected void requestData() {
		// A null packet from createRequestPacket leaves the previous request and list as they are.
		DatasetPacket sp = createRequestPacket();
		if (sp != null) {
			// Stored before reloadPage because TablePageRequestCallback writes the position marker
			// and count into requestPacket and then sends it.
			requestPacket = sp;
			PageLoader handler = this.getRequestHandler();
			if (handler != null) {
				handler.reset();
				handler.reloadPage();
			} else {
				TradeRequests.sendRequestWithFlag(sp, mHandler, true);
			}
		}
	}

	/**
	 * Null before the first response with records and after an empty response.
	 */
	public final SixInfoBaseAdapter getAdapter() {
		return listAdapter;
	}

	@Override
	protected void handleEvent(ResponseEvent event) {
		// Only responses to the current list request are rendered. Everything else goes to the
		// strategy. A packet holds its function number as its return code (its function id is
		// the system number), as the event's function id is set from it.
		if (requestPacket != null && event.getFunctionId() == requestPacket.getReturnCode()) {
			RecordRequest packet = new RecordRequest(event.getMessageBody());
			// A negative error number shows the error text and ends the pull state; responsePacket
			// keeps the previous response, so the detail popup still reads that one.
			if (packet != null && !TextUtils.isEmpty(packet.getErrorNoValue())) {
				int errNo = Integer.valueOf(packet.getErrorNoValue());
				if (errNo < 0) {
					StringUtils.showToast(packet.getErrorInfo());
					listView.resetState();
					return;
				}
			}
			responsePacket = packet;
			// 加载分页信息
			requestHandler.parseResult(responsePacket);
			renderData(responsePacket);
			// Ends the pull-to-refresh state once the page is drawn.
			listView.resetState();
		} else {
			dispatchOtherEvent(event);
		}
	}

	@Override
	protected void initBusiness() {
		// 加载 Business 策略
		ActivityStruct structAs = this.getActivityStruct();
		if (structAs instanceof PresenterActivityStruct) {
			Class<OtherEventHandler> superPresenter = OtherEventHandler.class;
			Class presenter = ((PresenterActivityStruct) structAs).getPresenterClass();
			if (superPresenter.isAssignableFrom(presenter)) {
				try {
					// Needs a public constructor taking an AbstractTradePage; a failure is printed
					// and leaves tradeStrategy null.
					Constructor<OtherEventHandler> con = presenter.getConstructor(AbstractTradePage.class);
					tradeStrategy = con.newInstance(this);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(this.getLayoutResId());
		// Three header cells, matching renderData's limit of six titles at two per cell.
		titleViews = new TextView[3];
		titleViews[0] = (TextView) findViewById(R.id.trade_list_title1);
		titleViews[1] = (TextView) findViewById(R.id.trade_list_title2);
		titleViews[2] = (TextView) findViewById(R.id.trade_list_title3);
		listView = (PullToRefreshListView) findViewById(R.id.trade_list);
		listView.setOnItemClickListener(itemClickListener);
		// Paging starts at page 1, and pulls go through the shared loader.
		listView.setPageInfo(1, true, true);
		listView.setOnRefreshListener(getRequestHandler());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The list is requested again on every resume, with paging restarted.
		requestData();
	}
}
