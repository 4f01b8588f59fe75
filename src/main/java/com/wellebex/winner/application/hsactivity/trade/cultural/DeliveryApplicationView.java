/*
 * Builds the delivery-application form: a code field, name and available-funds readouts, an amount
 * field, and a date field that changes only through a date picker. getLabelView maps each
 * TradeColumn to its value widget and getTextView maps it to its caption, so the entrust page can
 * read and write fields by column. The date defaults to five days ahead at setup, after an invalid
 * code and after clearing. The picker starts from the field's yyyyMMdd value when it parses,
 * otherwise from today.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.util.InputValidator;
import com.wellebex.winner.util.StringUtils;

import java.util.Calendar;

public class DeliveryApplicationView extends TradeEntrustMainView {
	private TextView codeLabel;
	private TextView nameLabel;
	private TextView availableLabel;
	private TextView amountLabel;
	private TextView dateLabel;

	private EditText codeInput;
	private TextView nameText;
	private TextView availableText;
	private EditText amountInput;
	private EditText dateInput;

	/**
	 * Set only by the constructor that takes an EntrustBusiness. The AttributeSet constructor
	 * leaves it null and stores the context instead.
	 */
	EntrustBusiness business;
	private Context context;

	public DeliveryApplicationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public DeliveryApplicationView(Context context,
			EntrustBusiness business) {
		super(context);
		this.business = business;
	}

	// 弹出日期选择框，输入框中为 yyyyMMdd 格式的日期时以其为初始值，否则使用当前日期
	static void showDatePicker(DeliveryApplicationView view, EditText text) {
		// year doubles as the parse-succeeded flag. It stays 0 unless all three parts parse, and 0
		// sends the code below to today's date.
		int year = 0;
		int month;
		int day;
		if (text != null) {
			String value = text.getText().toString();
			if (value.length() == 8) {
				month = 0;
				try {
					int parsedYear = Integer.parseInt(value.substring(0, 4));
					// The month is made zero-based for DatePickerDialog, so the digits 07 give 6.
					month = Integer.parseInt(value.substring(4, 6)) - 1;
					day = Integer.parseInt(value.substring(6));
					// year is assigned last, so a failure in the month or day part still leaves it
					// 0.
					year = parsedYear;
				} catch (Exception e) {
					day = 0;
				}
			} else {
				day = 0;
				month = 0;
			}
		} else {
			day = 0;
			month = 0;
		}
		if (year == 0) {
			Calendar calendar = Calendar.getInstance();
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			day = calendar.get(Calendar.DATE);
		}
		new DatePickerDialog(view.getContext(), new DeliveryDateSetListener(
				view, text), year, month, day).show();
	}

	@Override
	public final TextView getLabelView(TradeColumn key) {
		TextView view = null;
		switch (key) {
		case amount:
			view = amountInput;
			break;
		case available_funds:
		case available_shares:
			view = availableText;
			break;
		case code:
			view = codeInput;
			break;
		case name:
			view = nameText;
			break;
		case date:
			view = dateInput;
		default:
			break;
		}
		return view;
	}

	@Override
	protected final void initViews() {
		this.inflate(getContext(), R.layout.trade_commodity_entrust_view,
				this);

		codeLabel = (TextView) findViewById(R.id.trade_code_label);
		nameLabel = (TextView) findViewById(R.id.trade_name_label);
		availableLabel = (TextView) findViewById(R.id.trade_available_label);
		amountLabel = (TextView) findViewById(R.id.trade_amount_label);
		dateLabel = (TextView) findViewById(R.id.trade_date_label);

		codeInput = (EditText) findViewById(R.id.trade_code);
		nameText = (TextView) findViewById(R.id.trade_name);
		dateInput = (EditText) findViewById(R.id.trade_date);
		availableText = (TextView) findViewById(R.id.trade_available);
		amountInput = (EditText) findViewById(R.id.trade_amount);

		this.addLengthWatcher(codeInput, 3);
		this.addInputField(amountInput);

		// 日期选择
		dateInput.setInputType(InputType.TYPE_NULL);
		// Because the input type is TYPE_NULL, the field accepts no typing, so the focus and click
		// listeners are the only way to change the date.
		dateInput.setOnFocusChangeListener(new DeliveryFocusListener(this));
		DeliveryClickListener dl = new DeliveryClickListener(this);
		dateInput.setOnClickListener(dl);
		// 日期默认当前日期加5天
		Calendar calendar = Calendar.getInstance();
		// Calendar is lenient by default, so adding 5 to the day rolls over into the next month:
		// day 28 of a 30-day month becomes day 3 of the following month.
		calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 5);
		String dateTime = StringUtils.formatDateYyyymmdd(calendar);
		dateInput.setText(dateTime);
	}

	@Override
	public final boolean isValid() {
		// Only the code and amount are checked here, not the date. validateAmount returns 0 when
		// the amount is valid; any other result is an error message id shown by postMessageId.
		if (TextUtils.isEmpty(codeInput.getText().toString())) {
			StringUtils.showToast("商品代码不能为空");
			return false;
		}

		int result = InputValidator
				.validateAmount(amountInput.getText()
						.toString());
		if (result != 0) {
			StringUtils.postMessageId(result);
			return false;
		}

		return true;
	}

	@Override
	protected final void onViewInit() {

	}

	@Override
	public final TextView getTextView(TradeColumn key) {
		TextView view = null;
		switch (key) {
		case amount:
			view = amountLabel;
			break;
		case available_funds:
		case available_shares:
			view = availableLabel;
			break;
		case code:
			view = codeLabel;
			break;
		case name:
			view = nameLabel;
			break;
		case date:
			view = dateLabel;
			break;
		default:
			break;
		}
		return view;
	}

	@Override
	protected final void onInvalidCode() {
		// Keeps the entered code so it can be corrected. Clears the readouts and the amount and
		// resets the date to five days ahead.
		nameText.setText("");
		availableText.setText("");
		amountInput.setText("");
		// 日期默认当前日期加5天
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 5);
		String datetime = StringUtils.formatDateYyyymmdd(calendar);
		dateInput.setText(datetime);
	}

	@Override
	public final void clearInputs() {
		// Unlike onInvalidCode, this also empties the code field.
		codeInput.setText("");
		nameText.setText("");
		availableText.setText("");
		amountInput.setText("");
		// 日期默认当前日期加5天
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 5);
		String datetime = StringUtils.formatDateYyyymmdd(calendar);
		dateInput.setText(datetime);
	}

}
