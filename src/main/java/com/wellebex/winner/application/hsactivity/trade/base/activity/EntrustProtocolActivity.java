/*
 * Runs an order entry screen that fills in a security and price from its launching intent, shows
 * quotes, limit prices and holdings for that security, and sends an order after the user confirms
 * it. setStock sends one combined quote, ratio and holding request through requestCallback.
 * handleMessage splits the combined reply by message type and feeds the entry panel, the
 * five-price view and onQuoteInfo. An order goes through showConfirmDialog, then sendEntrust, and
 * onEntrustResult reads the reply. The empty protected hooks (onPriceTick, onPriceUpdate,
 * onQuoteInfo, getExtraInfo, refreshData and others) are for subclasses to fill.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.sdk.protocol.event.response.ResponseEvent;
import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.chart.indicator.CombinedPacket;
import com.wellebex.chart.indicator.PushMessage;
import com.wellebex.chart.indicator.QuoteMessage;
import com.wellebex.chart.indicator.RatioMessage;
import com.wellebex.chart.indicator.RealtimeQuote;
import com.wellebex.holding.msg.HoldingMessage;
import com.wellebex.quote.net.protocol.market.message.factory.MessageFactory;
import com.wellebex.trade.message2.RecordRequest;
import com.wellebex.trade.request4.EntrustOrderRequest;
import com.wellebex.core.packet.FieldId;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceInfoView;
import com.wellebex.winner.application.hsactivity.trade.base.view.TradeEntrustView2;
import com.wellebex.winner.application.hsactivity.trade.items.ProtocolEntrustViewListener;
import com.wellebex.winner.application.hsactivity.trade.items.TradeQueryListView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.cache.SecurityQuote;
import com.wellebex.winner.net.ConnectionManager;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.push.PushCache;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Order entry screen. It subscribes to quote pushes in onResume and unsubscribes in onPause, and
 * getKeys tells the push cache which security to send.
 */
public class EntrustProtocolActivity extends TradeAbstractActivity implements PushListener {

	/**
	 * Entry panel that holds the security, price and account inputs; most reads and resets go
	 * through it.
	 */
	protected TradeEntrustView2 entrustView;
	/**
	 * 五价视图
	 */
	protected FivePriceInfoView fivePriceView;
	protected TradeQueryListView positionListView;
	protected SecurityQuote stock;
	/**
	 * Read by onPriceChecked together with whether the price input is enabled.
	 */
	protected boolean priceRequired = true;
	/**
	 * Holds the last ratio message whose record matched the current security in handleMessage.
	 */
	protected RatioMessage queryResult;
	/**
	 * Price passed in by the launching screen; setStock writes it into the panel once and then
	 * sets it to null.
	 */
	protected String stockPrice;
	protected boolean inProgress = false;
	/**
	 * Appended to the confirmation text as the trade direction.
	 */
	protected String entrustDirection = "委托买入";
	protected int buyFuncId = 302;
	/**
	 * Replies carrying this function id are read in handleMessage as an order result record and
	 * shown on the UI thread.
	 */
	protected int noticeFuncId = 403;
	/**
	 * A holding reply sets the panel's percent selection only while this equals "1";
	 * setRefreshFlag replaces it only while its current value is non-empty.
	 */
	private String autoRefreshFlag = "1";

	Button okButton;
	/**
	 * 委托输入面板选股回调
	 */
	protected ProtocolEntrustViewListener stockChangeListener = new EntrustProtocolCallbackAdapter(this);

	private View.OnClickListener okClickListener = new EntrustProtocolOkClickListener(this);

	/**
	 * 设置确定按钮的背景和文字
	 * 
	 * @param direct
	 * @param name
	 */
	protected final void updateOkButton(final int direct, final String name) {
		// A direct of 0 gives the buy background; any other value gives the sell background.
		okButton.setBackgroundResource(direct == 0 ? R.drawable.btn_buy : R.drawable.btn_sell);
		okButton.setText(name);
		okButton.setTextColor(getResources().getColor(R.color.white));
	}

	/**
	 * 发送一条委托请求
	 */
	protected void sendEntrust(final DatasetPacket request) {
		// The progress dialog shown here is dismissed in onEntrustResult.
		showProgressDialog();
		TradeRequests.sendRequestWithFlag(request, requestCallback, false);
	}

	@Override
	public void onWellebexCreate(final Bundle savedInstanceState) {
		// 委托输入面板
		entrustView = (TradeEntrustView2) findViewById(R.id.tradenormalentrustview);
		entrustView.setCallback(stockChangeListener);

		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		// The soft keyboard scrolls the ScrollView so the field being edited stays visible, and
		// the entry panel routes its inputs to it.
		mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 0);
		mSoftKeyBoardForEditText.attachScrollView(sv);
		entrustView.bindKeyboard(mSoftKeyBoardForEditText);

		fivePriceView = (FivePriceInfoView) findViewById(R.id.fiveprice_view);
		positionListView = (TradeQueryListView) findViewById(R.id.chicang_view);
		// 持仓表
		positionListView.initViews();
		positionListView.setItemClickListener(new EntrustProtocolSubmitCallback(this));
		// 价格监听事件
		fivePriceView.setPriceListener(new EntrustProtocolPriceListener(this));

		okButton = (Button) findViewById(R.id.trade_ok_btn);
		okButton.setOnClickListener(okClickListener);
		// When entrust settings are enabled, the account row of the panel is hidden.
		if (WinnerApplication.getInstance().getTaskManager().isEntrustSettingEnabled()) {
			entrustView.hideAccountRow();
		}

		// 读取传过来的数据
		Intent intent = this.getIntent();
		if (intent.getExtras() != null) {
			// Bundle.getDouble gives 0.0 for a missing key, so a missing price, or one at or below
			// 1e-5, leaves stockPrice null. For example, 12.5 becomes "12.5".
			float defaultPrice = (float) intent.getExtras().getDouble("stock_price_key");
			this.stockPrice = defaultPrice > 1e-5 ? String.valueOf(defaultPrice) : null;
		}
		// A missing security extra leaves stock null and the name label unset.
		this.stock = (SecurityQuote) intent.getSerializableExtra("stock_key");
		if (this.stock != null) {
			this.entrustView.setNameLabel(this.stock.getSecurityName());
		}

		this.fivePriceView.showLimitRows();
	}

	protected void onPriceTick(String price) {

	}

	/**
	 * 检查输入的价格
	 */
	protected final void onPriceChecked(final String positionPrice) {
		// When the price is hidden or disabled, "1" is forwarded instead of the entered
		// price. An empty price clears the input. A non-numeric price, or one below 1e-5, returns
		// without calling onPriceUpdate.
		if (this.entrustView.isPriceShown() && this.entrustView.isPriceEnabled()) {
			if (StringUtils.isEmpty(positionPrice)) {
				this.entrustView.setPrice("");
				return;
			}
			// Worked cases: "0" parses below 1e-5 and returns; "abc" throws NumberFormatException,
			// which is caught, and returns; "10.2" reaches onPriceUpdate("10.2").
			if (priceRequired || this.entrustView.isPriceEnabled()) {
				try {
					if (1e-5 > Float.parseFloat(positionPrice)) {
						// 价格为0
						return;
					}
				} catch (Exception e) {
					return;
				}
				onPriceUpdate(positionPrice);
			}
		} else {
			onPriceUpdate("1");
		}
	}

	protected void onPriceUpdate(String positionPrice) {

	}

	protected boolean handleOtherMessage(final ResponseEvent event) {
		return false;
	}

	/**
	 * 显示委托确定框
	 */
	protected final void showConfirmDialog(final DatasetPacket request) {
		// The OK button is disabled while the dialog is open, so the order can't be submitted
		// twice from the button.
		setOkEnabled(false);
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(R.string.tradeconfirm_dialog_title).setPositiveButton("确定", new EntrustProtocolConfirmListener(this, request)).setNegativeButton("取消", new EntrustProtocolDialogListener(this))
				.setIcon(android.R.drawable.ic_menu_agenda);

		// 在确认对话框里显示委托相关信息
		String message = this.entrustView.getSummary();

		message = message + "\n买卖方向：" + entrustDirection;

		// Fund and bond securities add the text from getExtraInfo, which is empty unless a
		// subclass overrides it.
		if (null != stock && (StringUtils.isFundType(stock.getSecurityId()) || StringUtils.isBondType(stock.getSecurityId()))) {
			message = message + "\n" + getExtraInfo(this.entrustView.getPrice());
		}

		LinearLayout linearLayout = new LinearLayout(this);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1.0f);
		layoutParams.setMargins(5, 5, 5, 5);
		linearLayout.setLayoutParams(layoutParams);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		TextView textView = new TextView(this);
		textView.setText(message);
		textView.setPadding(20, 10, 10, 0);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
		textView.setTextColor(-460552);
		linearLayout.addView(textView);
		builder.setView(linearLayout);
		builder.show();
	}

	/**
	 * 获取额外需要显示给用户的信息
	 * 
	 * @param priceText
	 * @return
	 */
	protected String getExtraInfo(String priceText) {
		return "";
	}

	/**
	 * Shared by sendEntrust and setStock, so order replies and quote replies both arrive through
	 * this one handler.
	 */
	protected DataResponseHandler requestCallback = new EntrustProtocolHandler(this);

	/**
	 * 交易提示dialog
	 */
	public final void showMessage(String message) {
		// A null message shows no toast.
		if (message == null) {
			return;
		}
		StringUtils.showToast(this, message);
	}

	/**
	 * The confirmed entrust goes out.
	 */
	protected void onNotice(DatasetPacket request) {
		sendEntrust(request);
	}

	public final void setRefreshFlag(String key) {
		if (!TextUtils.isEmpty(autoRefreshFlag)) {
			autoRefreshFlag = key;
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the subscribe in onResume, so no pushes arrive while the screen is paused.
		PushCache.unsubscribe(this);
	}

	/**
	 * 处理接收到的应答数据
	 * 
	 * @param event
	 * @return
	 */
	protected final boolean handleMessage(final ResponseEvent event) {
		// A 36862 reply is read as a CombinedPacket. It is dropped, returning false, when no
		// security is selected.
		if (event.getFunctionId() == 36862) {
			if (this.stock == null) {
				return false;
			}
			PushCache.refresh(this);
			CombinedPacket combined = new CombinedPacket(event.getMessageBody());

			int size = combined.getItemCount();
			if (size > 0) {
				RatioMessage rm = null;
				RealtimeQuote realtime = null;
				HoldingMessage holdingmsg = null;
				// Each item is decoded by MessageFactory and dispatched by type, so the order of
				// items in the reply doesn't matter. When a type repeats, the later item wins.
				for (int i = 0; i < size; i++) {
					byte[] bytes = combined.getItemBytes(i);
					QuoteMessage message = MessageFactory.create(bytes);
					if (message instanceof HoldingMessage) {
						// holdingmsg keeps the last holding item even when selectSecurity fails,
						// and that item is still used for security id 12803 further down.
						holdingmsg = (HoldingMessage) message;
						if (holdingmsg == null || holdingmsg.getData() == null) {
							continue;
						}
						if (!holdingmsg.selectSecurity(stock.getSecurity())) {
							continue;
						}
						int unit = holdingmsg.getUnit();
						// A unit of 0 leaves the percent selection unchanged.
						if (unit != 0) {
							if (autoRefreshFlag.equals("1")) {
								this.entrustView.setPercentSelection(unit);
							}

						}
					} else if (message instanceof RealtimeQuote) {
						realtime = (RealtimeQuote) message;
						if (stock != null) {
							realtime.loadSecurity(stock.getSecurity());
						}
					} else if (message instanceof RatioMessage) {
						rm = (RatioMessage) message;
					}
				}

				// The first ratio becomes the security's previous close before onQuoteInfo reads
				// it below. The second and third ratios become the limit texts.
				if (rm != null && rm.loadRecord(stock.getSecurity())) {
					stock.setPrevClose(rm.getFirstRatio());
					queryResult = rm;
					fivePriceView.postLimitText(rm.formatSecondRatio(), rm.formatThirdRatio());
				}
				// 计算参数
				final FieldId keyContent = this.stock.getSecurity();
				// For security id 12803 only holding data is used: zeros fill the first, second
				// and fourth arguments, and the formatted volume and turnover fill the third and
				// fifth. Other securities pass buy, sell, open, new price and previous close.
				if (stock != null && 12803 == stock.getSecurityId()) {
					if (holdingmsg != null) {
						onQuoteInfo("0", "0", StringUtils.formatPrice(keyContent, holdingmsg.getVolume()), "0", StringUtils.formatPrice(keyContent, holdingmsg.getTurnover()));
					}
				} else if (realtime != null) {
					onQuoteInfo(StringUtils.formatPrice(keyContent, realtime.getBuyPrice()), StringUtils.formatPrice(keyContent, realtime.getSellPrice()), StringUtils.formatPrice(keyContent, realtime.getOpenPrice()),
							StringUtils.formatPrice(keyContent, realtime.getNewPrice()), StringUtils.formatPrice(keyContent, this.stock.getPrevClose()));
				}

				if (realtime != null) {
					fivePriceView.updateDetail(this.stock, realtime);
				}
			}
		} else if (event.getFunctionId() == this.noticeFuncId) {
			// 委托结果展示
			RecordRequest n = new RecordRequest(event.getMessageBody());
			runOnUiThread(new EntrustProtocolShowResultRunnable(this, n));
		} else if (event.getFunctionId() != 105) {
			return handleOtherMessage(event);
		}
		return false;
	}

	protected void onQuoteInfo(String buyRatio, String sellRatio, String openPrice, String changeRatio, String stockCost) {
	}

	/**
	 * Runs when a position of the list is picked, after its code and price fill the entry.
	 */
	protected void onRecordSelected(RecordRequest record) {
	}

	protected void onEntrustResult(final ResponseEvent event) {

		dismissProgressDialog();

		EntrustOrderRequest response = new EntrustOrderRequest(event.getMessageBody());

		// An empty or "0" error number counts as success. The panel is then fully cleared and a
		// success dialog is shown.
		if (StringUtils.isEmpty(response.getErrorNo()) || "0".equals(response.getErrorNo())) {
			// 清空输入面板
			this.clearStock(true);
			// 交易成功，并显示委托号
			String message = null;
			String entrustNumber = null;
			if (entrustNumber != null && !StringUtils.isEmpty(entrustNumber)) {
				message = "委托提交成功！" + " 委托号：" + entrustNumber;
			} else {
				message = "委托提交成功！";
			}
			DialogInterface.OnClickListener listener = new EntrustProtocolCancelListener(this);
			new AlertDialog.Builder(this).setMessage(message).setPositiveButton("确定", listener).show();
			return;
		}
		// Without error info, a generic failure toast is shown.
		if (!StringUtils.isEmpty(response.getErrorInfo())) {
			final String errorInfo = response.getErrorInfo();
			StringUtils.showToast("委托失败. " + (errorInfo == null ? "" : errorInfo));
		} else {
			StringUtils.showToast("委托失败. " + "委托失败！");
		}
	}

	/**
	 * 刷新数据
	 */
	protected void refreshData() {

	}

	protected final boolean isOkEnabled() {
		return okButton.isEnabled();
	}

	protected final boolean isTradeAllowed() {
		return entrustView.validateInput();
	}

	protected void clearStock(boolean clearAll) {
		// The security and the five-price data are reset only when a security was set, while the
		// entry panel is always reset.
		if (stock != null) {
			this.stock = null;
			this.fivePriceView.resetPrices();
		}
		entrustView.reset(clearAll);
	}

	/**
	 * 重置事件
	 */
	protected void onReset() {

	}

	@Override
	public final List<FieldId> getKeys() {
		ArrayList<FieldId> attributes = new ArrayList<FieldId>();
		// With no security, the list is empty, so the push cache has no key to send.
		if (stock != null && stock.getSecurity() != null) {
			attributes.add(stock.getSecurity());
		}
		return attributes;
	}

	@Override
	public CharSequence getCustomeTitle() {
		// The title comes from the quote manager's value for this activity id. When that is null,
		// the base title is used.
		String name = WinnerApplication.getInstance().getQuoteManager().getFunctionValue(getActivityId());
		if (name != null) {
			return name;
		} else {
			return super.getCustomeTitle();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		PushCache.subscribe(this);
		// refreshData runs after subscribing and does nothing unless overridden.
		refreshData();
	}

	/**
	 * 设置委托回来的stock
	 * 
	 * @param result
	 */
	protected final void setStock(SecurityQuote result) {
		// A null result leaves the field as it is here, but the else branch below clears it
		// through clearStock(false).
		if (result != null) {
			this.stock = result;
		}
		// 获取选股界面传过来的值
		if (!StringUtils.isEmpty(stockPrice)) {
			this.entrustView.setPrice(stockPrice);
			this.stockPrice = null;
		}

		if (result != null) {

			if (this.stock != null) {

				// One combined request asks for holding, ratio and realtime data for the same
				// security. handleMessage reads the reply.
				HoldingMessage message = new HoldingMessage();
				message.appendSecurity(this.stock.getSecurity());
				message.appendByte((byte) 0x48);
				message.appendByte((byte) -1);
				message.appendByte((byte) -2);
				
				RealtimeQuote quote = new RealtimeQuote();
				quote.setSecurityInfo(this.stock.getSecurity());
				
				RatioMessage ratioMessage = new RatioMessage();
				ratioMessage.setRecord(this.stock.getSecurity());
				
				CombinedPacket packet = new CombinedPacket();
				packet.addPacket(message);
				packet.addPacket(ratioMessage);
				packet.addPacket(quote);

				ConnectionManager.sendAsync(packet, requestCallback);
			}

		} else {
			clearStock(false);
		}

	}

	protected final void setOkEnabled(final boolean enabled) {
		// Posting to the UI thread lets this be called from any thread.
		EntrustProtocolActivity.this.runOnUiThread(new EntrustProtocolButtonRunnable(this, enabled));
	}

	@Override
	public final void onPush(PushMessage msg) {
		// Pushes without data, or that arrive while no security is selected, are ignored.
		if (msg.getData() != null) {
			if (stock != null) {
				runOnUiThread(new EntrustProtocolUpdateRunnable(this, msg));
			}
		}
	}
}
