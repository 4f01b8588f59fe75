/*
 * Builds and validates an agreement-signing entrust form. initViews binds the views, fills the
 * account spinner from the session list under "2" and attaches listeners. It then calls
 * inflateLayout, which adds one table row with a read button per agreement entry from the
 * ttlc_agreement_url config. The getter overrides map TradeColumn ids to these views so the base
 * class can reach them by column. isValid requires the agreement checkbox and, while newMoney is
 * enabled, a valid amount.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.common.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 签署协议委托界面
 * 
 */
public class AgreementSignEntrustView extends TradeEntrustMainView {

	private Spinner accountSpinner;
	private CheckBox agreementCheckBox;
	private TableLayout modifyRow;
	private EditText oldMoney;
	EditText newMoney;
	private CheckBox modifyCheckBox;
	private TableLayout agreementTable;
	private View.OnClickListener readClickListener;
	/**
	 * Each entry is a "|"-split array of at least two parts; its list position equals the id of
	 * its read button.
	 */
	List<String[]> agreements;

	public AgreementSignEntrustView(Context context) {
		super(context);
	}

	public AgreementSignEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 在对话框中以网页形式显示协议内容
	 */
	final void showAgreement(String title, String url) {
		// The dialog cannot be cancelled, so only the confirm button closes it.
		AgreementSignEntrustView view = this;
		AlertDialog dialog = new AlertDialog.Builder(view.getContext()).setTitle(title).setCancelable(false)
				.setPositiveButton("确定", new DismissOnceListener(view)).create();
		WebView webView = new WebView(view.getContext());
		webView.setWebViewClient(new AgreementWebViewClient(view));
		webView.loadUrl(url);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		dialog.setView(webView);
		dialog.show();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.szbjhg_agreement_sign;
	}

	/**
	 * balance maps to newMoney and amount to oldMoney; every other column falls back to the base
	 * class.
	 */
	@Override
	public TextView getLabelView(TradeColumn id) {
		if (TradeColumn.balance == id) {
			return newMoney;
		}

		if (TradeColumn.amount == id) {
			return oldMoney;
		}
		return super.getLabelView(id);
	}

	@Override
	protected void initViews() {
		super.initViews();

		accountSpinner = (Spinner) findViewById(R.id.agreement_account);
		agreementCheckBox = (CheckBox) findViewById(R.id.agreement_checkbox);
		modifyRow = (TableLayout) findViewById(R.id.modify_row);
		oldMoney = (EditText) findViewById(R.id.old_money);
		newMoney = (EditText) findViewById(R.id.new_money);
		modifyCheckBox = (CheckBox) findViewById(R.id.ismodify);
		agreementTable = (TableLayout) findViewById(R.id.agreement_tb);

		// Requires the session map to hold a list under "2"; a null list fails at stocks.size().
		List<String> stocks = WinnerApplication.getInstance().getCacheManager()
				.getUserSession().getValuesByKey().get("2");
		String[] values = new String[stocks.size()];
		for (int i = 0; i < stocks.size(); i++) {
			values[i] = stocks.get(i);
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
				R.layout.spinner_item_mktbuy, values);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		accountSpinner.setAdapter(adapter);

		// Must be created before inflateLayout runs, because each read button receives this
		// listener as it is built.
		readClickListener = new AgreementClickListener(this);
		accountSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this));
		// Only newMoney is registered as an input field; oldMoney is not.
		addInputField(newMoney);
		modifyCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this));

		inflateLayout();
	}

	@Override
	public Spinner getSpinner(TradeColumn id) {
		if (id == TradeColumn.stockaccount) {
			return accountSpinner;
		}
		return super.getSpinner(id);
	}

	/**
	 * Checks run in order: an unchecked agreement box fails first, and the amount is checked only
	 * while newMoney is enabled.
	 */
	@Override
	public boolean isValid() {
		if (!agreementCheckBox.isChecked()) {
			StringUtils.showToast("请先勾选同意协议");
			return false;
		} else if (newMoney.isEnabled()) {
			if (!isValidAmount(newMoney)) {
				StringUtils.showToast("请输入正确的金额");
				return false;
			}
		}
		return super.isValid();
	}

	@Override
	public void clearInputs() {
		super.clearInputs();
		// Validating right after clearing can show a toast, for example when the agreement box is
		// unchecked; ENTRUST_RESET is sent only when validation passes.
		if (isValid()) {
			notifyAction(EntrustAction.ENTRUST_RESET);
		}
	}

	/**
	 * The config is split on ";" into entries and each entry on "|". For example "A|x;B|y" yields
	 * two rows with button ids 0 and 1. A null or empty config leaves agreements null.
	 */
	private void inflateLayout() {
		String serverStr = WinnerApplication.getInstance().getConfigManager()
				.getConfig("ttlc_agreement_url");
		if (!TextUtils.isEmpty(serverStr)) {
			agreements = new ArrayList<String[]>();
			String[] strArray = serverStr.split(";");
			int i = 0;
			for (String s : strArray) {
				if (!TextUtils.isEmpty(s)) {
					String[] agreement = s.split("\\|");
					// Entries with fewer than two parts add no row and do not advance i, so button
					// ids stay equal to positions in agreements.
					if (agreement != null && agreement.length >= 2) {
						TableRow tableRow = new TableRow(getContext());
						TextView textView = new TextView(getContext());
						textView.setText(agreement[0]);
						textView.setTextColor(getResources().getColor(R.color.home_text_color));
						textView.setTextAppearance(getContext(), R.style.trade_label);
						tableRow.addView(textView);
						Button btn = new Button(getContext());
						btn.setText("阅读");
						btn.setBackgroundResource(R.drawable.trade_operate_button);
						btn.setTextColor(Color.WHITE);
						btn.setId(i);
						btn.setOnClickListener(readClickListener);
						tableRow.addView(btn);
						agreementTable.addView(tableRow);
						agreements.add(agreement);
						i++;
					}
				}
			}
		}
	}

	/**
	 * flag maps to the agreement checkbox and type to the modify checkbox.
	 */
	@Override
	public CheckBox getCheckBox(TradeColumn id) {
		if (id == TradeColumn.flag) {
			return agreementCheckBox;
		} else if (TradeColumn.type == id) {
			return modifyCheckBox;
		}
		return super.getCheckBox(id);
	}

	/**
	 * modifyRow is a TableLayout, which is a LinearLayout, so it can serve the enable_row column.
	 */
	@Override
	public LinearLayout getLayout(TradeColumn columnId) {
		if (TradeColumn.enable_row == columnId) {
			return modifyRow;
		}
		return super.getLayout(columnId);
	}
}
