/*
 * Builds the screen for a new quoted repurchase (buy) entrust and turns the user's choices into an
 * EntrustPostponeRequest. onWellebexCreate binds the views and picks quantity or balance wording
 * from the configured entrust mode. It fills the shareholder spinner from the session's sorted
 * pairs and loads products from a packet cached under the intent's dataset_index, from the
 * session's cached product dataset, or by querying the server with requestCallback.
 * loadPinZhongList keeps pinZhongItems parallel to the product spinner positions, and
 * selectedIndex picks one of them. submitEntrust validates the amount, builds the request and
 * shows a confirmation dialog whose positive button sends it through SubmitConfirmListener.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.protocol.message.DatasetPacket;
import com.wellebex.trade.packet.stock.EntrustPostponeRequest;
import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.input.InputTypeWatcher;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.session.BjhgSession;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items.PinZhongSpinnerItemView;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.net.TradeRequests;
import com.wellebex.winner.util.DataResponseHandler;
import com.wellebex.winner.util.PageNavigator;
import com.wellebex.winner.util.StringUtils;

import java.util.Calendar;

/**
 * 报价回购新开回购委托界面
 * 
 */

public class XinKaiHuiGouActivity extends TradeAbstractActivity {

	/**
	 * Each entry reads exchange name, '-', account; submitEntrust takes the account from after the
	 * first '-'.
	 */
	Spinner shareholderSpinner;
	private Spinner pinZhongSpinner;

	TextView pinZhongNameView;
	TextView tradeUnitView;
	TextView deadlineView;
	/** 是否展期 */
	CheckBox continueCheckBox;
	/** 回购清算期限对应收益率 */
	TextView deadlineRateView;
	/** 提前清算期限对应收益率 */
	TextView aheadRateView;
	TextView enableQuotaView;
	TextView usableMoneyView;
	EditText amountEdit;
	private TableRow zhanQiRow;

	private Button submitButton;
	TextView continueLabelView;

	/** 到期日 */
	TableRow endDateRow;
	EditText endDateEdit;

	private TextView amountLabelView;
	/**
	 * Used as the amount caption in the confirmation message; onWellebexCreate switches it to the
	 * quantity wording when entrustMode is 1.
	 */
	String amountLabelText = "回购金额";

	/** 品种列表类型 */
	PinZhongSpinnerItemView[] pinZhongItems;
	
	/** 当前品种 */
	protected int selectedIndex;

	/** 委托模式 */
	int entrustMode;

	/**
	 * Installed on pinZhongSpinner in onWellebexCreate, so it reacts to product selection.
	 */
	private android.widget.AdapterView.OnItemSelectedListener shareholderSelectListener = new XinKaiHuiGouItemSelectListener(
			this);

	/**
	 * Created once and handed out by getPositiveButtonOnClickListener.
	 */
	private android.content.DialogInterface.OnClickListener positiveClickListener = new CancelClickListener(this);

	private View.OnClickListener submitClickListener = new SubmitClickListener(this);

	/**
	 * Sent as the end date whenever postponement applies and the product's end date flag is "0";
	 * being public static and non-final, a change to it affects every instance.
	 */
	public static String defaultEndDate = "22001231";
	
	/**
	 * 初始化委托期限Text
	 */
	final void initDefaultDate() {
		// An empty setting or "0" sets the field to today's date in yyyymmdd form; any other value
		// is shown as it is.
		String date = WinnerApplication.getInstance().getConfigManager().getString("bjhg_entrust_date");
		
		if (StringUtils.isEmpty(date)) {
			endDateEdit.setText(StringUtils.formatDateYyyymmdd(Calendar.getInstance()));
		} else {
			if ("0".equals(date)) {
				endDateEdit.setText(StringUtils.formatDateYyyymmdd(Calendar.getInstance()));
			} else {
				endDateEdit.setText(date);
			}
		}
	}
	
	/**
	 * 从协议包加载可回购品种列表
	 */
	final void loadPinZhongList(DatasetPacket dataset) {
		/** 筛选可操作的品种 */
		for (int i = dataset.getRecordCount() - 1; i >= 0; i--) {
			// Records are visited from last to first, and seek(i) is called for each one whose
			// stock code has session status "0"; the count is read only after this pass.
			dataset.setIndex(i);
			if ("0".equals(BjhgSession.getStatusValue(dataset.getString("stock_code")))) {
				dataset.seek(i);
			}
		}

		int count = dataset.getRecordCount();

		// With no records the spinner keeps its previous adapter and pinZhongItems keeps its
		// previous value, which may be null.
		if (count <= 0) {
			StringUtils.showToast("经查，无可做报价回购的品种.");
		} else {
			// Item i and spinner entry i come from the same record, so spinner positions index
			// pinZhongItems directly.
			pinZhongItems = new PinZhongSpinnerItemView[count];
			CharSequence[] pinZhongList = new CharSequence[count];

			for (int i = 0; i < count; i++) {
				dataset.setIndex(i);
				pinZhongList[i] = dataset.getString("stock_code");

				PinZhongSpinnerItemView pinZhongItem = new PinZhongSpinnerItemView(this);
				pinZhongItem.setStockCode(dataset.getString("stock_code"));
				pinZhongItem.setStockName(dataset.getString("stock_name"));
				pinZhongItem.setBondTerm( dataset.getString("bond_term"));
				pinZhongItem.setExpireYearRate(dataset.getString("expire_year_rate"));
				pinZhongItem.setPreendYearRate( dataset.getString("preend_year_rate"));
				// An empty postpone flag is stored as "0", which updateContinueViews treats as
				// postponement fixed off.
				String code_postpone_flag = dataset.getString("code_postpone_flag");
				if (!StringUtils.isEmpty(code_postpone_flag)) {
					pinZhongItem.setCodePostponeFlag(code_postpone_flag);
				} else {
					pinZhongItem.setCodePostponeFlag("0");
				}

				pinZhongItem.setBuyFlag(dataset.getString("buy_flag"));
				pinZhongItem.setLowBalance( dataset.getString("low_balance"));
				pinZhongItem.setHighBalance( dataset.getString("high_balance"));
				pinZhongItem.setBuyUnit(dataset.getString("buy_unit"));
				pinZhongItem.setPostponeName( dataset.getString("postpone_name"));
				pinZhongItem.setEnableQuota( dataset.getString("enable_quota"));
				pinZhongItem.setExchangeType( dataset.getString("exchange_type"));
				// An empty end-date flag becomes "0", which submitEntrust maps to defaultEndDate.
				String end_date_flag = dataset.getString("end_date_flag");
				if (!StringUtils.isEmpty(end_date_flag)) {
					pinZhongItem.setEndDateFlag(end_date_flag);
				} else {
					pinZhongItem.setEndDateFlag("0");
				}
				pinZhongItems[i] = pinZhongItem;
			}

			ArrayAdapter<CharSequence> pinzhongAdapter = new ArrayAdapter<CharSequence>(this,
					R.layout.spinner_item_mktbuy, pinZhongList);
			pinzhongAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			pinZhongSpinner.setAdapter(pinzhongAdapter);
		}
	}

	/**
	 * 按市场类别选中对应的股东账号
	 */
	final void selectShareholderByExchangeType(String exchangeType) {
		// Row 0 holds exchange types and row 1 the matching accounts. Shareholder spinner position
		// i is column i, as built in onWellebexCreate. If nothing matches, the selection is left
		// unchanged.
		CharSequence[][] zhangHu = WinnerApplication.getInstance().getCacheManager().getCurrentSession().getSortedPairs();
		if (zhangHu != null) {
			for (int i = 0; i < zhangHu[0].length; i++) {
				if (zhangHu[0][i].equals(exchangeType)) {
					shareholderSpinner.setSelection(i);
					return;
				}
			}
		}
	}

	/**
	 * 根据品种的展期标志和到期日标志刷新续约控件
	 */
	final void updateContinueViews(String postponeFlag, String endDateFlag) {
		// Flag "0": postponement is off and fixed, shown only as the "否" label with the end-date
		// row hidden.
		if ("0".equals(postponeFlag)) {
			continueCheckBox.setChecked(false);
			continueCheckBox.setEnabled(false);
			continueCheckBox.setVisibility(View.GONE);
			continueLabelView.setVisibility(View.VISIBLE);
			continueLabelView.setText("否");
			endDateRow.setVisibility(View.GONE);
			return;
		}
		// Flag "2": postponement is on and fixed, shown as the "是" label; the row stays hidden,
		// yet submitEntrust still sends the field's date when the end date flag is "1".
		if ("2".equals(postponeFlag)) {
			continueCheckBox.setChecked(true);
			continueCheckBox.setEnabled(false);
			continueCheckBox.setVisibility(View.GONE);
			continueLabelView.setVisibility(View.VISIBLE);
			continueLabelView.setText("是");
			endDateRow.setVisibility(View.GONE);
			return;
		}
		// Flag "1": the user may choose, starting unchecked, and the end-date row is hidden.
		if ("1".equals(postponeFlag)) {
			continueCheckBox.setChecked(false);
			continueCheckBox.setEnabled(true);
			continueCheckBox.setVisibility(View.VISIBLE);
			continueLabelView.setVisibility(View.GONE);
			endDateRow.setVisibility(View.GONE);
			return;
		}
		// Flag "3": the user may choose, starting checked; the end-date row shows for end date
		// flag "1", hides for "0" and keeps its current visibility for any other value.
		if ("3".equals(postponeFlag)) {
			continueCheckBox.setChecked(true);
			continueCheckBox.setEnabled(true);
			continueCheckBox.setVisibility(View.VISIBLE);
			continueLabelView.setVisibility(View.GONE);
			if ("0".equals(endDateFlag)) {
				endDateRow.setVisibility(View.GONE);
				return;
			}
			if ("1".equals(endDateFlag)) {
				endDateRow.setVisibility(View.VISIBLE);
				return;
			}
		} else {
			// Any other flag only checks and enables the box; the label, the box's visibility and
			// the row stay as they were.
			continueCheckBox.setChecked(true);
			continueCheckBox.setEnabled(true);
		}
	}

	final void refreshOnUiThread() {
		// Each of these three helpers posts its task through runOnUiThread, so they may be called
		// from a network callback thread.
		runOnUiThread(new RefreshViewsTask(this));
	}

	final void updatePinZhongsAsync(DatasetPacket dataset) {
		runOnUiThread(new ResultCacheTask(this, dataset));
	}

	final void showDatasetOnUiThread(DatasetPacket dataset) {
		runOnUiThread(new BalanceUpdateTask(this, dataset));
	}

	/**
	 * 校验输入并弹出委托确认框
	 */
	final void submitEntrust() {
		try {
			String amount = amountEdit.getText().toString();
			// An empty amount is rejected before any other check.
			if (TextUtils.isEmpty(amount)) {
				showToast("回购金额不能为空");
				return;
			}
			// Every dot-separated part must be digits only, so "100.5" passes this check and "1a"
			// does not.
			String[] parts = amount.split("\\.");
			for (int i = 0; i < parts.length; i++) {
				if (!StringUtils.isDigitsOnly(parts[i])) {
					showToast("申购金额错误");
					return;
				}
			}
			// Products may not have loaded yet, in which case pinZhongItems is still null.
			if (pinZhongItems == null) {
				showToast("品种不能为空！");
				return;
			}
			// With a buy unit the amount must be a whole multiple: 1000 with unit 100 passes and
			// 1050 is refused, while "1000.5" or a value beyond int range ends in the
			// NumberFormatException branch. A unit of 0 or less skips the multiple check.
			if (!StringUtils.isEmpty(pinZhongItems[selectedIndex].getBuyUnit())) {
				try {
					int amountValue = Integer.parseInt(amount);
					int buyUnit = Integer.parseInt(pinZhongItems[selectedIndex].getBuyUnit());
					if (buyUnit > 0 && amountValue % buyUnit != 0) {
						showToast("回购金额应该是交易单位的整数倍！");
						return;
					}
				} catch (NumberFormatException e) {
					showToast("回购金额格式不正确或者数值太大！");
					return;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			String exchangeType = pinZhongItems[selectedIndex].getExchangeType();
			String stockCode = pinZhongItems[selectedIndex].getStockCode();
			String postponeFlag = pinZhongItems[selectedIndex].getCodePostponeFlag();
			String endDateFlag = pinZhongItems[selectedIndex].getEndDateFlag();
			// The text after the first '-' is the account; with no '-', indexOf gives -1 and the
			// whole text is used.
			String shareholder = shareholderSpinner.getSelectedItem().toString();
			String stockAccount;
			if (!TextUtils.isEmpty(shareholder)) {
				stockAccount = shareholder.substring(shareholder.indexOf("-") + 1);
			} else {
				stockAccount = null;
			}
			// The check box state, not the product's postpone flag, decides the postpone flag
			// sent.
			String continueFlag = continueCheckBox.isChecked() ? "1" : "0";
			EntrustPostponeRequest entrustRequest = new EntrustPostponeRequest();
			entrustRequest.setExchangeType(exchangeType);
			entrustRequest.setStockAccount(stockAccount);
			entrustRequest.setStockCode(stockCode);
			entrustRequest.setPostponeFlag(continueFlag);
			// Mode 1 sends the amount as a quantity, any other mode as a balance; the label set in
			// onWellebexCreate follows the same split.
			if (1 == entrustMode) {
				entrustRequest.setEntrustAmount(amount);
			} else {
				entrustRequest.setEntrustBalance(amount);
			}
			// An end date is sent when postponement is forced (flag "2") or chosen (flag "1" or
			// "3" with the box checked): defaultEndDate for end date flag "0", the field's text
			// for "1", and none for other values.
			if ("2".equals(postponeFlag)) {
				if ("0".equals(endDateFlag)) {
					entrustRequest.setEndDate(defaultEndDate);
				} else if ("1".equals(endDateFlag)) {
					entrustRequest.setEndDate(endDateEdit.getText().toString());
				}
			} else if (("1".equals(postponeFlag) || "3".equals(postponeFlag)) && continueCheckBox.isChecked()) {
				if ("0".equals(endDateFlag)) {
					entrustRequest.setEndDate(defaultEndDate);
				} else if ("1".equals(endDateFlag)) {
					entrustRequest.setEndDate(endDateEdit.getText().toString());
				}
			}
			// The request is built before the user confirms and is sent unchanged; the negative
			// button has no listener, so it only closes the dialog.
			AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(R.string.tradeconfirm_dialog_title)
					.setPositiveButton("确定", new SubmitConfirmListener(this, entrustRequest))
					.setNegativeButton("取消", null).setIcon(android.R.drawable.ic_menu_agenda);
			String message = "买卖方向：买入\n品种代码：" + stockCode
					+ "\n品种名称：" + pinZhongItems[selectedIndex].getStockName()
					+ "\n股东账号：" + stockAccount + "\n" + amountLabelText + "：" + amount
					+ "\n是否续约：" + (continueCheckBox.isChecked() ? "是" : "否") + "\n"
					+ "\n确定要发出该委托吗?";
			LinearLayout layout = new LinearLayout(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
			params.setMargins(5, 5, 5, 5);
			layout.setLayoutParams(params);
			layout.setOrientation(LinearLayout.VERTICAL);
			TextView messageView = new TextView(this);
			messageView.setText(message);
			messageView.setPadding(20, 10, 10, 0);
			messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
			messageView.setTextColor(0xFFF8F8F8);
			layout.addView(messageView);
			TextView riskView = new TextView(this);
			riskView.setText("尊敬的投资者，报价回购业务的约定利率可能与其他市场利率存在偏差，请注意其中的风险。");
			riskView.setPadding(20, 0, 10, 0);
			riskView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);
			riskView.setTextColor(Color.RED);
			layout.addView(riskView);
			builder.setView(layout);
			builder.show();
		} catch (Exception e) {
			e.printStackTrace();
			// The message must be set before showDialog(DIALOG_SINGLE_DEFINE), which displays it.
			WaringDialogMessage = "回购金额不正确！";
			showDialog(DIALOG_SINGLE_DEFINE);
		}
	}

	/**
	 * Receives both the product query reply, when no cached product dataset exists, and the reply
	 * to the entrust sent by SubmitConfirmListener.
	 */
	DataResponseHandler requestCallback = new XinKaiHuiGouCallback(this);
	
	@Override
	public CharSequence getCustomeTitle() {
		return "新开回购";
	}

	@Override
	protected DatePickerDialog.OnDateSetListener getDateSetListener() {
		// A new listener is built on each call.
		return new XinKaiHuiGouDateSetListener(this);
	}

	@Override
	public android.content.DialogInterface.OnClickListener getPositiveButtonOnClickListener() {
		return this.positiveClickListener;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_bjhg_xinkaihuigou_activity);
		// Mode 1 means quantity wording and setEntrustAmount; every other value means balance
		// wording and setEntrustBalance.
		entrustMode = WinnerApplication.getInstance().getConfigManager().getInt("trade_bjhg_entrust_mode");
		shareholderSpinner = (Spinner) findViewById(R.id.bjhg_shareholder_sp);
		pinZhongSpinner = (Spinner) findViewById(R.id.bjhg_pinzhong_code_sp);
		pinZhongNameView = (TextView) findViewById(R.id.bjhg_pinzhong_name_tv);
		tradeUnitView = (TextView) findViewById(R.id.bjhg_trade_unit_tv);
		deadlineView = (TextView) findViewById(R.id.bjhg_deadline_tv);
		continueCheckBox = (CheckBox) findViewById(R.id.bjhg_continue_btn);
		deadlineRateView = (TextView) findViewById(R.id.bjhg_deadline_rate_tv);
		aheadRateView = (TextView) findViewById(R.id.bjhg_ahead_rate_tv);
		enableQuotaView = (TextView) findViewById(R.id.bjhg_enable_quota_tv);
		usableMoneyView = (TextView) findViewById(R.id.bjhg_usable_money_tv);
		amountEdit = (EditText) findViewById(R.id.bjhg_amouunt_money_tv);

		zhanQiRow = (TableRow) findViewById(R.id.is_zhanqi_tablerow);

		submitButton = (Button) findViewById(R.id.submit_button);
		submitButton.setOnClickListener(submitClickListener);

		continueLabelView = (TextView) findViewById(R.id.bjhg_continue_tv);

		endDateRow = (TableRow) findViewById(R.id.is_endDate_tablerow);
		endDateEdit = (EditText) findViewById(R.id.end_date_et);

		amountLabelView = (TextView) findViewById(R.id.bjhg_amouunt_money_label);

		if (1 == entrustMode) {
			amountLabelView.setText(R.string.bjhg_entrust_amount);
			amountLabelText = "回购数量";
		} else {
			amountLabelView.setText(R.string.bjhg_entrust_money);
		}

		// The field takes no typed input and no focus, so a tap goes straight to its click
		// listener and only the date picker changes its text.
		endDateEdit.setInputType(InputType.TYPE_NULL);
		endDateEdit.setFocusable(false);
		// initDefaultDate writes into endDateEdit, so it must run after that view is bound.
		initDefaultDate();
		endDateEdit.setOnClickListener(new EntrustDateClickListener(this));

		pinZhongSpinner.setPrompt("请选择品种");
		pinZhongSpinner.setOnItemSelectedListener(shareholderSelectListener);

		continueCheckBox.setOnCheckedChangeListener(new XinKaiHuiGouCheckListener(this));

		ScrollView scrollView = (ScrollView) findViewById(R.id.sv);

		// The amount field is bound to the app's soft keyboard, with the page's ScrollView
		// attached to it.
		mSoftKeyBoardForEditText = new MySoftKeyBoard(this, 0);
		mSoftKeyBoardForEditText.attachScrollView(scrollView);
		mSoftKeyBoardForEditText.bindEditText(amountEdit);
		
		InputTypeWatcher textWatcher = new InputTypeWatcher(1, 10);
		textWatcher.setListener(new XinKaiHuiGouTextListener(this));
		amountEdit.addTextChangedListener(textWatcher);
		
		CharSequence[][] zhangHu = WinnerApplication.getInstance().getCacheManager().getCurrentSession().getSortedPairs();
		
		// Without sorted pairs, or with an empty first row, the shareholder spinner gets no
		// adapter.
		if (zhangHu == null || zhangHu[0].length == 0) {
			showToast("股东代码不存在!");
		} else {
			int count = zhangHu[0].length;
			CharSequence[] gudongList = new CharSequence[count];
			for (int i = 0; i < count; i++) {
				// Entries keep the column order of the pairs, which
				// selectShareholderByExchangeType relies on when it maps an exchange type to a
				// position.
				gudongList[i] = StringUtils.getExchangeName(zhangHu[0][i]).toString() + "-" + zhangHu[1][i];
			}
			// 初始化股东列表控件
			ArrayAdapter<CharSequence> shareholderAdapter = new ArrayAdapter<CharSequence>(this,
					R.layout.spinner_item_mktbuy, gudongList);
			shareholderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			shareholderSpinner.setAdapter(shareholderAdapter);
		}

		Intent intent = getIntent();
		// Without a dataset_index extra the value is -1, which the check below treats as absent.
		int datasetIndex = intent.getIntExtra("dataset_index", -1);
		DatasetPacket dataset = PageNavigator.getCachedSession(datasetIndex);

		// The intent index serves both as the cache key and as the initial product position, which
		// is selected once the list has loaded.
		if (-1 != datasetIndex && dataset != null) {
			loadPinZhongList(dataset);
			selectedIndex = datasetIndex;
			pinZhongSpinner.setSelection(selectedIndex);
			
		} else {
			// Falls back to the session's cached product dataset and queries the server only when
			// that is null, in which case the reply arrives at requestCallback.
			dataset = getWinnerApplication().getCacheManager().getCurrentSession().getBjhgCodeDataset();
			if (dataset == null) {
				TradeRequests.queryRepurchaseProducts(requestCallback);
			} else {
				updatePinZhongsAsync(dataset);
			}
		}
	}
}
