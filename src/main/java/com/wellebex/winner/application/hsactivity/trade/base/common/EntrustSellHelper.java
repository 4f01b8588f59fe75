/*
 * Splits one sell order across several stock accounts under one fund account and submits the parts
 * one at a time. startSell asks for holdings, and a 403 reply lists per-account sellable amounts
 * into holdingAmounts and shows their total on the entrust view. A reply that has no other
 * account's holding instead triggers a plain sellable-amount query, which is answered to the page
 * handler. allocateSellAmounts then fills pendingSells, and init or initWithSeat submits the first
 * part. Each 302 reply adds a line to resultMessage and submits the next part until none remain,
 * and then a dialog shows the collected text.
 */
package com.wellebex.winner.application.hsactivity.trade.base.common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.trade.message2.TradeRequest;
import com.wellebex.trade.request4.EntrustOrderRequest;
import com.wellebex.trade.request4.StockHoldingRequest;
import com.wellebex.trade.message.EntrustConfirmRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 按股东账号拆分的卖出委托
 */
public class EntrustSellHelper extends DataResponseHandler {

	// 资金账号
	String account;
	private String stockCode;

	String extraKey;

	// 市场代码
	String exchangeType;
	// 席位号
	String seatCode;
	// 消息通知
	Handler handler;

	// 普通委托页面
	TradeNormalEntrustView entrustView;

	/**
	 * Collects one line per answered sell. The dialog tasks reset it to empty after showing it,
	 * and an error reply also empties it.
	 */
	String resultMessage = "";

	Context context;

	private EntrustCallback callback = null;

	/**
	 * 各股东账号的持有数量
	 */
	protected HashMap<String, BigDecimal> holdingAmounts = new HashMap<String, BigDecimal>();

	/**
	 * 每一个卖单的数量
	 */
	private HashMap<String, BigDecimal> pendingSells = new HashMap<String, BigDecimal>();

	/**
	 * When set, only holdings of this stock account are counted. It is cleared after each round
	 * that finishes or fails.
	 */
	private String targetEntrustNo;

	/**
	 * 是否使用扩展接口: read from the trade session when a sell starts, as pages build this helper
	 * before their onCreate checks run.
	 */
	boolean useExtendedApi;

	/**
	 * 委托属性
	 */
	private String entrustProp = "0";

	/** 委托价格 */
	private String entrustPrice;

	public EntrustSellHelper(Context context) {
		super();
		this.context = context;
	}

	@Override
	public final void onMessage(Message msg) {
		// The function id picks the branch, and the raw body is parsed by the request class that
		// matches that reply.
		ResponseEvent re = (ResponseEvent) msg.obj;
		int functionId = re.getFunctionId();
		byte[] data = re.getMessageBody();

		if (403 == functionId) {

			StockHoldingRequest cb = new StockHoldingRequest(data);
			cb.clearRecords();

			String account = entrustView.getStockAccount();

			// No records, or a single record from the account selected on the page: ask for
			// the plain sellable amount instead. That answer goes to handler, not to this object.
			if (cb.getRecordCount() <= 0 || cb.getRecordCount() == 1 && account.equals(cb.getStockAccount())) {

				// 没有其他股东账号的持仓，直接查询可卖数量
				TradeRequest query = new TradeRequest(useExtendedApi ? 112 : 103, 301);
				// The query carries the seat, fund account, code and exchange type saved by
				// startSell, with entrust_bs 2 (sell) and entrust_price 0.
				query.putString("seat_no", this.seatCode);
				query.setFundAccount(this.account);
				query.putString("stock_code", this.stockCode);
				query.setExchangeType(this.exchangeType);
				query.putString("entrust_price", "0");
				query.putString("entrust_bs", "2");
				TradeRequests.sendRequestWithFlag(query, handler, false);

				return;
			} else {

				// Cleared so that accounts from an earlier query do not stay in the next split.
				holdingAmounts.clear();

				BigDecimal ev = new BigDecimal(0);

				// With no stock code the loop is skipped and the stored total stays 0.
				while (this.stockCode != null && cb.moveNext()) {

					if (this.stockCode.equals(cb.getStockCode())) {

						// entrustNo here holds the record's stock account, which is the key for
						// holdingAmounts and the value compared with targetEntrustNo.
						String entrustNo = cb.getStockAccount();

						if (targetEntrustNo == null || targetEntrustNo.equals(entrustNo)) {
							BigDecimal val = null;

							// A record whose enable amount is not numeric text is skipped
							// entirely: it is neither added to the total nor stored.
							try {
								val = new BigDecimal(cb.getEnableAmount());
								ev = ev.add(val);
							} catch (Exception e) {
								continue;
							}
							try {
								holdingAmounts.put(entrustNo, val);
							} catch (Exception e) {
							}
						}
					}
				}

				// The total goes under the reserved key can_sell_count, which allocateSellAmounts
				// skips; holdings of 300 and 500 store 800 here.
				holdingAmounts.put("can_sell_count", ev);

				String amountText = String.valueOf(ev);

				// The view update is posted to run on this handler's thread rather than being done
				// inline.
				post(new ViewRefreshTask(this, amountText));

			}

		} else if (302 == functionId) {

			TradeRequest rr = null;

			// The reply class must match the one submitSell used for the request, so both are
			// chosen by the same flag.
			if (useExtendedApi) {
				rr = new EntrustConfirmRequest(data);
			} else {
				rr = new EntrustOrderRequest(data);
			}

			// A reply without a data set is ignored: it adds no message, sends no next sell and
			// shows no dialog.
			if (rr.getDataSet() != null) {
				if (StringUtils.isEmpty(rr.getErrorNo())
						|| rr.getErrorNo().equals("0")) {

					if (callback != null) {
						callback.onEntrustSuccess();
					}

					String entrustMsg = "委托成功\n";

					String entrustNo = null;
					if (useExtendedApi) {
						entrustNo = ((EntrustConfirmRequest) rr).getEntrustNo();
					} else {
						entrustNo = ((EntrustOrderRequest) rr).getEntrustNo();
					}

					if (entrustNo != null && entrustNo.trim().length() > 0) {
						entrustMsg = "委托成功\n 委托编号：" + entrustNo;
					}

					resultMessage = resultMessage + " " + entrustMsg + "\n";

					// While parts are still pending, the next one is submitted and this reply ends
					// here; only the reply to the last part shows the dialog.
					if (submitNextSell()) {
						return;
					}

					onNoData();

					post(new ResultDialogTask(this));

					// Clearing the target lets the next holdings reply count every account again.
					targetEntrustNo = null;

				} else {
					// On an error reply any parts still in pendingSells are not submitted, the
					// collected text is discarded and a toast shows the error.
					onNoData();

					resultMessage = "";
					targetEntrustNo = null;

					String errorInfo = rr.getErrorInfo();

					if (errorInfo == null)
						errorInfo = "";

					StringUtils.showToast("委托失败. " + errorInfo);
				}
			}

		}
	}

	public final void setCallback(EntrustCallback callback) {
		this.callback = callback;
	}

	/**
	 * 只统计该股东账号的持仓
	 * 
	 * @param tno
	 */
	public final void setTargetEntrustNo(String tno) {
		this.targetEntrustNo = tno;
	}

	/**
	 * 委托开始
	 * 
	 * @param handler
	 * @param tnev
	 * @param stockCode
	 * @param seat
	 * @param account
	 * @param vo
	 * @param exchangeType
	 */
	public final void startSell(Handler handler, TradeNormalEntrustView tnev, String stockCode, String seat,
			String account, String vo, String exchangeType) {
		// An empty code returns before any field is set, so the state from the previous sell
		// stays.
		if (StringUtils.isEmpty(stockCode)) {
			return;
		}
		this.entrustView = tnev;
		this.stockCode = stockCode;
		this.account = account;
		this.exchangeType = exchangeType;
		this.seatCode = seat;
		this.handler = handler;
		this.useExtendedApi = WinnerApplication.getInstance().getCacheManager().getCurrentSession().isTertiaryLevel();
		// With trade_more_seat on, the holdings reply comes back to this object and goes through
		// onMessage; otherwise it goes straight to the page handler and no split starts here.
		boolean isMoreZjzh = WinnerApplication.getInstance().getConfigManager()
				.getBoolean("trade_more_seat");

		// 多席位时由本类处理返回结果
		Handler target = isMoreZjzh ? this : this.handler;
		TradeRequests.sendTransferRequest(isMoreZjzh, target, this.stockCode, this.seatCode, this.useExtendedApi,
				this.account, vo, this.exchangeType);
	}

	@Override
	protected final void onSuccess(ResponseEvent msg) {

		if (302 == msg.getFunctionId()) {

			// A 302 event passed here by the base handler counts as a failed part and is added to
			// the message, and the remaining parts still go out.
			resultMessage += " 委托失败," + msg.getErrorInfo() + "\n";

			if (submitNextSell()) {
				return;
			}

			int functionId = msg.getFunctionId();

			onNoData();

			// After the last part, this path shows the plain AlertDialog, while the success path
			// in onMessage shows the TradeDialog.
			post(new AlertDialogTask(this));

			targetEntrustNo = null;

			return;
		} else {
			super.onSuccess(msg);
		}
	}

	/**
	 * 初始化卖出委托并提交: the form's code, exchange type, amount, price and stock account (the
	 * seat field); the orders go out under the session's fund account.
	 */
	public final void init(String stockCode, String exchangeType, String amount,
			String price, String stockAccount) {

		this.account = WinnerApplication.getInstance().getCacheManager().getCurrentSession().getFundAccount();
		this.stockCode = stockCode;
		this.extraKey = amount;
		this.exchangeType = exchangeType;
		this.entrustPrice = price;
		// The stock account argument becomes the seat number sent with every part; each part's own
		// stock account comes from its key in pendingSells.
		this.seatCode = stockAccount;
		// Read here, as in startSell, so that orders follow the session's extended-API setting now.
		this.useExtendedApi = WinnerApplication.getInstance().getCacheManager().getCurrentSession().isTertiaryLevel();

		// 提交第一笔卖单
		submitNextSell();
	}

	/**
	 * 带委托属性初始化
	 * 
	 * @param entrustProp 委托属性
	 */
	public final void initWithSeat(String entrustProp, String stockCode, String exchangeType, String amount,
			String price, String stockAccount) {

		// Stored before init so that the first submitted part already carries it; otherwise
		// entrustProp keeps its last value, which starts at 0.
		this.entrustProp = entrustProp;
		this.init(stockCode, exchangeType, amount, price, stockAccount);
	}

	/**
	 * Builds one sell order for one stock account. Fund account, code, price, exchange type, seat
	 * and prop come from the fields that init sets, so init must run first.
	 */
	private void submitSell(String account, BigDecimal amount) {

		TradeRequest rr = null;

		if (useExtendedApi) {
			rr = new EntrustConfirmRequest();
			((EntrustConfirmRequest) rr).setFundAccount(this.account);
			((EntrustConfirmRequest) rr).setStockCode(this.stockCode);
			((EntrustConfirmRequest) rr).setEntrustAmount(amount.toString());
			((EntrustConfirmRequest) rr).setEntrustPrice(entrustPrice);
			((EntrustConfirmRequest) rr).setExchangeType(this.exchangeType);
			// 委托方向,2：卖出
			((EntrustConfirmRequest) rr).setEntrustBs("2");
			((EntrustConfirmRequest) rr).setEntrustProp(entrustProp);
			((EntrustConfirmRequest) rr).setSeatNo(this.seatCode);
			((EntrustConfirmRequest) rr).setStockAccount(account);
		} else {
			rr = new EntrustOrderRequest();
			((EntrustOrderRequest) rr).setFundAccount(this.account);
			// 证券代码
			((EntrustOrderRequest) rr).setStockCode(this.stockCode);
			// 委托数量
			((EntrustOrderRequest) rr).setEntrustAmount(amount.toString());
			((EntrustOrderRequest) rr).setEntrustPrice(entrustPrice);
			// 交易市场
			((EntrustOrderRequest) rr).setExchangeType(this.exchangeType);
			// 委托方向,2：卖出
			((EntrustOrderRequest) rr).setEntrustBs("2");
			// 席位号
			((EntrustOrderRequest) rr).setSeatNo(this.seatCode);
			((EntrustOrderRequest) rr).setEntrustProp(this.entrustProp);
			// 股东号
			((EntrustOrderRequest) rr).setStockAccount(account);
		}

		// Replies come back to this object, which handles them in the 302 branch of onMessage.
		TradeRequests.sendRequestWithFlag(rr, this, false);
	}

	/**
	 * Removes one pending sell and submits it. Zero entries are removed and skipped.
	 * Returns false once none remain. The order follows HashMap iteration, not allocation order.
	 */
	private boolean submitNextSell() {

		if (pendingSells == null || pendingSells.size() == 0) {
			return false;
		}

		Iterator it = pendingSells.keySet().iterator();

		while (it.hasNext()) {

			String account = (String) it.next();

			BigDecimal amount = pendingSells.get(account);

			// The entry is removed before it is submitted, so each part goes out once and the
			// map's size counts only parts not yet sent.
			it.remove();

			// Zero amounts, including scaled ones such as 0.00, are skipped.
			if (amount.signum() == 0) {
				continue;
			}

			submitSell(account, amount);

			return true;
		}

		return false;
	}

	/**
	 * 是否有多个卖单
	 * 
	 * @return
	 */
	public final boolean hasMultipleSells() {
		// True when more than one part is waiting. Once submission starts, the map holds only
		// unsent parts.
		return pendingSells.size() > 1;
	}

	/**
	 * 依次分配卖出数量，根据账号列表的顺序
	 * 
	 * @param ca
	 */
	public final void allocateSellAmounts(String ca) {

		// Any earlier split is discarded before the new one is built.
		if (pendingSells.size() > 0) {
			pendingSells.clear();
		}

		// ca is the total to sell; text that is not numeric makes the BigDecimal constructor
		// throw.
		BigDecimal commission = new BigDecimal(ca);

		// The page's own account is left for last and only receives what the other accounts cannot
		// cover.
		String psAccount = entrustView.getStockAccount();

		Iterator it = holdingAmounts.keySet().iterator();

		BigDecimal totalAmount = new BigDecimal(0);

		while (it.hasNext()) {

			String stockAccount = (String) it.next();

			if (stockAccount.equals(psAccount) || stockAccount.equals("can_sell_count")) {
				continue;
			}

			BigDecimal bd = holdingAmounts.get(stockAccount);

			// Only a value whose text is exactly 0 is skipped here; submitNextSell also skips zero
			// values written in other forms.
			if (bd.toString().equals("0")) {
				continue;
			}

			totalAmount = totalAmount.add(bd);

			// Example: for a target of 600 with holdings of 300 then 500 in map order, 300 is
			// taken whole. The total of 800 then reaches 600, so the second account gets 600 - 800
			// + 500 = 300 and the loop stops.
			if (totalAmount.compareTo(commission) >= 0) {

				pendingSells.put(stockAccount,
						commission.subtract(totalAmount).add(bd));

				break;

			} else {

				pendingSells.put(stockAccount, bd);
			}
		}

		// Example: a target of 1000 with the same 300 and 500 leaves the total at 800, so the page
		// account is assigned the missing 200. Its own holding is not checked here.
		if (totalAmount.compareTo(commission) < 0) {

			pendingSells.put(psAccount, commission.subtract(totalAmount));
		}
	}

	/**
	 * Hook run when a round ends after its last part or on an error reply. It is empty here, and
	 * subclasses may override it.
	 */
	protected void onNoData() {

	}

	@Override
	public final void onComplete() {

	}

}
