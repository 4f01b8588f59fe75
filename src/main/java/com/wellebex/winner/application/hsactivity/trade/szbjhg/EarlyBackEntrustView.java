/*
 * Shows the form for an early or a scheduled repurchase entrust. It binds the product code, name,
 * available balance, entrust balance and date fields from its layout, and maps TradeColumn keys to
 * those fields, labels, the date row and the checkbox so the shared trade page can read and write
 * them. switchBackMode toggles between the two modes by showing or hiding the date row and
 * rewording the two balance labels. All these fields stay null until initViews has run, so lookups
 * and mode switches must come after it.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.util.StringUtils;

import java.util.Calendar;

public class EarlyBackEntrustView extends TradeEntrustMainView {

	private EditText productCodeEdit;
	private EditText productNameEdit;
	private EditText enableBalanceEdit;
	private EditText orderBalanceEdit;
	private EditText orderDateEdit;

	private TextView enableLabel;
	private TextView entrustLabel;

	private CheckBox isOrderCheckBox;

	boolean isEarlyBack = false;

	public EarlyBackEntrustView(Context context) {
		super(context);
	}

	public EarlyBackEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.early_back_entrust_view;
	}

	private TableRow dateRow;

	@Override
	public TextView getLabelView(TradeColumn column) {
		// 提前回购/预约回购
		if (TradeColumn.code == column) {
			return productCodeEdit;
		} else if (TradeColumn.name == column) {
			return productNameEdit;
		} else if (TradeColumn.enable_balance == column) {
			return enableBalanceEdit;
		} else if (TradeColumn.amount == column) {
			return orderBalanceEdit;
		} else if (TradeColumn.date == column) {
			return orderDateEdit;
		} else {
			return null;
		}
	}

	/**
	 * True selects the scheduled mode, which shows the date row and uses the scheduled-amount
	 * wording. False selects the early mode, which hides the row entirely (GONE, so it takes no
	 * space) and uses the early-amount wording.
	 */
	public void switchBackMode(boolean ismode) {
		if (ismode) {
			dateRow.setVisibility(TableRow.VISIBLE);
			enableLabel.setText("可预约购回金额");
			entrustLabel.setText("预约购回金额");
		} else {
			dateRow.setVisibility(TableRow.GONE);
			enableLabel.setText("可提前购回金额");
			entrustLabel.setText("提前购回金额");
		}

	}

	@Override
	protected void initViews() {
		super.initViews();

		dateRow = (TableRow) findViewById(R.id.date_row);

		productCodeEdit = (EditText) findViewById(R.id.product_code);
		productNameEdit = (EditText) findViewById(R.id.product_name);
		enableBalanceEdit = (EditText) findViewById(R.id.enable_back_balance);
		orderBalanceEdit = (EditText) findViewById(R.id.order_back_balance);
		orderDateEdit = (EditText) findViewById(R.id.order_date);

		enableLabel = (TextView) findViewById(R.id.enable_label);
		entrustLabel = (TextView) findViewById(R.id.entrust_label);

		// TYPE_NULL keeps the soft keyboard from opening, so the date shows today's value and
		// cannot be typed.
		orderDateEdit.setInputType(InputType.TYPE_NULL);
		orderDateEdit.setText(StringUtils.formatDateYyyymmdd(Calendar.getInstance()));

		isOrderCheckBox = (CheckBox) findViewById(R.id.isorder);

		// Only the entrust balance field is handed to the base class as an input field.
		addInputField(orderBalanceEdit);
	}

	@Override
	public boolean isValid() {

		String msg = "";
		if (StringUtils.isEmpty(productCodeEdit.getText().toString())) {
			msg = "产品信息不能为空";
		} else if (isValidAmount(orderBalanceEdit)) {
			return super.isValid();
		} else {
			msg = "委托金额错误，请检查";
		}

		StringUtils.showToast(msg);
		return false;
	}

	@Override
	public TextView getTextView(TradeColumn column) {

		if (TradeColumn.enable_balance == column) {
			return enableLabel;
		} else if (TradeColumn.amount == column) {
			return entrustLabel;
		}
		return super.getTextView(column);
	}

	@Override
	public void clearInputs() {
		super.clearInputs();

		productCodeEdit.setText("");
		productNameEdit.setText("");
		enableBalanceEdit.setText("");
		// The date is reset to today instead of being blanked, so the row is never left empty
		// after a clear.
		orderDateEdit.setText(StringUtils.formatDateYyyymmdd(Calendar.getInstance()));
		orderBalanceEdit.setText("");
	}

	@Override
	public TableRow getRow(TradeColumn column) {
		// Only the date column resolves to a row owned by this view; every other column is looked
		// up by the base class.
		if (TradeColumn.date == column) {
			return dateRow;
		} else {
			return super.getRow(column);
		}

	}

	@Override
	public CheckBox getCheckBox(TradeColumn column) {
		// The flag column resolves to the isorder checkbox.
		if (TradeColumn.flag == column) {
			return isOrderCheckBox;
		}
		return super.getCheckBox(column);
	}

}
