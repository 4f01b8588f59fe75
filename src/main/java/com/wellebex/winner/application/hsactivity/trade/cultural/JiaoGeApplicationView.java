/*
 * Lays out and manages the delivery application form. initViews inflates the layout, finds every
 * field, sizes the top and bottom sections from the screen height and installs the code, date and
 * delivery-type listeners. getLabelView maps a TradeColumn to its input widget and getTextView
 * maps it to its caption, so callers can reach a field by column. isValid checks the inputs, and
 * clearInputs and onInvalidCode reset them. State is shared through static members: deliveryType
 * and deliveryAddressEdit here, and SingleChoiceAdapter.currentValue, which clearInputs resets.
 * All view fields are null until initViews has run.
 */
package com.wellebex.winner.application.hsactivity.trade.cultural;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.wellebex.stockwinner.hbtjs.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.common.TradeColumn;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.widget.SingleChoiceAdapter;
import com.wellebex.winner.util.StringUtils;

import java.util.Calendar;

/**
 * 交割申请
 * 
 */
public class JiaoGeApplicationView extends TradeEntrustMainView {
	private EditText codeEdit;
	private EditText amountEdit;
	private GridView addressGrid;
	private RadioGroup confirmGroup;
	private RadioButton zitiRadio;
	private RadioButton youjiRadio;
	LinearLayout zitiLayout;
	LinearLayout youjiLayout;
	/**
	 * Static, so it points to the field of the most recently initialized view and is shared across
	 * instances.
	 */
	public static EditText deliveryAddressEdit;
	EditText expressAddressEdit;
	EditText contactEdit;
	EditText receiverEdit;
	private EditText dateEdit;
	EditText nameEdit;

	private LinearLayout topLayout;
	private LinearLayout bottomLayout;
	private TextView  codeLabel;
	private TextView holdingLabel;
	private TextView amountLabel;
	private TextView deliveryAddressLabel;
	private TextView expressAddressLabel;
	private TextView contactLabel;
	private TextView receiverLabel;
	private TextView dateLabel;
	private TextView  nameLabel;

	TextView availableView;

	/** 交割方式：01 自提，02 邮寄 */
	public static String deliveryType = "02";

	private Context appContext;
	EntrustBusiness business;
	SingleChoiceAdapter addressAdapter;
	/**
	 * The pixel height taken off each section; initViews replaces this default with the
	 * jiaoge_addr_height dimension.
	 */
	private int addressHeight = 130;
	private int screenHeight;

	/**
	 * Returns input widgets rather than captions; the funds and shares columns both map to
	 * availableView, and unlisted columns give null.
	 */
	@Override
	public final TextView getLabelView(TradeColumn column) {
		switch (column) {
		case name:
			return nameEdit;
		case code:
			return codeEdit;
		case amount:
			return amountEdit;
		case deliveryAddress:
			return deliveryAddressEdit;
		case zitiType:
			return zitiRadio;
		case expressType:
			return youjiRadio;
		case expressAddress:
			return expressAddressEdit;
		case contract:
			return contactEdit;
		case receiver:
			return receiverEdit;
		case available_funds:
		case available_shares:
			return availableView;
		case date:
			return dateEdit;
		default:
			return null;
		}
	}

	@Override
	public final TextView getTextView(TradeColumn column) {
		switch (column) {
		case code:
			return codeLabel;
		case name:
			return nameLabel;
		case date:
			return dateLabel;
		case available_shares:
		case available_funds:
			return holdingLabel;
		case amount:
			return amountLabel;
		case expressAddress:
			return expressAddressLabel;
		case contract:
			return contactLabel;
		case receiver:
			return receiverLabel;
		case deliveryAddress:
			return deliveryAddressLabel;
		default:
			return null;
		}
	}

	public JiaoGeApplicationView(Context context, AttributeSet attr) {
		super(context, attr);
		appContext = context;
	}

	/**
	 * This constructor sets business but not appContext; the attribute constructor does the
	 * reverse.
	 */
	public JiaoGeApplicationView(Context context, EntrustBusiness business) {
		super(context);
		this.business = business;
	}

	/**
	 * 弹出日期选择框，输入框中为 yyyyMMdd 格式的有效日期时以其为初始值，否则用当天
	 */
	static void showDatePicker(JiaoGeApplicationView view, EditText text) {
		int year = 0;
		int month = 0;
		int day = 0;
		if (text != null) {
			String value = text.getText().toString();
			// Only an eight-character value is parsed; the month digits are reduced by one because
			// the dialog counts months from zero, so "12" becomes 11. The parts are not
			// range-checked.
			if (value.length() == 8) {
				try {
					int parsedYear = Integer.parseInt(value.substring(0, 4));
					month = Integer.parseInt(value.substring(4, 6)) - 1;
					day = Integer.parseInt(value.substring(6));
					// year is assigned only after all three parts parse, so any
					// NumberFormatException leaves it 0 and today's date is used; a parsed year of
					// 0000 falls back to today as well.
					year = parsedYear;
				} catch (Exception e) {
					day = 0;
				}
			}
		}
		if (year == 0) {
			Calendar calendar = Calendar.getInstance();
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			day = calendar.get(Calendar.DAY_OF_MONTH);
		}
		// The set listener receives both the view and the field the dialog was opened for.
		new DatePickerDialog(view.getContext(), new DeliveryDateSetListener2(view, text), year, month, day).show();
	}

	static int getCodeLength() {
		return 6;
	}

	static void clearExpressInputs(JiaoGeApplicationView view) {
		view.expressAddressEdit.setText("");
		view.contactEdit.setText("");
		view.receiverEdit.setText("");
	}

	/**
	 * initViews never attaches a stored adapter, so an adapter set before the grid exists stays
	 * off the grid but is still used by clearInputs.
	 */
	public final void setAddressAdapter(SingleChoiceAdapter addAdapter) {
		this.addressAdapter = addAdapter;
		if (addressGrid != null) {
			addressGrid.setAdapter(addressAdapter);
		}
	}

	@Override
	protected final void initViews() {
		inflate(getContext(), R.layout.delivery_application_activity, this);
		addressHeight = getResources().getDimensionPixelSize(R.dimen.jiaoge_addr_height);
		   codeEdit=(EditText) findViewById(R.id.cpdm_edit);
           amountEdit=(EditText) findViewById(R.id.jgsl_edit);
           expressAddressEdit=(EditText) findViewById(R.id.yjdz_edit);
           dateEdit=(EditText) findViewById(R.id.jgrq_txtview2);
           contactEdit=(EditText) findViewById(R.id.lxfs_edit);
           receiverEdit=(EditText) findViewById(R.id.shr_edit);
           deliveryAddressEdit=(EditText) findViewById(R.id.jgdz_edit);
           nameEdit=(EditText) findViewById(R.id.cpmc_edit);
           
           codeLabel=(TextView) findViewById(R.id.cpdm_textview);
           holdingLabel=(TextView) findViewById(R.id.ccl_textview1);
           availableView=(TextView) findViewById(R.id.ccl_textview2);
           amountLabel=(TextView) findViewById(R.id.jgsl_textview);
           dateLabel=(TextView) findViewById(R.id.jgrq_textview1);
           deliveryAddressLabel=(TextView) findViewById(R.id.jgdz_textview);
           expressAddressLabel=(TextView) findViewById(R.id.yjdz_textview);
         contactLabel=(TextView) findViewById(R.id.lxfs_textview);
         receiverLabel=(TextView) findViewById(R.id.shr_textview);
        nameLabel=(TextView) findViewById(R.id.cpmc_textview);
		confirmGroup = (RadioGroup) findViewById(R.id.confirm_group);
		zitiRadio = (RadioButton) findViewById(R.id.ziti_radioBtn);
		youjiRadio = (RadioButton) findViewById(R.id.youji_radioBtn);
		addressGrid = (GridView) findViewById(R.id.dizhi_gridview);
		zitiLayout = (LinearLayout) findViewById(R.id.ziti_linearlayout);
		youjiLayout = (LinearLayout) findViewById(R.id.youji_layout);
		topLayout = (LinearLayout) this.findViewById(R.id.top_linear);
		bottomLayout = (LinearLayout) this.findViewById(R.id.below_layout);
		WindowManager wmManager = (WindowManager) this.getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		screenHeight = wmManager.getDefaultDisplay().getHeight();

		// Integer division truncates first: a 1920-pixel screen gives 384 per fifth, so with an
		// addressHeight of 130 the top gets 384*3-130 = 1022 and the bottom gets 384*2-130 = 638.
		LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT, screenHeight
						/ 5 * 3 - addressHeight);
		LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT, screenHeight
						/ 5 * 2 - addressHeight);

		topLayout.setLayoutParams(topParams);
		bottomLayout.setLayoutParams(bottomParams);

		// 交割代码的输入查询方法
		codeEdit.addTextChangedListener(new CodeInputTextWatcher(JiaoGeApplicationView.this));

		// TYPE_NULL keeps the soft keyboard from typing into the date field; focus and click are
		// handed to the listeners set next.
		dateEdit.setInputType(InputType.TYPE_NULL);
		dateEdit.setOnFocusChangeListener(new ApplicationFocusListener(this));
		OnClickListener dateClickListener = new ApplicationClickListener(this);
		dateEdit.setOnClickListener(dateClickListener);
		Calendar calendar = Calendar.getInstance();
		int day = calendar.get(Calendar.DATE);
		calendar.set(Calendar.DATE, day);
		dateEdit.setText(StringUtils.formatDateYyyymmdd(calendar));
		confirmGroup
				.setOnCheckedChangeListener(new DeliveryTypeCheckListener(this));

	}

	@Override
	protected final void onViewInit() {
	}

	/**
	 * Clears the fields that depend on a valid code and resets the date to today, leaving the code
	 * itself and the pickup address unchanged.
	 */
	@Override
	protected final void onInvalidCode() {

		availableView.setText("");
		amountEdit.setText("");
		expressAddressEdit.setText("");
		contactEdit.setText("");
		receiverEdit.setText("");
		availableView.setText("");
		nameEdit.setText("");
		Calendar d = Calendar.getInstance();
		int day = d.get(Calendar.DATE);
		d.set(Calendar.DATE, day);
		dateEdit.setText(StringUtils.formatDateYyyymmdd(d));

	}

	@Override
	public final boolean isValid() {
		// Checks stop at the first failure, which shows a toast and returns false: empty code,
		// then non-numeric amount, then zero amount, then the three mail fields.
		boolean ok = false;
		if(TextUtils.isEmpty(codeEdit.getText().toString())){
			StringUtils.showToast("商品代码不能为空");
			return ok;
		}
		ok = StringUtils.isDoubleNumeric(amountEdit.getText().toString());

		if (!ok) {
			StringUtils.showToast("请输入正确的" + amountLabel.getText());
			return ok;
		}


		double amount = Double.parseDouble(amountEdit.getText().toString());
		// An amount that parses to exactly zero is rejected.
		if (amount == 0) {
			StringUtils.showToast("交割数量必须大于0");
			return false;
		}
		// deliveryType is static and starts at "02", and only then are the mail fields required;
		// under "01" they are skipped and ok is still true from the numeric check.
		if(deliveryType.equals("02")){
		ok = !TextUtils.isEmpty(expressAddressEdit.getText().toString());
		if (!ok) {
			StringUtils.showToast("请填写邮寄地址");
			return ok;
		}
		ok = !TextUtils.isEmpty(contactEdit.getText().toString());
		if (!ok) {
			StringUtils.showToast("请填写联系方式");
			return ok;
		}
		ok = !TextUtils.isEmpty(receiverEdit.getText().toString());
		if (!ok) {
			StringUtils.showToast("请填写收货人");
			return ok;
		}
		}
		
		return ok;
	}

	@Override
	public final void clearInputs() {
		codeEdit.setText("");
		nameEdit.setText("");
		availableView.setText("");
		amountEdit.setText("");
		expressAddressEdit.setText("");
		contactEdit.setText("");
		receiverEdit.setText("");
		availableView.setText("");
		codeEdit.setText("");
		// The address reset needs an adapter with at least one item, since items.get(0) throws on
		// an empty list.
		if (addressAdapter != null) {
			addressGrid.setSelection(0);
			// getChildCount counts only the grid cells currently created, so the loop ticks the
			// first created cell and unticks the others.
			for (int i = 0; i < addressGrid.getChildCount(); i++) {
				if (i == 0) {
					((CheckBox) addressGrid.getChildAt(0).findViewById(
							R.id.checkBox)).setChecked(true);
				} else {
					((CheckBox) addressGrid.getChildAt(i).findViewById(
							R.id.checkBox)).setChecked(false);
				}
			}
			String strValue = addressAdapter.items.get(0);
			// Selecting the first address updates, together, the shared currentValue read by the
			// activity's onSubmit, the pickup address field and the adapter's selected index.
			SingleChoiceAdapter.currentValue = addressAdapter.items.get(0);
			deliveryAddressEdit.setText(strValue);
			addressAdapter.selected = 0;
			addressAdapter.notifyDataSetChanged();
			
		}
		Calendar d = Calendar.getInstance();
		int day = d.get(Calendar.DATE);
		d.set(Calendar.DATE, day);
		dateEdit.setText(StringUtils.formatDateYyyymmdd(d));

	}

}
