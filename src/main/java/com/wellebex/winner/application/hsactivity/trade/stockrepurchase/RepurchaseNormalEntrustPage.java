/*
 * Submits repurchase orders, one request per stock that has a positive amount in the static
 * selectedStocks map, which construction resets together with stockData. When the add page returns
 * (request code 300), onActivityResult shows the total and sends one fee query per stock. The 7790
 * replies are summed until pendingQueries reaches zero, and then fee, commission and expected
 * clear amount are filled in. onSubmit sends one EntrustSubmitRequest per stock and maps each
 * request id to the stock name. The 7789 replies and handleErrorEvent count pendingCount down and
 * show one combined popup. Subclasses change businessType, the view and getSubmitKey.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.credit.request.EntrustRequest;
import com.wellebex.trade.credit.request.EntrustSubmitRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.RepurchaseNormalView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.StringUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 标准产品、私人定制产品委托的顶层类
 */

public class RepurchaseNormalEntrustPage extends WinnerTradeEntrustPage {
	public RepurchaseNormalView entrustView;
	/**
	 * Row index into stockData mapped to the amount string typed on the add page.
	 */
	public static HashMap<Integer, String> selectedStocks;
	public static RecordRequest stockData; // 从添加合同界面传递数据
	protected int tabIndex;
	protected String businessType;
	/**
	 * Submit replies still awaited; pendingNames labels each reply by request id and is non-null
	 * only while a submit batch is open.
	 */
	protected int pendingCount;
	protected HashMap<Integer, String> pendingNames;
	protected String resultMsg;
	/**
	 * Sums of sdcfare (shown as commission) and fare0 (shown as trade fee) over the fee-query
	 * replies.
	 */
	protected float accumulatedFirst;
	protected float accumulatedSecond;
	protected int pendingQueries;

	public RepurchaseNormalEntrustPage() {
		selectedStocks = new HashMap<Integer, String>();
		stockData = null;
	}

	/**
	 * Value sent as date_back: the selected kind's date here, the chosen end date in
	 * RepurchasePersonEntrustPage.
	 */
	protected String getSubmitKey() {
		return entrustView.getSrpKindResponse().getDateBack();
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "标准产品";
	}

	@Override
	protected String getEntrustConfirmMsg() {
		// An empty message is returned when no amount is set. Otherwise the text holds the product
		// lines, the total and one "name 申请金额:value" line per positive amount.
		if (selectedStocks != null && !(entrustView.getApplyAmount() <= 0)) {
			// 确认委托对话框提示
			DecimalFormat df = new DecimalFormat("0.00");
			String msg = new StringBuilder()
					.append("产品名称:")
					.append(entrustView.getSrpKindResponse().getSrpKindName())
					.append("\n")
					.append("产品代码:")
					.append(entrustView.getSrpKindResponse().getSrpKindCode())
					.append("\n")
					.append("对应利率:")
					.append(entrustView.rateView.getText().toString())
					.append("\n")
					.append("申请金额合计:")
					.append(df.format(entrustView.getApplyAmount()))
					.append("\n").toString();
			Iterator<Map.Entry<Integer, String>> iter = selectedStocks.entrySet()
					.iterator();
			while (iter.hasNext()) {
				Map.Entry<Integer, String> entry = iter.next();
				int position = entry.getKey();
				String value = entry.getValue();
				// Moves the packet cursor so that stock_name is read from the row this amount
				// belongs to.
				stockData.setIndex(position);
				if (!StringUtils.isEmpty(value)
						&& Double.parseDouble(value) > 0) {
					msg += stockData.getString("stock_name") + "   申请金额:"
							+ value + "\n";
				}
			}
			msg += "确认委托？";
			return msg;
		} else {
			return "";
		}
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.winner_trade_repurchase_activity;
	}

	@Override
	protected boolean handleErrorEvent(ResponseEvent event) {
		// An open batch collects this failure into the combined message; with no batch open, the
		// error is shown directly.
		if (pendingNames != null) {
			dismissProgressDialog();
			pendingCount--;
			resultMsg = resultMsg
					+ pendingNames.get(event.getRequestId()) + ":委托失败。"
					+ event.getErrorInfo() + "\n";
			// For example, with three stocks where one fails, pendingCount falls 3→2→1→0 and the
			// popup lists all three outcomes in reply order.
			if (pendingCount <= 0) {
				StringUtils.showPopup(this, resultMsg);
				pendingNames = null;
			}
			return true;
		} else {
			dismissProgressDialog();
			StringUtils.showPopup(this, event.getErrorInfo());
			return true;
		}
	}

	@Override
	protected void handleEvent(ResponseEvent event) {
		switch (event.getFunctionId()) {
		case 7789:
			pendingCount--;
			resultMsg = resultMsg
					+ pendingNames.get(event.getRequestId()) + ":委托成功\n";
			if (pendingCount <= 0) {
				dismissProgressDialog();
				StringUtils.showPopup(this, resultMsg);
				pendingNames = null;
			}
			// Runs on every success reply: the amounts and inputs are cleared and the current tab
			// is re-selected.
			selectedStocks = new HashMap<Integer, String>();
			getEntrustMainView().clearInputs();
			if (entrustView instanceof RepurchaseNormalView) {
				entrustView.onTypeSelected(tabIndex);
			}
			break;
		case 7790:
			pendingQueries--;
			EntrustRequest req = new EntrustRequest(event.getMessageBody());
			accumulatedFirst += Double.parseDouble(req.getSdcfare());
			accumulatedSecond += Double.parseDouble(req.getFare0());
			// For example, fare0 replies of 1.5 and 2.0 give a trade fee of 3.5. With an apply
			// amount of 10000 and a commission of 0.5, the expected clear amount is 10000 - 0.5 -
			// 3.5 = 9996.00.
			if (pendingQueries <= 0) {
				dismissProgressDialog();
				entrustView.setTradeFeeText(String.valueOf(accumulatedSecond));
				entrustView.setCommissionText(String.valueOf(accumulatedFirst));
				if (entrustView.expectedClearView != null) {
					double d = entrustView.getApplyAmount()
							- entrustView.getCommission()
							- entrustView.getTradeFee();
					DecimalFormat df = new DecimalFormat("0.00");
					entrustView.expectedClearView.setText(df.format(d));
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void initBusiness() {
		// Tab chosen by the caller, default 0; onCreateEntrustMain passes it to onTypeSelected.
		tabIndex = this.getIntent().getIntExtra("index", 0);
		businessType = "0"; // 普通产品
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 300 is the request code of the add page; its result carries the "total" extra.
		if (300 == requestCode) {
			if (RESULT_CANCELED == resultCode) {// 添加合同界面返回，先清除金额显示
				entrustView.setTradeFeeText("");
				entrustView.setCommissionText("");
				entrustView.expectedClearView.setText("");
				if (data != null) {
					DecimalFormat df = new DecimalFormat("0.00");
					entrustView.setApplyText(df.format(Double.parseDouble(data
							.getStringExtra("total"))));
				}
				if (data != null && !(entrustView.getApplyAmount() <= 0)) {
					// The counters are reset before the loop; each sent query increments
					// pendingQueries so the 7790 handler knows when the last fee arrived.
					pendingQueries = 0;
					accumulatedFirst = 0.0f;
					accumulatedSecond = 0.0f;
					Iterator<Map.Entry<Integer, String>> iter = selectedStocks
							.entrySet().iterator();
					while (iter.hasNext()) {// 循环逐个查询
						Map.Entry<Integer, String> entry = iter.next();
						int position = entry.getKey();
						String value = entry.getValue();
						if (!StringUtils.isEmpty(value)
								&& Double.parseDouble(value) > 0) {
							showProgressDialog();
							stockData.setIndex(position);
							EntrustRequest request = new EntrustRequest();
							request.setExchangeType(stockData
									.getString("exchange_type"));
							// The account here is looked up by the product's exchange type, while
							// onSubmit uses the stock's own exchange type.
							request.setStockAccount(WinnerApplication
									.getInstance()
									.getCacheManager()
									.getTradeSession()
									.getFirstValue(
											entrustView
													.getSrpKindResponse()
													.getExchangeType()));
							request.setStockCode(stockData
									.getString("stock_code"));
							request.setFunderNo(entrustView
									.getSrpKindResponse()
									.getFunderNo());
							request.setEntrustBalance(value);
							request.setEntrustDate(entrustView
									.getSrpKindResponse().getFunderNo());
							request.setDateBack(getSubmitKey());
							request.setJoinContractId("");
							request.setSrpKindCode(entrustView
									.getSrpKindResponse().getSrpKindCode());
							request.setSrpKind(businessType);
							TradeRequests.sendRequestWithFlag(request,
									mHandler, false);
							pendingQueries++;
						}
					}
				} else {
					entrustView.setApplyText("");
				}
			}
		}
	}

	@Override
	protected TradeEntrustMainView onCreateEntrustMain() {
		mainLayout = (LinearLayout) findViewById(R.id.entrust_main);
		entrustView = new RepurchaseNormalView(this);
		entrustView.onTypeSelected(tabIndex);
		entrustView
				.setOnClickListener(new RepurchaseNormalEntrustClickListener(this));

		return entrustView;
	}

	@Override
	protected void onEntrustViewAction(EntrustAction action) {
		if (EntrustAction.SPINNER_SELECT == action
				|| EntrustAction.DATA_GET == action) {
			listQuery();
			// When the kind allows early return (flag "1"), the tip states the penalty; for
			// example, a rate of 5 and 30 max days reads "…*(5%/365)* 提前天数，提前天数多于30天的按30天算". The
			// return keeps the tip visible.
			if (entrustView.getSrpKindResponse() != null
					&& entrustView.getSrpKindResponse().getAdvanceBuyFlag()
							.equals("1")) {
				String content = "如提前归还，须支付补偿金。提前归还补偿金=提前归还金额*("
						+ entrustView.getSrpKindResponse().getAdvRate()
						+ "%/365)* 提前天数，提前天数多于"
						+ entrustView.getSrpKindResponse().getMaxPenaltyDays()
						+ "天的按" + entrustView.getSrpKindResponse().getMaxPenaltyDays()
						+ "天算";
				((TextView) findViewById(R.id.tips_tv)).setText(content);
				((TextView) findViewById(R.id.tips_tv))
						.setVisibility(View.VISIBLE);
				return;
			}
			((TextView) findViewById(R.id.tips_tv))
					.setVisibility(View.GONE);
		}
	}

	@Override
	public DatasetPacket onListQuery() {
		return null;
	}

	@Override
	protected void onSubmit() {
		if (selectedStocks != null && !(entrustView.getApplyAmount() <= 0)) {
			pendingCount = 0;
			// Request ids from sendRequestWithFlag become keys, so each reply can be labelled with
			// its stock name.
			pendingNames = new HashMap<Integer, String>();
			resultMsg = "";
			Iterator<Map.Entry<Integer, String>> iter = selectedStocks.entrySet()
					.iterator();
			// One dialog for the whole batch; it is dismissed when the last reply is counted.
			showProgressDialog();
			while (iter.hasNext()) {// 自动遍历，一个一个提交，最后统一输出
				Map.Entry<Integer, String> entry = iter.next();
				int position = entry.getKey();
				String value = entry.getValue();
				if (!StringUtils.isEmpty(value)
						&& Double.parseDouble(value) > 0) {
					stockData.setIndex(position);
					EntrustSubmitRequest request = new EntrustSubmitRequest();
					request.setExchangeType(stockData
							.getString("exchange_type"));
					request.setStockAccount(WinnerApplication.getInstance()
							.getCacheManager().getTradeSession()
							.getFirstValue(stockData.getString("exchange_type"))); // 获取选中的股票账号
					request.setStockCode(stockData.getString("stock_code")); // 选中的股票
					request.setFunderNo(entrustView.getSrpKindResponse()
							.getFunderNo());
					request.setEntrustBalance(value);
					request.setEntrustDate(entrustView.getSrpKindResponse().getFunderNo());
					request.setDateBack(getSubmitKey());
					request.setSrpKind(businessType);
					request.setPapercontId(entrustView.getSrpKindResponse().getPapercontId());
					request.setSrpKindCode(entrustView.getSrpKindResponse()
							.getSrpKindCode());
					request.setFundUsage(entrustView.getUseCode());
					request.setJoinContractId("");
					int requestId = TradeRequests.sendRequestWithFlag(request,
							mHandler, false);
					pendingNames.put(requestId, stockData.getString("stock_name"));
					pendingCount++;
				}
			}
		} else {
			showToast("请输入金额");
		}

	}
}
