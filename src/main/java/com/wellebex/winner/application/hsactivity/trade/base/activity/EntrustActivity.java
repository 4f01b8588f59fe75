/*
 * Runs an order-entry screen for one security. onWellebexCreate wires the entry view, keyboard,
 * five-price panel, position list and OK button, and reads an optional preset price and stock from
 * the intent. Setting a stock sends one combined holding, ratio and realtime request.
 * dispatchMessage unpacks the reply to fill the amount, the limit rows, the five-price detail and
 * the onOrderDetails hook. confirmEntrust disables OK and shows a confirmation dialog, sendRequest
 * posts an order behind a progress dialog, and onEntrustResult dismisses it and shows a toast.
 * Push updates are subscribed in onResume and dropped in onPause, and the many empty protected
 * methods are hooks for subclasses.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.core.packet.FieldId;
import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.chart.indicator.CombinedPacket;
import com.wellebex.chart.indicator.PushMessage;
import com.wellebex.chart.indicator.QuoteMessage;
import com.wellebex.chart.indicator.RatioMessage;
import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.quote.net.protocol.market.message.factory.MessageFactory;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.request4.EntrustOrderRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceInfoView;
import com.wellebex.winner.application.hsactivity.trade.base.view.TradeEtfView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeQueryListView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustCallback;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.widget.TradeDialog;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.push.PushCache;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * As a PushListener it receives pushes for the keys getKeys returns, which is the current stock's
 * security when there is one.
 */
public class EntrustActivity extends TradeAbstractActivity implements
		PushListener {
	public TradeEtfView entrustView;
	/**
	 * In onEntrustPriceChanged, either this flag or the view's enabled state lets a valid price
	 * reach onInputPrice.
	 */
	protected boolean priceEnabled = true;
	protected TradeQueryListView positionListView;
	/**
	 * Holds the last ratio reply whose record loaded for the current stock.
	 */
	protected RatioMessage lastReply;
	protected boolean confirmRequired = false;
	protected SecurityQuote stock;

	/**
	 * Preset price from the intent. The next setStock applies it once to the entry view and then
	 * clears it.
	 */
	protected String stockPrice;
	/**
	 * getDirectionText appends this label to the confirmation text.
	 */
	protected String directionLabel = "委托买入";
	protected FivePriceInfoView fivePriceView;
	Button okButton;
	public int submitCode = 302;
	/**
	 * Replies carrying this function id are shown as a result dialog by dispatchMessage.
	 */
	protected int refreshCode = 403;
	/**
	 * Only while this is "1" does a nonzero holding unit fill the amount percent. setBuySellFlag
	 * never replaces it with null or empty.
	 */
	private String buySellFlag = "1";

	/**
	 * A direction of 0 picks the buy background. Any other value picks the sell one.
	 */
	protected final void updateOkButton(int direction, String text) {
		int bgResId;
		if (direction == 0) {
			bgResId = R.drawable.btn_buy;
		} else {
			bgResId = R.drawable.btn_sell;
		}
		okButton.setBackgroundResource(bgResId);
		okButton.setText(text);
		okButton.setTextColor(getResources().getColor(R.color.white));
	}

	@Override
	public final List<FieldId> getKeys() {
		List<FieldId> keyList = new ArrayList<FieldId>();
		if (stock != null) {
			if (stock.getSecurity() != null)
				keyList.add(stock.getSecurity());
		}
		return keyList;
	}

	/**
	 * dispatchMessage calls this only after the ratio loaded the stock's record and the previous
	 * close was updated. The second and third formatted ratios go to the panel's limit rows.
	 */
	protected void onEntrustReply(final RealtimeQuote quote,
			final RatioMessage rate) {
		lastReply = rate;
		fivePriceView.postLimitText(rate.formatSecondRatio(),
				rate.formatThirdRatio());
	}

	@Override
	public final void onPush(PushMessage message) {
		// Pushes without data, or arriving while no stock is set, are dropped. The rest are handed
		// to EntrustPushRunnable on the UI thread.
		if (message.getData() == null || stock == null) {
			return;
		}
		runOnUiThread(new EntrustPushRunnable(this, message));
	}

	protected void setStock(final SecurityQuote stock) {
		// Assign the field first: requestQuote reads this.stock and returns early on null. A null
		// stock is cleared by resetEntrust below, which needs the previous value.
		if (stock != null) {
			this.stock = stock;
		}
		// The preset price is applied even when the stock is null, and it is consumed on first
		// use.
		if (!StringUtils.isEmpty(stockPrice)) {
			entrustView.setPrice(stockPrice);
			stockPrice = null;
		}
		if (stock != null) {
			requestQuote();
		} else {
			// Clearing the stock resets the entry but keeps the typed code (close is false).
			resetEntrust(false);
		}
	}

	protected void onQuoteInfo(String quote, String current,
			String singleVolume) {
	}

	protected void onOrderDetails(String leftPrice, String rightPrice,
			String currentPrice, String singleVolume, String limitVolume) {
	};

	protected void onInputPrice(String price) {
	};

	protected void resetEntrust(boolean close) {
		// Prices are cleared only when a stock was set. The entry view is always reset, its code
		// only when close is true.
		if (stock != null) {
			stock = null;
			fivePriceView.resetPrices();
		}
		entrustView.reset(close);
	}

	/**
	 * Built with this activity when the instance is created. onWellebexCreate attaches it to the
	 * entry view.
	 */
	protected TradeEntrustCallback tradeListener = new EntrustActivityCallback(
			this);

	/**
	 * 处理某些交易无法适配的情况
	 */
	protected boolean handleOtherMessage(ResponseEvent message) {
		return false;
	};

	private View.OnClickListener okClickListener = new EntrustOkClickListener(this);

	/**
	 * The progress dialog shown here is dismissed in onEntrustResult.
	 */
	protected void sendRequest(DatasetPacket request) {
		showProgressDialog();
		TradeRequests.sendRequestWithFlag(request, responseCallback, false);
	}

	protected DataResponseHandler responseCallback = new EntrustMessageHandler(
			this);

	protected final void showMessageDialog(ResponseEvent msg) {
		// The body is parsed on the calling thread. Only the display runs on the UI thread.
		RecordRequest request = new RecordRequest(msg.getMessageBody());
		runOnUiThread(new EntrustShowResultRunnable(this, request));
	}

	public final void setBuySellFlag(String buySellFlag) {
		if (!TextUtils.isEmpty(buySellFlag)) {
			this.buySellFlag = buySellFlag;
		}
	}

	/**
	 * Goes through runOnUiThread, so callers on any thread can use it.
	 */
	public final void setOkEnabled(final boolean enabled) {
		runOnUiThread(new EntrustButtonEnableRunnable(this, enabled));
	}

	protected final void confirmEntrust(final DatasetPacket packet) {
		// OK is disabled before the dialog is built, so the user cannot submit twice while it is
		// open.
		setOkEnabled(false);
		String info = getDirectionText();
		// Only futures and option codes get a second line from getExtraInfo with the current entry
		// price. With the base getExtraInfo returning "", that line is empty.
		if (stock != null
				&& (StringUtils.isFuturesMarket(stock.getSecurityId()) || StringUtils
						.isOptionCode(stock.getSecurityId()))) {
			String price = entrustView.getPrice();
			info += "\n" + getExtraInfo(price);
		}
		LinearLayout dialogLayout = new LinearLayout(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT, 1);
		lp.setMargins(5, 5, 5, 5);
		dialogLayout.setLayoutParams(lp);
		dialogLayout.setOrientation(LinearLayout.VERTICAL);
		TextView tv = new TextView(this);
		tv.setText(info);
		tv.setPadding(20, 10, 10, 0);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		tv.setTextColor(Color.BLACK);
		dialogLayout.addView(tv);
		// The left button gets the packet to send. The right button gets a listener built only
		// from this activity.
		new TradeDialog(this, dialogLayout)
				.setTitle(getResources().getString(R.string.tradeconfirm_dialog_title))
				.setLeftListener(new EntrustOnceRetryCallback(this, packet))
				.setRightListener(new EntrustRefreshCallback(this)).show();
	}

	protected String getExtraInfo(String price) {
		return "";
	}

	/** A typed price goes through the checks of onEntrustPriceChanged to onInputPrice (the most that can be ordered). */
	protected void onPriceChanged(final String price) {
		onEntrustPriceChanged(price);
	};

	/**
	 * Returns true only when handleOtherMessage does. Combined replies, refreshCode replies and
	 * function id 105 all return false.
	 */
	public final boolean dispatchMessage(ResponseEvent message) {
		boolean result = false;
		if (message.getFunctionId() == 36862) {
			if (stock != null) {
				// The push cache is refreshed before the reply is decoded, and only while a stock
				// is set.
				PushCache.refresh(this);
				CombinedPacket cp = new CombinedPacket(message.getMessageBody());
				int count = cp.getItemCount();
				QuoteMessage msg = null;
				RealtimeQuote quote = null;
				RatioMessage rate = null;
				HoldingMessage holdingMsg = null;
				if (count <= 0) {
					return false;
				}
				// Each item is decoded by MessageFactory. If several items share a type, the later
				// one replaces the earlier for quote and rate.
				for (int i = 0; i < count; i++) {
					msg = MessageFactory.create(cp.getItemBytes(i));
					if (msg instanceof HoldingMessage) {
						holdingMsg = (HoldingMessage) msg;
						if (holdingMsg != null && holdingMsg.getData() != null
								&& holdingMsg.selectSecurity(stock.getSecurity())) {
							int volume = holdingMsg.getUnit();
							// For example, a unit of 100 with the flag "1" sets the amount percent
							// to 100. A unit of 0, or the flag "2", leaves the amount untouched.
							if (volume != 0 && buySellFlag.equals("1")) {
								entrustView.setAmountPercent(volume);
							}
						}
					} else if (msg instanceof RealtimeQuote) {
						quote = (RealtimeQuote) msg;
						if (stock != null) {
							quote.loadSecurity(stock.getSecurity());
						}
					} else if (msg instanceof RatioMessage) {
						rate = (RatioMessage) msg;
					}
				}
				// The previous close must be stored before the detail strings below, because
				// limitVolume reads stock.getPrevClose.
				if (rate != null) {
					if (rate.loadRecord(stock.getSecurity())) {
						stock.setPrevClose(rate.getFirstRatio());
						onEntrustReply(quote, rate);
					}
				}
				FieldId fid = stock.getSecurity();
				if (stock != null
						&& 12803 == stock.getSecurityId()) {
					if (holdingMsg != null) {
						String leftPrice = "0";
						String rightPrice = "0";
						String singleVolume = StringUtils.formatPrice(fid,
								holdingMsg.getVolume());
						String limitVolume = "0";
						String currency = StringUtils.formatPrice(fid,
								holdingMsg.getTurnover());
						onOrderDetails(leftPrice, rightPrice, singleVolume,
								limitVolume, currency);
					}
				} else if (quote != null) {
					// Buy price, sell price, open price, last price and previous close fill the
					// five detail slots. All are formatted with the security's field id.
					String leftPrice = StringUtils.formatPrice(fid,
							quote.getBuyPrice());
					String rightPrice = StringUtils.formatPrice(fid,
							quote.getSellPrice());
					String currentPrice = StringUtils.formatPrice(fid,
							quote.getOpenPrice());
					String singleVolume = StringUtils.formatPrice(fid,
							quote.getNewPrice());
					String limitVolume = StringUtils.formatPrice(fid,
							stock.getPrevClose());
					onOrderDetails(leftPrice, rightPrice, currentPrice,
							singleVolume, limitVolume);
				}
				// The five-price detail is refreshed whenever a quote arrived, whichever branch
				// filled the detail slots.
				if (quote != null) {
					fivePriceView.updateDetail(stock, quote);
				}
			}
		} else if (message.getFunctionId() == refreshCode) {
			showMessageDialog(message);
		} else if (message.getFunctionId() != 105) {
			result = handleOtherMessage(message);
		}
		return result;
	};

	protected String getDirectionText() {
		// The view's confirm text is followed by a newline and the direction line built from
		// directionLabel.
		return entrustView.buildConfirmMessage() + "\n买卖方向：" + directionLabel;
	}

	protected String getEntrustNo(ResponseEvent message) {
		return null;
	}

	protected final boolean isTradeEnabled() {
		return entrustView.validateInputs();
	}

	protected final void setOkText(String text) {
		okButton.setText(text);
	}

	public final boolean isOkEnabled() {
		return okButton.isEnabled();
	}

	protected void onReset() {
	}

	/**
	 * Runs when the entry view is cleared.
	 */
	protected void onClear() {
	}

	/**
	 * Runs when the result dialog is closed, before the refresh hook.
	 */
	protected void onFirstLoad() {
	}

	public final void refreshEntrust() {
		// Passing true also clears the typed code.
		resetEntrust(true);
	}

	protected void onEntrustResult(ResponseEvent message) {
		dismissProgressDialog();
		boolean success = false;
		EntrustOrderRequest request = new EntrustOrderRequest(
				message.getMessageBody());
		// An empty error number or "0" counts as success. For example, "-1" with error info "x"
		// shows the toast "委托失败. x".
		if (StringUtils.isEmpty(request.getErrorNo())
				|| "0".equals(request.getErrorNo())) {
			success = true;
		}
		if (success) {
			// On success the form is reset with its code cleared before the toast. The entrust
			// number is added only when getEntrustNo returns one, and the base returns null.
			resetEntrust(true);
			String entrustNo = getEntrustNo(message);
			String text;
			if (!StringUtils.isEmpty(entrustNo)) {
				text = "委托提交成功！ " + "委托号：" + getEntrustNo(message);
			} else {
				text = "委托提交成功！";
			}
			new EntrustDialogConfirmListener(this);
			StringUtils.showToast(this, text);
		} else {
			if (!StringUtils.isEmpty(request.getErrorInfo())) {
				StringUtils.showToast("委托失败. " + request.getErrorInfo());
			} else {
				StringUtils.showToast("委托失败. " + "委托失败！");
			}
		}
	}

	protected void onEntrustPriceChanged(String price) {
		// With the price hidden or disabled, subclasses are told "1" instead of the typed value.
		if (!entrustView.isPriceShown() || !entrustView.isPriceEnabled()) {
			onInputPrice("1");
			return;
		}
		// Empty input clears the view's price and notifies no subclass.
		if (StringUtils.isEmpty(price)) {
			entrustView.setPrice("");
			return;
		}
		// The early return above means the view's price is enabled here, so this test holds.
		// Values below 0.00001 such as "0", or unparsable ones such as "abc", are dropped
		// silently.
		if (priceEnabled || entrustView.isPriceEnabled()) {
			try {
				if (0.00001 > Float.parseFloat(price)) {
					return;
				}
			} catch (Exception e) {
				return;
			}
			onInputPrice(price);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the subscribe in onResume.
		PushCache.unsubscribe(this);
	}

	public final void refresh() {
		onRefreshHook();
	}

	protected void onRefreshHook() {
	};

	@Override
	public void onResume() {
		// Each resume re-subscribes to pushes and runs the refresh hook.
		super.onResume();
		PushCache.subscribe(this);
		onRefreshHook();
	}

	/**
	 * Holding, ratio and realtime requests go out together in one combined packet. Its reply comes
	 * back as a single combined message for dispatchMessage. The bytes appended to the holding
	 * message are sent as they stand.
	 */
	protected void requestQuote() {
		if (stock == null) {
			return;
		}
		HoldingMessage holdingMessage = new HoldingMessage();
		holdingMessage.appendSecurity(stock.getSecurity());
		holdingMessage.appendByte((byte) 72);
		holdingMessage.appendByte((byte) -1);
		holdingMessage.appendByte((byte) -2);
		RealtimeQuote realTime = new RealtimeQuote();
		realTime.setSecurityInfo(stock.getSecurity());
		RatioMessage ratioMessage = new RatioMessage();
		ratioMessage.setRecord(stock.getSecurity());
		CombinedPacket cp = new CombinedPacket();
		cp.addPacket(holdingMessage);
		cp.addPacket(ratioMessage);
		cp.addPacket(realTime);
		ConnectionManager.sendAsync(cp, responseCallback);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		entrustView = (TradeEtfView) findViewById(R.id.tradenormalentrustview);
		entrustView.setCallback(tradeListener);
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 0);
		mSoftKeyBoardForEditText.attachScrollView(sv);
		entrustView.bindKeyboard(mSoftKeyBoardForEditText);

		fivePriceView = (FivePriceInfoView) findViewById(R.id.fiveprice_view);
		positionListView = (TradeQueryListView) findViewById(R.id.chicang_view);
		positionListView.initViews();
		positionListView
				.setItemClickListener(new EntrustSubmitCallback(this));
		fivePriceView.setPriceListener(new EntrustPriceInputListener(this));
		okButton = (Button) findViewById(R.id.trade_ok_btn);
		okButton.setOnClickListener(okClickListener);
		if (WinnerApplication.getInstance().getTaskManager()
				.isSingleMarket()) {
			entrustView.hideAccountRow();
		}
		Intent intent = getIntent();
		Bundle buddle = intent.getExtras();
		if (buddle != null) {
			// A missing key reads as 0 and leaves stockPrice null. For example, 10.5 becomes
			// "10.5" after the cast to float.
			float price = (float) buddle.getDouble("stock_price_key");
			if (price > 0.00001) {
				stockPrice = "" + price;
			} else {
				stockPrice = null;
			}
		}
		stock = (SecurityQuote) intent
				.getSerializableExtra("stock_key");
		if (stock != null) {
			entrustView.setNameText(stock.getSecurityName());
		}
		fivePriceView.showLimitRows();
	}

	public void onSubmit() {
	};

	public void onCancel() {
	};

	@Override
	public CharSequence getCustomeTitle() {
		String title = WinnerApplication.getInstance().getQuoteManager()
				.getFunctionValue(getActivityId());
		if (title != null) {
			return title;
		}
		return super.getCustomeTitle();
	}

	public final void showToastUnlessNull(String msg) {
		if (msg == null)
			return;
		StringUtils.showToast(this, msg);
	}
}
