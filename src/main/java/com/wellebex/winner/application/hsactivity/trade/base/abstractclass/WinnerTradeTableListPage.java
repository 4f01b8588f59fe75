/*
 * A list page with up to four header cells, each holding two column titles, whose request packet
 * and click handling come from a TableListPageStrategy built by reflection. On resume the
 * strategy's packet becomes the request packet and the paging loader restarts;
 * TableListRequestCallback writes the position marker and count into that packet and sends it.
 * handleEvent turns the matching response into currentPacket, passes its paging info to the loader
 * and redraws headers and rows through renderData; other events go to the strategy.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.items.SixInfoForthAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.common.PageLoader;
import com.wellebex.winner.application.hsactivity.trade.base.common.TableListPageStrategy;
import com.wellebex.winner.application.menu.ActivityStruct;
import com.wellebex.winner.application.menu.PresenterActivityStruct;
import com.wellebex.winner.application.widget.pulllist.PullToRefreshListView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * 带4个标题栏的列表页
 * 
 */
public class WinnerTradeTableListPage extends AbstractTradePage {

	/**
	 * 标题的LISTVIEW对应4个标题
	 */
	protected TextView[] titleViews;

	/**
	 * 存放listview
	 */
	protected PullToRefreshListView listView;

	/**
	 * listview中的适配器
	 */
	protected SixInfoForthAdapter listAdapter;// 适配器

	/**
	 * Response column indexes shown in the list, in header order; rebuilt by each renderData call
	 * and handed to the adapter so titles and cells stay aligned.
	 */
	protected List<Integer> itemPositions;

	protected RecordRequest currentPacket;// 当前业务应答包

	/**
	 * Created with the page so that row clicks reach dispatchItemClick.
	 */
	protected AdapterView.OnItemClickListener itemClickListener = new TableListItemClickListener(this);

	/**
	 * Created lazily by getRequestHandler and kept, so the same loader serves pull-to-refresh and
	 * onResume.
	 */
	private PageLoader requestHandler;

	/**
	 * Set on each resume from the strategy; the loader writes paging fields into it before every
	 * send, so it must be set before reloadPage.
	 */
	DatasetPacket requestPacket;// 业务请求包

	/**
	 * 最多显示的字段个数
	 */
	protected int maxItems = 8;

	/**
	 * Null when no suitable presenter is configured; then no request is sent and row clicks do
	 * nothing.
	 */
	private TableListPageStrategy listStrategy;

	private PageLoader getRequestHandler() {
		if (requestHandler == null) {
			requestHandler = new TableListRequestCallback(this);
		}
		return requestHandler;
	}

	/**
	 * Column index applied to a newly made adapter whenever it is not -1.
	 */
	private int selectedPosition = -1;

	/**
	 * 创建适配器
	 */
	private SixInfoForthAdapter createAdapter() {
		// A strategy-made adapter is used when one is returned; otherwise a default
		// SixInfoForthAdapter is built.
		SixInfoForthAdapter tradeAdapter = listStrategy.onCreateOptionAdapter();
		if (listStrategy != null && tradeAdapter != null) {
			return tradeAdapter;
		}
		tradeAdapter = new SixInfoForthAdapter(this);
		return tradeAdapter;
	}

	/**
	 * 点列表项的处理
	 * @param position 点击的位置
	 */
	protected final void dispatchItemClick(int position) {
		if (listStrategy != null) {
			listStrategy.OnItemClickListener(position);
		}
	}

	/**
	 * 渲染界面和数据
	 * 
	 * @param packet 应答数据
	 */
	protected final void renderData(RecordRequest packet) {
		// Column positions are reset on every call; a null packet, as the paging loader passes
		// before requesting a new page, stops after this reset.
		if (itemPositions == null) {
			itemPositions = new ArrayList<Integer>(maxItems);
		} else {
			itemPositions.clear();
		}
		if (packet != null) {
			// A negative record count is read as a response without titles, and headers and rows
			// are left as they were.
			if (packet.getRecordCount() < 0) {
				showToast("无标题");
				return;
			}
			int[] items = packet.getSecondRowTitledIndexes();// 当前业务有值的列
			if (items != null) {
				int jvalue = 0;
				List<String> titleList = new ArrayList<String>(maxItems);// 标题的实际显示值
				// Only non-null titles count, and at most maxItems (8 by default) are kept, which
				// fills four header cells at two titles each.
				for (int x = 0; x < items.length; x++) {
					String value = packet.getSecondRowTitle(items[x]);// 当前列的标题
					if (value != null) {
						value = value.trim();
						titleList.add(value);
						itemPositions.add(items[x]);
						jvalue++;
						if (jvalue >= maxItems) {
							break;
						}
					}
				}
				
				// 两个标题用/分隔
				String spaceNumber = "/";
				// Pairs are checked in header order (0 and 1, 2 and 3, ...); one pair longer than
				// 6 in total, such as titles of 4 and 3 characters, switches every cell to the
				// line-break separator.
				for (int x = 0; x + 1 < titleList.size(); x += 2) {
					// 相邻两个标题长度之和大于6时换行显示
					if ((titleList.get(x).length() + titleList.get(x + 1).length()) > 6) {
						spaceNumber = "/\n";
						break;
					}
				}
				
				// i also advances inside the body, so titles 0 and 1 go to cell 0 and titles 2 and
				// 3 to cell 1; with three titles the third lands alone in cell 3/2 = 1.
				for (int i = 0; i < titleList.size(); i++) {
					String oldTitle = titleList.get(i);
					i++;
					if (i < titleList.size()) {
						oldTitle += spaceNumber + titleList.get(i);
					}
					titleViews[i / 2].setVisibility(View.VISIBLE);
					titleViews[i / 2].setText(oldTitle);
				}
				// Cells beyond the filled ones are hidden: three titles give (3+1)/2 = 2 visible
				// cells, hiding cells 2 and 3.
				int titleDisplayLen = (titleList.size() + 1) / 2;
				for (int k = titleDisplayLen; k < titleViews.length; k++) {
					titleViews[k].setVisibility(View.GONE);
				}
				// A cell text whose first slash is its last or next-to-last character, such as
				// "A/" or "A/\n" from a second title that trimmed to empty, is cut back to the
				// text before the slash.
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

			// The adapter is made once and reused for later pages; only an empty response discards
			// it.
			if (listAdapter == null) {
				listAdapter = createAdapter();
				if (selectedPosition != -1) {
					listAdapter.setColumnIndex(selectedPosition);
				}
				listView.setAdapter(listAdapter);
			}
			// With no records the adapter is dropped and the list emptied, so the next response
			// with records builds a fresh adapter.
			if (packet.getRecordCount() == 0) {
				showToast("无记录");
				listAdapter = null;
				listView.setAdapter((ListAdapter) null);
				return;
			}

			// Rows use the same column positions as the headers.
			listAdapter.setData(packet, itemPositions);
			listAdapter.notifyDataSetChanged();

		}
	}

	/**
	 * Returns null before any adapter exists or after an empty response cleared it; otherwise
	 * returns the adapter's item at that position, cast to RecordRequest.
	 */
	public final RecordRequest getItem(int position) {
		if (listAdapter == null)
			return null;
		return (RecordRequest) listAdapter.getItem(position);
	}

	/**
	 * 业务列表刷新时,通过该方法来传递数据
	 * 
	 * @param event
	 *            业务应答事件
	 */
	@Override
	protected void handleEvent(ResponseEvent event) {
		if (listStrategy != null) {
			// Only the response to the strategy's list function id is rendered; any other event
			// goes to handleOtherEvent.
			if (listStrategy.getListViewFunctionId() == event.getFunctionId()) {
				currentPacket = new RecordRequest(event.getMessageBody());
				// 错误信息处理
				if (currentPacket != null && !TextUtils.isEmpty(currentPacket.getErrorNoValue())) {
					// A negative error number shows the server's error text and ends the pull
					// state without rendering; by then currentPacket already holds this response.
					int errNo = Integer.valueOf(currentPacket.getErrorNoValue());
					if (errNo < 0) {
						StringUtils.showToast(currentPacket.getErrorInfo());
						listView.resetState();
						return;
					}
				}
				//加载分页信息
				requestHandler.parseResult(currentPacket);
				renderData(currentPacket);
				// The pull-to-refresh state is ended on both the success path and the error path.
				listView.resetState();
			}else{
				if (listStrategy != null) {
					listStrategy.handleOtherEvent(event);
				}
			}
		}
	}

	@Override
	protected void initBusiness() {
		ActivityStruct structAs = this.getActivityStruct();
		if (structAs instanceof PresenterActivityStruct) {
			Class<TableListPageStrategy> superPresenter = TableListPageStrategy.class;
			Class presenter = ((PresenterActivityStruct) structAs).getPresenterClass();
			if (superPresenter.isAssignableFrom(presenter)) {
				try {
					// The presenter needs a public constructor taking an AbstractTradePage; any
					// reflection failure is printed and leaves listStrategy null.
					Constructor<TableListPageStrategy> con = presenter.getConstructor(AbstractTradePage.class);
					listStrategy = con.newInstance(this);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.winner_trade_list_forth_activity);
		
		// Four header cells, matching a maxItems of 8 at two titles per cell.
		titleViews = new TextView[4];
		titleViews[0] = (TextView) findViewById(R.id.trade_list_title1);
		titleViews[1] = (TextView) findViewById(R.id.trade_list_title2);
		titleViews[2] = (TextView) findViewById(R.id.trade_list_title3);
		titleViews[3] = (TextView) findViewById(R.id.trade_list_title4);
	
		listView = (PullToRefreshListView) findViewById(R.id.trade_list);
		listView.setOnItemClickListener(itemClickListener);
		// Paging starts at page 1, and pulling the list requests pages through the shared loader.
		listView.setPageInfo(1, true, true);
		listView.setOnRefreshListener(getRequestHandler());
	}

	@Override
	protected void onResume() {
		super.onResume();

		DatasetPacket sp = null;
		if (listStrategy != null) {
			sp = listStrategy.onCreatePacket();
		}
		if (sp != null) {
			// Stored before reloadPage because the loader writes the position marker and count
			// into requestPacket and then sends it.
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

}
